/*
 * Screen for choosing a certification method. On start it registers for RealNameCertifyEvent, sets
 * its title and asks the presenter to check certification status; the presenter answers through
 * showCertifiedStatus, which decides whether the rlRealNameByAliPay option is shown. The photo
 * option opens openApplyCertifyPhoto and the other opens openRealNameCertify. A
 * RealNameCertifyEvent finishes the screen, and onDestroy unregisters it.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.view;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.app.SessionStore;
import com.common.base.event.RealNameCertifyEvent;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;
import com.lorvario.dcloudnx.peoplecenter.certify.contract.CertifiedStatusContract;
import com.lorvario.dcloudnx.peoplecenter.certify.presenter.CertifiedStatusPresenterImpl;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.navigation.RouterHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RealNameCertifySelectActivity  extends BaseActivity implements CertifiedStatusContract.View {
    @BindView(R2.id.rl_real_name_by_photo)
    RelativeLayout rlRealNameByPhoto;
    @BindView(R2.id.rl_real_name_by_ali_pay)
    RelativeLayout rlRealNameByAliPay;

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * Overridable factory for the status presenter that createPresenter hands to BaseActivity.
     */
    protected CertifiedStatusContract.Presenter newPresenter() {
        return new CertifiedStatusPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_activity_real_name_certify_select;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The status check runs after registration, and it relies on the presenter already made by
        // createPresenter.
        EventBus.getDefault().register(this);
        setDefaultHeadTitle(SessionStore.getInstance().getString(R.string.certify_by_license));
        ((CertifiedStatusContract.Presenter) presenter).checkCertified(getContext());
    }

    @OnClick({R2.id.rl_real_name_by_photo, R2.id.rl_real_name_by_ali_pay})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.rl_real_name_by_photo) {
            RouterHelper.getRouter().openApplyCertifyPhoto(getContext());
        } else if (viewId == R.id.rl_real_name_by_ali_pay) {
            RouterHelper.getRouter().openRealNameCertify(getContext());
        }
    }

    @Override
    protected boolean isStatusBarImmersive() {
        return true;
    }

    @Override
    public void showCertifiedStatus(boolean isCertified) {
        // The rlRealNameByAliPay option is shown only when isCertified is true; otherwise it is
        // GONE and takes no space, while the photo option stays visible.
        int visible = isCertified ? View.VISIBLE : View.GONE;
        rlRealNameByAliPay.setVisibility(visible);
    }

    /**
     * Closes this screen when a certification flow posts its event, such as the submit result in
     * RealNameCertifyByPhotoActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRealNameCertifyEvent(RealNameCertifyEvent realNameCertifyEvent){
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
