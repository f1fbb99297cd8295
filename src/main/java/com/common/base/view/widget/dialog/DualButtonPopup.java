/*
 * Full-screen centred popup with a title, a message and two buttons, all set up by the
 * constructor. Each button first dismisses the popup and then runs its callback if one was given,
 * and the PopupWindow has outside touches enabled. setTitleVisible and setTitle change the title
 * after construction. dismiss, isShowing and show all act on the same PopupWindow.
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
import com.common.base.util.StringFormatUtils;

public class DualButtonPopup implements PopupDialog {

    private Context context;
    private PopupWindow popupWindow;
    private View view;


    private LinearLayout rightButton;
    private LinearLayout leftButton;
    private TextView messageView;
    private TextView rightText;
    private TextView leftText;
    /**
     * Bound to R.id.title in the constructor, which runs before either title setter can be called.
     */
    private TextView titleView;

    /**
     * @param visible
     * @brief 是否显示title
     */
    public void setTitleVisible(boolean visible) {
        if (visible) {
            titleView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the title but keeps its space in the layout.
            titleView.setVisibility(View.INVISIBLE);
        }
    }


    public void setTitle(String text) {
        // Null or empty text leaves the current title unchanged rather than clearing it.
        if (!StringFormatUtils.isEmptyOrNull(text)) {
            titleView.setText(text);
        }
    }

    /**
     * 如果参数为空，默认不执行操作
     *
     * @param context
     * @param message
     * @param leftTitle
     * @param leftActionCallback
     * @param rightTitle
     * @param rightActionCallback
     */
    public DualButtonPopup(Context context, CharSequence message, String leftTitle,
                           final ActionCallback leftActionCallback, String rightTitle,
                           final ActionCallback rightActionCallback) {
        this.context = context;
        // Same layout as ButtonPopup's two-button constructor.
        view = LayoutInflater.from(this.context).inflate(
                R.layout.common_pop_show_message, null);
        titleView = (TextView) view.findViewById(R.id.title);
        rightButton = (LinearLayout) view.findViewById(R.id.rightBtn);
        leftButton = (LinearLayout) view.findViewById(R.id.leftBtn);
        messageView = (TextView) view.findViewById(R.id.message_content);
        rightText = (TextView) view.findViewById(R.id.text_right);
        leftText = (TextView) view.findViewById(R.id.text_left);

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The popup closes before the callback runs, and a null callback means the
                    // button only closes it; an exception from either step is printed.
                    dismiss();
                    if (leftActionCallback != null) {
                        leftActionCallback.run();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dismiss();
                    if (rightActionCallback != null) {
                        rightActionCallback.run();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        messageView.setText(message);
        leftText.setText(leftTitle);
        rightText.setText(rightTitle);
        // MATCH_PARENT in both directions makes the popup cover the whole window.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context
                .getResources()));
        popupWindow.setTouchable(true);
        // Outside touches are enabled here, and no back-key listener is installed, unlike
        // ButtonPopup.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    @Override
    public void dismiss() {
        popupWindow.dismiss();
    }

    @Override
    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    @Override
    public synchronized void show() {
        // Centred over the window that holds view, with zero offset.
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    @Override
    public void setMode(int mode) {

    }
}
