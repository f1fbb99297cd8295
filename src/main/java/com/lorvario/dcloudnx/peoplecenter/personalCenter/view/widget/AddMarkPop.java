/*
 * A popup that slides in at the bottom of the window, with a title, a text field, a cancel button
 * and a submit button. show() places it and opens the soft keyboard on a 100 ms timer. dismiss()
 * closes it and hides the keyboard after two chained 100 ms timers, casting the stored context to
 * an Activity, so that context must be one. Submit hands the field's current text to the listener
 * set through setOnSubmitListener. The popup neither closes nor clears itself on submit; callers
 * use dismiss() and clearContent() for that.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.base.util.RxSchedulers;
import com.common.base.util.TextViewUtils;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.galbetra.android.lib.util.KeyboardUtils;

public class AddMarkPop extends PopupWindow {

    private TextView titleView;
    private TextView cancelView;
    private TextView submitView;
    private EditText contentEdit;
    private View blankView;
    private Context context;

    public AddMarkPop(Context context) {
        // Full width, and as tall as the inflated layout needs.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Inflated with no parent, so the size comes from the super call above rather than from
        // the layout's root parameters.
        View contentView = LayoutInflater.from(context).inflate(R.layout.people_center_pop_add_mark, null, false);
        setContentView(contentView);

        titleView = contentView.findViewById(R.id.tv_title);
        cancelView = contentView.findViewById(R.id.tv_cancel);
        submitView = contentView.findViewById(R.id.tv_submit);
        contentEdit = contentView.findViewById(R.id.et_content);
        blankView = contentView.findViewById(R.id.v_blank);
        this.context = context;
        setBackgroundDrawable(new ColorDrawable());
        // Focusable, so the EditText inside the popup can take focus and keyboard input.
        setFocusable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // Each call replaces the stored mode, so ADJUST_RESIZE is the mode in effect and the
        // UNCHANGED call before it has no lasting effect.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setupListeners();
    }

    private void setupListeners() {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the popup; any typed text stays until clearContent() is
                // called.
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The timer runs onDismissDelayed after 100 ms, which starts a second 100 ms timer, so the
        // keyboard hides about 200 ms after the popup closes.
        RxSchedulers.timer(100L, aLong -> onDismissDelayed(aLong));
    }

    private void onDismissDelayed(Long aLong) {
        hideKeyboardDelayed();
    }

    public void setTitle(String title) {
        if (titleView != null) {
            TextViewUtils.setTextOrEmpty(titleView, title);
        }
    }

    public void setContentHint(String hint) {
        if (contentEdit != null) {
            contentEdit.setHint(hint);
        }
    }

    /**
     * Each call replaces the previous submit handler, and submit does nothing before the first
     * call. The listener is called without a null check and may receive an empty string.
     */
    public void setOnSubmitListener(OnSubmitListener listener) {
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSubmit(contentEdit.getText().toString());
            }
        });
    }

    public void show(View anchor) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        // The keyboard request runs 100 ms after showAtLocation rather than in the same call.
        showKeyboardDelayed();

    }

    private void showKeyboard(Long aLong) {
        KeyboardUtils.showSoftInput(contentEdit, context);

    }

    private void showKeyboardDelayed() {
        RxSchedulers.timer(100L, aLong -> showKeyboard(aLong));
    }
    private void hideKeyboard(Long aLong) {
        // Throws ClassCastException if the popup was built with a context that is not an Activity.
        KeyboardUtils.hideSoftInput((Activity) context);

    }

    private void hideKeyboardDelayed() {
        RxSchedulers.timer(100L, aLong -> hideKeyboard(aLong));
    }

    public void clearContent() {
        contentEdit.setText("");
    }

    public interface OnSubmitListener {
        void onSubmit(String content);
    }
}
