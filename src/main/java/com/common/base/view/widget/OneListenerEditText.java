/*
 * Keeps at most one text watcher that was installed through setTextChangeListener, removing the
 * previous one before adding the next.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * EditText 通过 setTextChangeListener 只能添加一个监听器
 */
public class OneListenerEditText extends AppCompatEditText {

    public OneListenerEditText(Context context) {
        super(context);
    }

    public OneListenerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OneListenerEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private TextWatcher textWatcher;

    /**
     * Only watchers added through this method are tracked; any added directly with
     * addTextChangedListener stay attached.
     */
    public void setTextChangeListener(TextWatcher watcher) {
        if (textWatcher != null) {
            removeTextChangedListener(textWatcher);
        }
        addTextChangedListener(watcher);
        this.textWatcher = watcher;
    }
}
