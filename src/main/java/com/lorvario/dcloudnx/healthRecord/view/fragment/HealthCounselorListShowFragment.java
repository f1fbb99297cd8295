/*
 * Shows a screen with a scan entry and an online consultation entry for a health counselor, and
 * closes itself once a counselor has been signed. newInstance stores the consultant id in the
 * arguments; initView reads it back and registers with EventBus, and onDestroyView unregisters, so
 * the subscription lasts as long as the view. Clicks go to onClick, which either opens the scanner
 * after camera permission or opens a web page; both paths pass the consultant id along.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.app.SessionStore;
import com.common.base.constant.H5Urls;
import com.common.base.event.SignedHealthyCounselorEvent;
import com.common.base.util.CameraPermissionUtil;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.base.BasePresenter;
import com.lorvario.router.navigation.RouterHelper;
import com.lorvario.router.navigation.WebNavigator;
import com.gavin.permission.PermissionCallbackAdapter;
import com.gavin.permission.PermissionUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：列表
 */
public class HealthCounselorListShowFragment extends BaseMvpFragment {


    @BindView(R2.id.swipe_layout)
    VpSwipeRefreshLayout mSwipeLayout;
    @BindView(R2.id.rl_scan)
    RelativeLayout rlScan;
    @BindView(R2.id.rl_online)
    RelativeLayout rlOnline;

    private String consultantId;
    /**
     * Argument key shared by newInstance and initView.
     */
    private static final String consultantIdKey = "KEY_CONSULTANT_ID";

    @Override
    protected com.common.base.view.base.Presenter createPresenter() {
        // The result of showEmpty is used, which here is null.
        return showEmpty();
    }

    public static HealthCounselorListShowFragment newInstance(String consultantId) {
        HealthCounselorListShowFragment healthCounselorListShowFragment = new HealthCounselorListShowFragment();
        Bundle bundle = new Bundle();
        bundle.putString(consultantIdKey, consultantId);
        healthCounselorListShowFragment.setArguments(bundle);
        return healthCounselorListShowFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_record_fragment_relate_consultant_show;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.health_record_health_counselor));
        // Registration here is paired with unregistering in onDestroyView; EventBus throws if the
        // same subscriber is registered twice.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            // Without arguments consultantId stays null, and the web link then carries no query.
            consultantId = getArguments().getString(consultantIdKey);
        }
        mSwipeLayout.setEnabled(true);
    }

    @OnClick({R2.id.rl_alert, R2.id.rl_scan, R2.id.rl_online})
    public void onClick(View view) {
        int clickVId = view.getId();
        if (clickVId == R.id.rl_scan) {
            PermissionUtils.requestCameraPermissions(getActivity(), new PermissionCallbackAdapter() {
                @Override
                public void onGranted() {
                    // After the permission library grants access, CameraPermissionUtil is checked
                    // again; when it returns false the scanner is not opened.
                    if (!CameraPermissionUtil.requestCameraPermission(getActivity(), SessionStore.getInstance().getString(R.string.common_open_camera_tip))) {
                        return;
                    }
                    RouterHelper.getRouter().openScannerWithCounselor(getContext(), false, 0, consultantId);
                }
            });

        } else if (clickVId == R.id.rl_online) {
            // The id is added as a query only when present: for id 42 the address ends in
            // ?consultantId=42, and for null it is the bare page.
            WebNavigator.openWeb(getContext(), H5Urls.MiscH5Urls.ONLINE_CONSULTANT + (consultantId == null ? "" : "?consultantId=" + consultantId));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignCounselor(SignedHealthyCounselorEvent signedHealthyCounselorEvent) {
        finishFragment();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // The pull-to-refresh spinner is turned off right after the base loading state is shown,
        // so a load never leaves it running.
        mSwipeLayout.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view goes away stops events from reaching a fragment without
        // views.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    // This screen has no presenter of its own.
    protected BasePresenter showEmpty() {
        return null;
    }
}
