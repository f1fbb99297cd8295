/*
 * Static entry points that build, configure and show the popups. Each one wraps its work in a
 * try/catch, so failures are printed instead of thrown to the caller. Simpler overloads fill in
 * default button labels from SessionStore string resources and pass them to more general methods.
 * The two-button paths use DualButtonPopup or ButtonPopup, and the one-button paths use
 * SingleButtonPopup or ButtonPopup's single-button constructor. showAnalysedDialog also reports an
 * analytics event before showing. No state is kept between calls; every call creates a new popup.
 */
package com.common.base.view.widget.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.common.base.R;
import com.common.base.app.SessionStore;
import com.common.base.util.analyse.AnalyseTracker;
import com.common.base.util.analyse.bean.AnalyticsParams;

public class DialogHelper {

    /**
     * @param context
     * @param text
     * @brief toast方法.
     */
    public static void showToast(Context context, String text) {
        // Any exception thrown while showing the toast is printed and swallowed.
        try {
            ToastHelper.show(context, text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param context  上下文
     * @param message  提示信息
     * @param callback 回调
     * @brief 吐出对话框.
     */
    public static void showMessage(Context context, CharSequence message,
                                   ActionCallback callback) {
        // Passes null as the cancel callback, so the left (cancel) button only closes the popup
        // and the right (confirm) button runs callback.
        showConfirmDialog(context, message, null, callback);
    }

    /**
     * @param context  上下文
     * @param title    标题
     * @param message  提示信息
     * @param callback 回调
     * @brief 吐出对话框.
     */
    public static void showTitledMessage(Context context, String title, CharSequence message,
                                         ActionCallback callback) {
        // Null cancel callback here too, so the cancel button only closes the popup.
        showTitledConfirmDialog(context, title, message, null, callback);
    }

    /**
     * 如果点击"确定"按钮，后执行回调
     * <p/>
     * 如果参数为空，默认不执行操作
     *
     * @param context    上下文
     * @param message    提示信息
     * @param cancelCb   左边按钮回调
     * @param confirmcCb 确定回调
     */
    public static void showConfirmDialog(Context context, CharSequence message,
                                         ActionCallback cancelCb, ActionCallback confirmcCb) {
        // Button labels come from string resources; cancel goes on the left and confirm on the
        // right.
        String confirmText = SessionStore.getInstance().getString(R.string.common_confirm);
        String cancelText = SessionStore.getInstance().getString(R.string.common_cancel);
        showDualButtonDialog(context, message, cancelText, cancelCb, confirmText, confirmcCb);
    }

    public static void showTitledConfirmDialog(Context context, String title,
                                               CharSequence message, ActionCallback cancelCb, ActionCallback confirmcCb) {
        String confirmText = SessionStore.getInstance().getString(R.string.common_confirm);
        String cancelText = SessionStore.getInstance().getString(R.string.common_cancel);
        // Goes through the general custom dialog with the title made visible.
        showCustomDialog(context, title, true, message, cancelText, cancelCb, confirmText,
                confirmcCb);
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
    public static void showDualButtonDialog(Context context, CharSequence message, String leftTitle,
                                            ActionCallback leftActionCallback, String rightTitle, ActionCallback rightActionCallback) {
        // If construction or show throws, the error is printed and no popup appears.
        try {
            DualButtonPopup popup = new DualButtonPopup(context, message, leftTitle,
                    leftActionCallback, rightTitle, rightActionCallback);
            popup.show();
        } catch (Exception e) {
            e.printStackTrace();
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
    public static void showCustomDialog(Context context, String title, boolean isTitleVisible,
                                        CharSequence message, String leftTitle, ActionCallback leftActionCallback,
                                        String rightTitle, ActionCallback rightActionCallback) {
        try {
            DualButtonPopup popup = new DualButtonPopup(context, message, leftTitle,
                    leftActionCallback, rightTitle, rightActionCallback);
            // Visibility is set before the text. setTitle skips a null or empty title, so in that
            // case the layout's own title text stays in place.
            popup.setTitleVisible(isTitleVisible);
            popup.setTitle(title);
            popup.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 上报数据
     *
     * @param context
     * @param alertText
     * @param leftBtnText
     * @param btnClickHide
     * @param callBtnText
     * @param cb
     */
    public static void showAnalysedDialog(Context context, CharSequence alertText,
                                          String leftBtnText, boolean btnClickHide, String callBtnText, ActionCallback cb) {
        try {
            // Reports an analytics event only when there is alert text, pairing callBtnText with
            // the alert's string form; callBtnText is not used as a button label.
            if (alertText != null) {
                AnalyseTracker.getInstance().trackVideoVisit("102018", "CASE", "ONLINE_ASK_WM",
                        AnalyticsParams.create(callBtnText, alertText.toString()));
            }

            // leftBtnText labels the only button; hideConfirm then makes the title INVISIBLE while
            // keeping its space.
            SingleButtonPopup popup = new SingleButtonPopup(context, alertText,
                    leftBtnText, cb);
            popup.hideConfirm();
            // When true, a tap outside the inner container dismisses the popup.
            if (btnClickHide) {
                popup.setClickListeners();
            }
            popup.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void showKnowMeDialog(Context context, CharSequence alertText,
                                        String callBtnText, ActionCallback cb) {
        // The button label comes from the common_know_me resource, and tap-outside dismissal is
        // turned on.
        showAnalysedDialog(context, alertText, SessionStore.getInstance().getString(R.string.common_know_me),
                true, callBtnText, cb);
    }

    public static void showNoticeDialog(Context context, CharSequence alertText,
                                        ActionCallback cb) {
        // Reports to the tracker with an empty callBtnText.
        showKnowMeDialog(context, alertText, "", cb);
    }

    /**
     * 如果参数为空，默认不执行操作
     *
     * @param context
     * @param titleText
     * @param message
     * @param text
     */
    public static void showLabeledDialog(Context context, String titleText, CharSequence message,
                                         String text, ActionCallback cb) {
        // Same as showFlaggedDialog with tap-outside dismissal turned off.
        showFlaggedDialog(context, titleText, message, text, false, cb);
    }

    /**
     * 如果参数为空，默认不执行操作
     *
     * @param context
     * @param titleText
     * @param message
     * @param text
     * @param btnClickHide
     */
    public static void showFlaggedDialog(Context context, String titleText, CharSequence message,
                                         String text, boolean btnClickHide, ActionCallback cb) {
        try {
            SingleButtonPopup popup = new SingleButtonPopup(context, message, text,
                    cb);
            // A null or empty titleText skips setConfirmText, so the title view stays as the
            // layout defines it rather than being hidden.
            if (!TextUtils.isEmpty(titleText)) {
                popup.setConfirmText(titleText);
            }
            if (btnClickHide) {
                popup.setClickListeners();
            }
            popup.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showLabeledMessage(Context context, String message,
                                          String buttonTitle, ActionCallback cb) {
        // Null title, so the title view keeps its layout state; tap-outside dismissal is off.
        showFlaggedDialog(context, null, message, buttonTitle, false, cb);
    }

    public static void showTwoButtonDialog(Context context, String title, CharSequence message,
                                           String leftText, ActionCallback leftCb, String rightText,
                                           ActionCallback rightCb) {
        try {
            // Two-button ButtonPopup, whose title view is R.id.title; setClickListeners is not
            // called here because this constructor leaves container unset.
            ButtonPopup popup = new ButtonPopup(context, message, leftText, leftCb,
                    rightText, rightCb);
            if (!TextUtils.isEmpty(title)) {
                popup.setConfirmText(title);
            }
            popup.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showOptionalDialog(Context context, String titleText, CharSequence message,
                                          String leftButtonTitle, boolean btnClickHide, ActionCallback cb) {
        try {
            // Single-button ButtonPopup, which assigns container, so setClickListeners may be
            // called when btnClickHide is true.
            ButtonPopup popup = new ButtonPopup(context, message, leftButtonTitle, cb);
            if (!TextUtils.isEmpty(titleText)) {
                popup.setConfirmText(titleText);
            }
            if (btnClickHide) {
                popup.setClickListeners();
            }
            popup.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showErrorCatch(Context context, String title) {
        try {
            // The error popup only closes on its button; no callback is involved.
            ErrorCatchPopup popup = new ErrorCatchPopup(context, title);
            popup.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
