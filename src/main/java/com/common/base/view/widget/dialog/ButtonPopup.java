/*
 * Builds a full-screen popup, centred over the given context's window, that shows a message with
 * either two buttons or one. Each constructor inflates its own layout and binds the views. It
 * wires each button click to dismiss the popup and then run the matching ActionCallback, and sets
 * up a focusable PopupWindow whose outside touches do not dismiss it. After construction, callers
 * may set the title text, turn on tap-to-dismiss through setClickListeners, and call show. dismiss
 * and isShowing work on the same PopupWindow.
 */
package com.common.base.view.widget.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.util.StringFormatUtils;

public class ButtonPopup implements PopupDialog {

    private Context context;
    private PopupWindow popupWindow;
    /**
     * Root of the inflated layout; it is both the popup's content and the anchor passed to
     * showAtLocation.
     */
    private View view;

    private LinearLayout rightButton;
    private LinearLayout leftButton;
    private TextView messageView;
    private TextView rightText;
    private TextView leftText;
    /**
     * Title view: the two-button constructor binds it to R.id.title and the single-button
     * constructor binds it to R.id.comfirm.
     */
    private TextView confirmText;
    /**
     * Only the single-button constructor assigns this; setClickListeners depends on it.
     */
    private RelativeLayout container;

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
    public ButtonPopup(Context context, CharSequence message, String leftTitle,
                       final ActionCallback leftActionCallback, String rightTitle,
                       final ActionCallback rightActionCallback) {
        this.context = context;
        // Two-button layout, inflated with a null parent because the PopupWindow hosts it rather
        // than an existing view tree.
        view = LayoutInflater.from(this.context).inflate(
                R.layout.common_pop_show_message, null);
        confirmText = (TextView) view.findViewById(R.id.title);
        rightButton = (LinearLayout) view.findViewById(R.id.rightBtn);
        leftButton = (LinearLayout) view.findViewById(R.id.leftBtn);
        messageView = (TextView) view.findViewById(R.id.message_content);
        rightText = (TextView) view.findViewById(R.id.text_right);
        leftText = (TextView) view.findViewById(R.id.text_left);

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The popup is already closed when the callback runs, so a callback that opens
                    // another dialog or throws does so after dismissal; a null callback just
                    // closes the popup.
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

        // Makes the root view able to take focus, so it can receive the key events the back-key
        // listener below handles.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // A BitmapDrawable built from Resources alone has no bitmap, so the window gets a non-null
        // but empty background.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context
                .getResources()));
        popupWindow.setTouchable(true);
        // Outside touches do not dismiss this popup, and the popup window takes focus.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);

        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returns true for every back-key event, so this view consumes it; any other key
                // returns false and is passed on.
                return (keyCode == KeyEvent.KEYCODE_BACK);
            }
        });
    }

    /**
     * Single-button variant with a different layout; it also assigns container, which
     * setClickListeners needs.
     */
    public ButtonPopup(Context context, CharSequence message, String leftTitle,
                       final ActionCallback leftActionCallback) {
        this.context = context;
        view = LayoutInflater.from(this.context).inflate(
                R.layout.common_show_message_left, null);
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
                    // The callback is called without a null check; whatever is thrown is printed
                    // by the catch, after the popup has already closed.
                    leftActionCallback.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        messageView.setText(message);
        leftText.setText(leftTitle);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context
                .getResources()));
        popupWindow.setTouchable(true);
        // This variant sets no right-button text or listener; only the left button is wired.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);

        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return (keyCode == KeyEvent.KEYCODE_BACK);
            }
        });
    }

    /**
     * Non-empty text shows the title and sets it; null or empty text hides it with GONE, so it
     * takes no layout space.
     */
    public void setConfirmText(String text) {
        if (!StringFormatUtils.isEmptyOrNull(text)) {
            confirmText.setVisibility(View.VISIBLE);
            confirmText.setText(text);
        } else {
            confirmText.setVisibility(View.GONE);
        }
    }

    /**
     * A tap on the full-screen root dismisses the popup, while container consumes taps inside it
     * with a no-op listener so they never reach the root. It needs an instance from the
     * single-button constructor, because only that constructor assigns container.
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
     * INVISIBLE keeps the title's space in the layout, unlike the GONE branch of setConfirmText.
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
        // Centres the content over the window that holds view, with zero offset.
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * The mode is ignored by this popup.
     */
    @Override
    public void setMode(int mode) {

    }
}
