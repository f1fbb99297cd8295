/*
 * Shows the signed-in user's bound phone number and opens the change-phone route when the button
 * is pressed. The fragment subscribes to ChangeEvent on EventBus, so it closes itself when
 * ChangePhoneFragment.onVerified posts a change. Registration happens in onCreate and
 * unregistration in onDestroyView.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.event.ChangeEvent;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.util.TextViewUtils;
import com.common.base.util.session.UserInfoManager;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.navigation.RouterHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:
 * 绑定手机号
 */
public class BindPhoneFragment extends BaseMvpFragment {
    @BindView(R2.id.tv_phone)
    TextView tvPhone;
    @BindView(R2.id.btn_change_phone)
    Button btnChangePhone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected Presenter createPresenter() {
        // There is no presenter, because this screen only reads cached user info and navigates.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_fragment_bind_phone;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.people_center_bind_phone));
        DoctorInfo userInfo = UserInfoManager.getInstance().getDoctorInfo();
        // When no doctor info is cached, tvPhone keeps whatever text the layout gives it.
        if (userInfo != null) {
            TextViewUtils.setTextOrEmpty(tvPhone, getString(R.string.people_center_bind_phone_number_colon) + userInfo.phoneNumber);
        }
    }

    @OnClick(R2.id.btn_change_phone)
    public void onClick(View v) {
        // The id check limits navigation to the change-phone button, even though the handler
        // receives any view.
        if (v.getId() == R.id.btn_change_phone) {
            RouterHelper.openRoute(getContext(), "peopleCenter/setting/changePhone");
        }
    }

    /**
     * 手机号修改了
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeBus(ChangeEvent event) {
        // The event's contents are ignored, so any ChangeEvent closes the screen. ThreadMode.MAIN
        // lets finishFragment run on the UI thread, whatever thread posted the event.
        finishFragment();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
