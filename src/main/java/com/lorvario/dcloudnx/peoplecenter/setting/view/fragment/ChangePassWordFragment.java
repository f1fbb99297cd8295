/*
 * Lets the signed-in user set a new password after proving control of the bound phone with an SMS
 * code. initView creates a 60-second countdown tied to the get-code button. That button asks the
 * presenter to check the bound phone and starts the countdown. The complete button validates the
 * three inputs and sends a ChangePhoneBody holding only the code and the password. The presenter
 * answers through the ChangePhoneView callbacks: showEmpty announces the sent message,
 * onPhoneUnavailable resets the countdown and onPhoneChanged closes the screen.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.peopleCenter.ChangePhoneBody;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.common.base.util.session.UserInfoManager;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.SmsCountDownTimer;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;
import com.lorvario.dcloudnx.peoplecenter.setting.contract.ChangePhoneContract;
import com.lorvario.dcloudnx.peoplecenter.setting.presenter.ChangePhonePresenterImpl;
import com.lorvario.router.base.BaseMvpFragment;
import com.galbetra.android.lib.util.ToastUtils;

/**
 * Describe:
 * 修改密码界面
 */
public class ChangePassWordFragment extends BaseMvpFragment implements ChangePhoneContract.ChangePhoneView {
    @BindView(R2.id.et_code)
    EditText etCode;
    @BindView(R2.id.btn_get_code)
    Button btnGetCode;
    @BindView(R2.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R2.id.tv_pwd)
    TextView tvPwd;
    @BindView(R2.id.et_new_pwd2)
    EditText etNewPwd2;
    @BindView(R2.id.tv_tip)
    TextView tvTip;
    @BindView(R2.id.btn_complete)
    Button btnComplete;
    private SmsCountDownTimer codeTimer;
    /**
     * Cached in onCreate from UserInfoManager for the message that showEmpty shows. It stays null
     * if no doctor info was cached.
     */
    private String phoneNumber;

    @Override
    protected Presenter createPresenter() {
        // Delegates to showNextStep, which a subclass can override to supply a different
        // presenter.
        return showNextStep();
    }

    protected ChangePhoneContract.ChangePhonePresenter showNextStep() {
        return new ChangePhonePresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_fragment_change_pass_word;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DoctorInfo userInfo = UserInfoManager.getInstance().getDoctorInfo();
        if (userInfo != null) {
            phoneNumber = userInfo.phoneNumber;
        }
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.people_center_change_password));
        KeyboardUtils.showKeyboard(etCode, getContext());
        // 60000 ms total with 1000 ms ticks gives 60 one-second steps on btnGetCode before
        // onCountdownFinished fires.
        codeTimer = new SmsCountDownTimer(60000, 1000, btnGetCode);
        codeTimer.setOnFinishListener(new SmsCountDownTimer.OnCountdownFinishListener() {
            @Override
            public void onCountdownFinished() {
                // Restores the active colours, re-enables the button and relabels it as resend, so
                // the user can request another code.
                btnGetCode.setBackgroundColor(getResources().getColor(R.color.common_doctor));
                btnGetCode.setTextColor(getResources().getColor(R.color.common_font_white));
                btnGetCode.setEnabled(true);
                btnGetCode.setText(R.string.people_center_resend);
            }
        });
    }

    @Override
    public void onPhoneChanged() {
        ToastUtils.showSuccessToast(getActivity(), getString(R.string.people_center_update_password_success));
        this.finishFragment();
    }

    @Override
    public void onDestroyView() {
        try {
            // Wrapped so that a failure here, such as codeTimer still being null because initView
            // never ran, still lets super.onDestroyView run.
            codeTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @OnClick({R2.id.btn_get_code, R2.id.btn_complete})
    public void onClick(View view) {
        // All three inputs are read and trimmed on every click, including get-code clicks, which
        // use none of them.
        String validCode = etCode.getText().toString().trim();
        String password = etNewPwd.getText().toString().trim();
        String password2 = etNewPwd2.getText().toString().trim();
        int id = view.getId();
        if (id == R.id.btn_get_code) {
            // Switches the button to the waiting colours with empty text before the countdown
            // begins ticking.
            codeTimer.setButtonStyle(getResources().getColor(R.color.common_bg_white),
                    getResources().getColor(R.color.common_e8e8e8), "");
            ((ChangePhoneContract.ChangePhonePresenter) presenter).checkPhoneBound();
            // The countdown starts at once, without waiting for the presenter's answer;
            // onPhoneUnavailable undoes it if the request fails.
            codeTimer.start();
            // Disabled so that repeated taps cannot request more codes during the countdown.
            btnGetCode.setEnabled(false);
        } else if (id == R.id.btn_complete) {
            // Any non-blank code passes, because no format check is made here.
            if (validCode.length() < 1) {
                ToastUtils.showToast(getActivity(), getString(R.string.people_center_input_verification_code));
                return;
            }
            // Length is counted after trimming. "abc12" (5 characters) and a 21-character entry
            // are rejected, while 6 to 20 characters pass.
            if (password.length() < 6 || password.length() > 20) {
                ToastUtils.showToast(getActivity(), getString(R.string.people_center_password_too_short_hint));
                return;
            }
            // Both entries were trimmed, so surrounding spaces do not cause a mismatch.
            if (!password.equals(password2)) {
                ToastUtils.showToast(getActivity(), getString(R.string.people_center_password_different_hint));
                return;
            }
            // Only validCode and password are set; this screen sends no phone number.
            ChangePhoneBody body = new ChangePhoneBody();
            body.validCode = validCode;
            body.password = password;
            ((ChangePhoneContract.ChangePhonePresenter) presenter).changePhone(body);
        }
    }

    @Override
    public void showEmpty() {
        // The resource is used as a format string with phoneNumber as its single argument.
        String formatText = getString(R.string.people_center_send_message_hint);
        ToastUtils.showSuccessToast(getContext(), String.format(formatText, phoneNumber));
    }

    @Override
    public void onPhoneUnavailable() {
        // cancel stops the ticking. The direct onFinish call then runs the finish path at once, so
        // the button returns to its ready state without waiting out the 60 seconds.
        codeTimer.cancel();
        codeTimer.onFinish();
        btnGetCode.setEnabled(true);
        ToastUtils.showErrorToast(getContext(), getString(R.string.people_center_send_message_failure_hint));
    }
}
