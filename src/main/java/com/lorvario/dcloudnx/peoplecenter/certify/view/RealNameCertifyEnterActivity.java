/*
 * Entry screen that offers two ways into real-name certification and closes itself once
 * certification ends. initData registers it on EventBus and onDestroy unregisters it; a
 * RealNameCertifyEvent, which RealNameCertifyByPhotoActivity posts after a submit, makes it
 * finish. It has no presenter and only routes clicks.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.view;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.event.RealNameCertifyEvent;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.XItemHeadLayout;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.navigation.RouterHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RealNameCertifyEnterActivity extends BaseActivity {


    @BindView(R2.id.xi_head)
    XItemHeadLayout xiHead;
    @BindView(R2.id.rl_certify_quick)
    RelativeLayout rlCertifyQuick;
    @BindView(R2.id.rl_certify)
    RelativeLayout rlCertify;

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_activity_real_name_certify_enter;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registration here must be matched by the unregister in onDestroy; otherwise the bus
        // would keep a reference to the destroyed activity.
        EventBus.getDefault().register(this);
        setDefaultHeadTitle(getString(R.string.people_center_real_name_certify));
    }


    @OnClick({R2.id.rl_certify_quick, R2.id.rl_certify})
    void onClick(View view) {
        int viewId = view.getId();
        // The quick option opens openRealNameCertify, and the other option opens the photo flow
        // through openApplyCertifyPhoto.
        if (viewId == R.id.rl_certify_quick) {
            RouterHelper.getRouter().openRealNameCertify(getContext());
        } else if (viewId == R.id.rl_certify) {
            RouterHelper.getRouter().openApplyCertifyPhoto(getContext());
        }
    }
    /**
     * Delivered on the main thread because it calls finish; the event carries no data that is
     * read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getResultForFinish(RealNameCertifyEvent realNameCertifyEvent){
        this.finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
