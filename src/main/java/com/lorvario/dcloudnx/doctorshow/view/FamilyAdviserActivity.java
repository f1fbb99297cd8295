/*
 * Lists family counselors with paging, pull-to-refresh, a scan header at the top and single
 * selection. The pageOffset field connects the requests to the results: refresh sets it to 0,
 * load-more sets it to the current list size, and showCounselors passes it to the adapter. Each
 * resume calls the presenter's loadCounselors, and showCounselorCount shows the inquiry hint. The
 * inquiry text opens a web page, and the header starts a two-step camera permission check before
 * opening the scanner.
 */
package com.lorvario.dcloudnx.doctorshow.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.app.SessionStore;
import com.common.base.constant.H5Urls;
import com.common.base.model.healthRecord.Counselor;
import com.common.base.util.CameraPermissionUtil;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.common.base.view.widget.XItemHeadLayout;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.doctorshow.R2;
import com.lorvario.dcloudnx.doctorshow.contract.CounselorContract;
import com.lorvario.dcloudnx.doctorshow.presenter.CounselorListPresenter;
import com.lorvario.dcloudnx.doctorshow.view.adapter.FamilyAdviserAdapter;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.navigation.RouterHelper;
import com.lorvario.router.navigation.WebNavigator;
import com.gavin.permission.PermissionCallbackAdapter;
import com.gavin.permission.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class FamilyAdviserActivity extends BaseActivity implements CounselorContract.CounselorView {

    @BindView(R2.id.xi_head)
    XItemHeadLayout xiHead;
    @BindView(R2.id.tv_my_inquire)
    TextView tvMyInquire;
    @BindView(R2.id.v_my_inquire_hint)
    View vMyInquireHint;
    @BindView(R2.id.temp_rl_title)
    RelativeLayout tempRlTitle;
    @BindView(R2.id.rv)
    RecyclerView mRv;
    @BindView(R2.id.vsr)
    VpSwipeRefreshLayout mVsr;

    private FamilyAdviserAdapter adviserAdapter;

    private List<Counselor> counselors = new ArrayList<>();

    private int pageOffset = 0;
    private int pageSize = 10;

    @Override
    protected Presenter createPresenter() {
        return showGroupEmpty();
    }
    /**
     * Presenter factory for createPresenter. Every later cast to CounselorPresenter depends on
     * this return type.
     */
    protected CounselorListPresenter showGroupEmpty() {
        return new CounselorListPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.doctor_show_activity_family_adviser;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setDefaultHeadTitle(getString(R.string.common_family_adviser));
        adviserAdapter = new FamilyAdviserAdapter(getContext(), counselors);

        // The header is inflated without a parent. Tapping it starts the permission check and then
        // the scanner.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.doctor_show_header_scanner, null);
        header.setOnClickListener(this::onScanClick);
        adviserAdapter.addHeaderView(header);

        adviserAdapter.setOnItemClickListener(this::selectCounselor);

        RecyclerViewHelper.create().attachVertical(getContext(), mRv, adviserAdapter)
                .setRefreshListener(mVsr, this::reloadCounselors)
                .setOnLoadMoreListener(this::loadMoreCounselors);

        ((CounselorContract.CounselorPresenter) presenter).loadCounselorPage(pageOffset, pageSize);
    }

    private void onScanClick(View view) {
        scanCode();
    }

    /**
     * Keeps exactly one counselor checked: the one at this index is set true and every other is
     * set false, then the whole list redraws.
     */
    private void selectCounselor(int position, View view) {
        Counselor counselor;
        for (int i = 0; i < counselors.size(); i++) {
            counselor = counselors.get(i);
            if (position == i) {
                counselor.check = true;
            } else {
                counselor.check = false;
            }
        }
        adviserAdapter.notifyDataSetChanged();
    }

    private void reloadCounselors() {
        pageOffset = 0;
        ((CounselorContract.CounselorPresenter) presenter).loadCounselorPage(pageOffset, pageSize);
    }

    private void loadMoreCounselors() {
        // With 10 counselors loaded, the next request starts at offset 10 for up to 10 more.
        pageOffset = counselors.size();
        ((CounselorContract.CounselorPresenter) presenter).loadCounselorPage(pageOffset, pageSize);
    }


    @Override
    public void showCounselors(List<Counselor> counselors) {
        // The adapter receives pageOffset as it is when the result arrives, so that value decides
        // where the page is placed.
        adviserAdapter.updateData(pageOffset, pageSize, counselors);
    }

    @Override
    protected LoadMoreAdapter getLoader() {
        return adviserAdapter;
    }

    @Override
    public void showCounselorCount(int count) {
        // A count of 0 hides the hint; any positive count shows it.
        vMyInquireHint.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((CounselorContract.CounselorPresenter) presenter).loadCounselors();
    }

    @OnClick(R2.id.tv_my_inquire)
    public void onTvMyInquireClicked() {
        WebNavigator.openWeb(getContext(), H5Urls.MiscH5Urls.MY_INQUIRY);
    }

    private void scanCode() {
        //权限申请
        PermissionUtils.requestCameraPermissions(this, new PermissionCallbackAdapter() {
            @Override
            public void onGranted() {
                // A runtime grant is not enough on its own. If this second camera check fails,
                // nothing opens.
                if (!CameraPermissionUtil.requestCameraPermission(getContext(), SessionStore.getInstance().getString(R.string.mfu_scan_permission_tip))) {
                    return;
                }
                RouterHelper.getRouter().openScanner(getContext(), 0);
            }
        });
    }
}
