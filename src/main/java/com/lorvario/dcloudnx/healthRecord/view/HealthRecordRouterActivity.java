/*
 * Offers two entries for adding a health record: a case history and pathological signs. Each one
 * opens only after the real-name certification guard calls back. initData registers the activity
 * on the default EventBus, a PathologicalSignsEvent delivered on the main thread closes it, and
 * onDestroy unregisters it. It also reads the cached doctor info and asks UserInfoManager to fetch
 * it again.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.event.healthRecord.PathologicalSignsEvent;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.util.callback.Callback;
import com.common.base.util.callback.ValueCallback2;
import com.common.base.util.session.UserInfoManager;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.MenuItemView;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.lorvario.dcloudnx.healthRecord.contract.NoopContract;
import com.lorvario.dcloudnx.healthRecord.presenter.RelationRequestPresenter;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.navigation.RealNameCertifyGuard;
import com.lorvario.router.navigation.RouterHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 途径页面
 */
public class HealthRecordRouterActivity extends BaseActivity implements NoopContract.NoopView {
    @BindView(R2.id.menu_add_pathological_signs)
    MenuItemView menuAddPathologicalSigns;
    @BindView(R2.id.menu_add_case)
    MenuItemView menuAddCase;
    private DoctorInfo doctorInfo;


    @Override
    protected Presenter createPresenter() {
        return showGroupEmpty();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_record_activity_router;
    }


    protected NoopContract.NoopPresenter showGroupEmpty() {
        return new RelationRequestPresenter();
    }

    @Override
    protected void adaptScreen(Bundle savedInstanceState) {
        super.adaptScreen(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setDefaultHeadTitle(getString(R.string.health_record_add_record_router_title));

        // Paired with the unregister in onDestroy. Without this registration the event subscriber
        // would never be called.
        EventBus.getDefault().register(this);
        // Read from the cache before the fetch below is issued, so it holds what was cached at
        // start.
        doctorInfo = UserInfoManager.getInstance().getDoctorInfo();


        // The fetch is started with a null callback, so its result is not handled here.
        UserInfoManager.getInstance().fetchDoctorInfo((ValueCallback2) null);
    }

    @OnClick({R2.id.menu_add_pathological_signs, R2.id.menu_add_case})
    public void onCLick(View v) {
        int id = v.getId();
        if (id == R.id.menu_add_case) {
            // The navigation runs inside call(), so nothing opens unless RealNameCertifyGuard
            // invokes the callback.
            RealNameCertifyGuard.checkRealNameCertified(getContext(), new Callback() {
                @Override
                public void call() {
                    // The case history screen is reached by resolving the route path
                    // "case/history/create" to an intent.
                    Intent intent = RouterHelper.resolveRouteIntent(getContext(), "case/history/create");
                    startActivity(intent);
                }
            });
        } else if (id == R.id.menu_add_pathological_signs) {
            RealNameCertifyGuard.checkRealNameCertified(getContext(), new Callback() {
                @Override
                public void call() {
                    RouterHelper.getRouter().openPathologicalSigns(getContext());
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pathologicalSignsEventBus(PathologicalSignsEvent pathologicalSignsEvent) {
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
