/*
 * Base for case-record edit views. Subclasses load, read and validate their content through
 * setContent, getContent and isValid. The base remembers one focused child and reports focus gains
 * and losses to a ViewToggleCallback set through setOnFocusListener.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.common.base.util.popup.ViewToggleCallback;

/**
 * 病历编辑view
 * 包括输入类、列表填充类
 *
 * @param <T> 编辑内容类型
 */
public abstract class BaseCaseEditView<T> extends FrameLayout {
    //获取焦点
    private View focusedView;
    //焦点变更监听
    protected ViewToggleCallback focusListener;

    public BaseCaseEditView(Context context) {
        super(context);
    }

    public BaseCaseEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCaseEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnFocusListener(ViewToggleCallback focusListener) {
        this.focusListener = focusListener;
    }

    public View getFocusedView() {
        return focusedView;
    }

    /**
     * Replacing the focused view does not report the previous one as lost; a null view or a
     * missing listener updates the field silently.
     */
    public void setFocusedView(View focusedView) {
        this.focusedView = focusedView;
        if (focusedView != null && focusListener != null) {
            focusListener.onToggle(focusedView, true);
        }
    }

    /**
     * 移除焦点时调用
     *
     * @param view 被操作的view（控件、平台复用的view）
     */
    public void clearFocusedView(View view) {
        // The stored view is cleared only when it is the one passed in, yet the loss is reported
        // for any non-null view.
        if (focusedView == view) {
            focusedView = null;
        }
        if (view != null && focusListener != null) {
            focusListener.onToggle(view, false);
        }
    }

    /**
     * Empty default for subclasses to override.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public abstract void setContent(T content);

    public abstract boolean isValid();

    public abstract T getContent();
}
