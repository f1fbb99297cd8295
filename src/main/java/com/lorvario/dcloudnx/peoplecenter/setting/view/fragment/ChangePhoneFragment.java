/*
 * Binds a new phone number to the account. The user enters the number, requests an SMS code, then
 * submits the number, code and password to the presenter. The get-code button asks the presenter
 * to send the code and starts a 60-second countdown, which onRequestFailed resets. On success,
 * onVerified posts a ChangeEvent carrying the new number on EventBus, which
 * BindPhoneFragment.changeBus receives in order to close itself; this screen then finishes.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.view.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.event.ChangeEvent;
import com.common.base.model.peopleCenter.ChangePhoneBody;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.common.base.util.StringFormatUtils;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.SmsCountDownTimer;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;
import com.lorvario.dcloudnx.peoplecenter.setting.contract.VerifyPhoneContract;
import com.lorvario.dcloudnx.peoplecenter.setting.presenter.VerifyPhonePresenterImpl;
import com.lorvario.router.base.BaseMvpFragment;
import com.galbetra.android.lib.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 更换手机号界面
 */
public class ChangePhoneFragment extends BaseMvpFragment implements VerifyPhoneContract.VerifyPhoneView {
    @BindView(R2.id.et_phone)
    EditText etPhone;
    @BindView(R2.id.et_code)
    EditText etCode;
    @BindView(R2.id.btn_get_code)
    Button btnGetCode;
    @BindView(R2.id.tv_pwd)
    TextView tvPwd;
    @BindView(R2.id.et_pwd)
    EditText etPwd;
    @BindView(R2.id.btn_complete)
    Button btnComplete;
    private SmsCountDownTimer codeTimer;
    /**
     * Overwritten from the input on every click, so onVerified posts the number as it stood when a
     * button was last pressed.
     */
    private String phone;

    @Override
    protected Presenter createPresenter() {
        return showNextStep();
    }

    protected VerifyPhoneContract.VerifyPhonePresenter showNextStep() {
        return new VerifyPhonePresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_fragment_change_phone;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.people_center_bind_phone));
        // The keyboard opens on the password field.
        KeyboardUtils.showKeyboard(etPwd, getContext());
        // 60000 ms in 1000 ms ticks gives 60 one-second steps on btnGetCode.
        codeTimer = new SmsCountDownTimer(60000, 1000, btnGetCode);
    }

    @OnClick({R2.id.btn_get_code, R2.id.btn_complete})
    public void onClick(View view) {
        phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        int id = view.getId();
        if (id == R.id.btn_get_code) {
            // An invalid number stops here, before any request is made or the countdown starts.
            if (!StringFormatUtils.isMobilePhone(phone)) {
                ToastUtils.showToast(getActivity(), getString(R.string.people_center_please_input_true_phone_number));
                return;
            }
            ((VerifyPhoneContract.VerifyPhonePresenter) presenter).sendVerifyCode(phone);
            // The countdown starts right after the request is handed to the presenter, and the
            // button is disabled for its length.
            codeTimer.start();
            btnGetCode.setEnabled(false);
        } else if (id == R.id.btn_complete) {
            // Checked again because the number may have been edited after the code was sent.
            if (!StringFormatUtils.isMobilePhone(phone)) {
                ToastUtils.showToast(getActivity(), getString(R.string.people_center_please_input_true_phone_number));
                return;
            }
            // The code and password only need to be non-empty here.
            if (TextUtils.isEmpty(code) || TextUtils.isEmpty(pwd)) {
                ToastUtils.showToast(getActivity(), getString(R.string.people_center_info_not_allow_empty));
                return;
            }
            // Unlike the password screen's body, this one also carries cellphone.
            ChangePhoneBody body = new ChangePhoneBody();
            body.cellphone = phone;
            body.password = pwd;
            body.validCode = code;
            ((VerifyPhoneContract.VerifyPhonePresenter) presenter).verifyPhone(body);
        }
    }

    @Override
    public void onDestroyView() {
        try {
            // Wrapped so that a failure, such as codeTimer being null because initView never ran,
            // still lets super.onDestroyView run.
            codeTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void onRequestFailed() {
        // Stops the countdown and runs its finish path at once to restore the button. Unlike the
        // password screen, no toast is shown.
        codeTimer.cancel();
        codeTimer.onFinish();
        btnGetCode.setEnabled(true);
    }

    @Override
    public void onVerified() {
        ToastUtils.showSuccessToast(getContext(), getString(R.string.people_center_update_success));
        // The event carries the number captured at the last click, so subscribers know the new
        // phone.
        ChangeEvent event = new ChangeEvent();
        event.phone = phone;
        EventBus.getDefault().post(event);
        finishFragment();
    }
}
