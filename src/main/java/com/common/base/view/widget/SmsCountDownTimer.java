/*
 * Countdown for an SMS verification button: each tick blocks clicks and shows the prefix text plus
 * the seconds left, and finishing restores the verification-code label from resources, re-enables
 * the button and notifies an optional listener. The prefix starts as a string resource, and
 * setButtonStyle can replace it along with the colours before or during the countdown; start and
 * cancel come from CountDownTimer.
 */
package com.common.base.view.widget;

import android.os.CountDownTimer;
import android.widget.Button;

import com.common.base.R;
import com.common.base.app.SessionStore;

/**
 * <p>
 * 短信发送倒计时
 */
public class SmsCountDownTimer extends CountDownTimer {
    /**
     * 按钮
     */
    private Button button;

    /**
     * 倒计时时间
     *
     * @param millisInFuture t
     * @param countDownInterval t
     * @param button Button
     */
    public SmsCountDownTimer(long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onFinish() {
        // Clickable and enabled are both reset here, while onTick only clears clickable.
        button.setText(SessionStore.getInstance().getString(R.string.common_get_sms_verification_code));
        button.setClickable(true);
        button.setEnabled(true);
        if (listener != null) {
            listener.onCountdownFinished();
        }
    }

    /**
     * 文字内容
     */

    private String content = SessionStore.getInstance().getString(R.string.obtaining);

    /**
     * 监听
     *
     * @param listener 倒计时监听
     */
    public void setOnFinishListener(OnCountdownFinishListener listener) {
        this.listener = listener;
    }

    private OnCountdownFinishListener listener;

    /**
     * 按钮样式
     *
     * @param color          文字颜色
     * @param background     背景颜色
     * @param contextComment 内容
     */
    public void setButtonStyle(int color, int background, String contextComment) {
        this.content = contextComment;
        button.setBackgroundColor(background);
        button.setTextColor(color);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setClickable(false);
        // Seconds use integer division, so 59500 ms shows as the prefix followed by 59.
        button.setText(content + millisUntilFinished / 1000);
    }

    public interface OnCountdownFinishListener {
        /**
         * 完成
         */
        void onCountdownFinished();
    }
}
