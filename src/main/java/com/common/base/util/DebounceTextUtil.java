/*
 * Debounces text input. debounceCall snapshots the EditText's text and has RxSchedulers.timer run
 * checkUnchanged 500 ms later. That check fires the callback only if the text still equals the
 * snapshot, so calls made while the user keeps typing drop out and only the one after a quiet
 * half-second acts.
 */
package com.common.base.util;

import android.text.TextUtils;
import android.widget.EditText;

import com.common.base.util.callback.Callback;

/**
 * DES：文本输入，防抖处理工具类
 */
public class DebounceTextUtil {

    public static void debounceCall(final EditText editText, final Callback callback) {
        if (editText == null) {
            return;
        }
        final String oldContent = editText.getText().toString();
        RxSchedulers.timer(500L, time -> checkUnchanged(oldContent, editText, callback, time));
    }

    /**
     * 超时时间内，输入内容无变化，执行回调
     *
     * @param oldContent 执行前的内容
     * @param editText   输入框
     * @param callback   回调执行的方法
     * @param aLong      无用，仅作为参数使用
     */
    private static void checkUnchanged(final String oldContent, final EditText editText, final Callback callback, Long aLong) {
        // Content is compared, not edit history: text changed and then restored within the 500 ms
        // still counts as unchanged and fires the callback.
        if (TextUtils.equals(oldContent, editText.getText().toString())) {
            callback.call();
        }
    }
}
