/*
 * Full-screen centred popup that shows an error title with one confirm button, which only
 * dismisses it; no callback is taken. show checks isShowing first, so calling show again while the
 * popup is up does nothing.
 */
package com.common.base.view.widget.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.base.R;

public class ErrorCatchPopup implements PopupDialog {

    private Context context;
    private PopupWindow popupWindow;
    private View view;

    private LinearLayout confirmButton;
    private TextView titleText;

    public ErrorCatchPopup(Context context, String popTitle) {
        this.context = context;
        view = LayoutInflater.from(this.context).inflate(
                R.layout.common_dialog_error_catch, null);
        // Confirm button from R.id.queren; title text from R.id.error_title.
        confirmButton = (LinearLayout) view.findViewById(R.id.queren);
        titleText = (TextView) view.findViewById(R.id.error_title);

        titleText.setText(popTitle);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context
                .getResources()));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    /**
     * The mode is ignored.
     */
    @Override
    public void setMode(int mode) {

    }

    @Override
    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    @Override
    public void dismiss() {
        popupWindow.dismiss();
    }

    @Override
    public void show() {
        // Skips showAtLocation when the window is already showing.
        if (!isShowing()) {
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }
}
