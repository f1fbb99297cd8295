/*
 * Full-screen centred popup with a message and one button, set up by the constructor from the
 * common_show_message layout. Clicking the button dismisses the popup and then runs the given
 * callback. Afterwards callers can set or hide the title, turn on tap-outside dismissal with
 * setClickListeners, and show it. All state lives in the one PopupWindow and the inflated view.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.util.StringFormatUtils;

public class SingleButtonPopup implements PopupDialog {

    private Context context;
    private PopupWindow popupWindow;
    private View view;
    private RelativeLayout container;

    private LinearLayout rightButton;
    private LinearLayout leftButton;
    private TextView messageView;
    private TextView rightText;
    private TextView leftText;
    private TextView confirmText;

    public SingleButtonPopup(Context context, CharSequence message, String leftTitle,
                             final ActionCallback leftActionCallback) {
        this.context = context;
        view = LayoutInflater.from(this.context).inflate(
                R.layout.common_show_message, null);
        // Inner container; setClickListeners gives it a no-op listener so taps inside it do not
        // dismiss the popup.
        container = (RelativeLayout) view.findViewById(R.id.rl_confirm_popup);
        confirmText = (TextView) view.findViewById(R.id.comfirm);
        leftButton = (LinearLayout) view.findViewById(R.id.leftBtn);
        messageView = (TextView) view.findViewById(R.id.message_content);
        rightText = (TextView) view.findViewById(R.id.text_right);
        leftText = (TextView) view.findViewById(R.id.text_left);

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dismiss();
                    // The callback is called without a null check; any exception is printed by the
                    // catch, after the popup has closed.
                    leftActionCallback.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        messageView.setText(message);
        leftText.setText(leftTitle);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context
                .getResources()));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    public void setConfirmText(String text) {
        // Non-empty text shows the title and sets it; null or empty text hides it with GONE.
        if (!StringFormatUtils.isEmptyOrNull(text)) {
            confirmText.setVisibility(View.VISIBLE);
            confirmText.setText(text);
        } else {
            confirmText.setVisibility(View.GONE);
        }
    }

    /**
     * The full-screen root dismisses on a tap, while the container consumes its own taps, so only
     * taps around it close the popup.
     */
    public void setClickListeners() {
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ignoreClick(v);
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissOnClick(v);
            }
        });

    }


    private static void ignoreClick(View v) {
        //do not dismiss
    }

    private void dismissOnClick(View v) {
        dismiss();
    }

    /**
     * INVISIBLE keeps the title's layout space, unlike the GONE branch of setConfirmText.
     */
    public void hideConfirm() {
        confirmText.setVisibility(View.INVISIBLE);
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
