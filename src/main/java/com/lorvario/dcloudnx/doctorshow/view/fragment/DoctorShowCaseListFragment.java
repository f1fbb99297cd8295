/*
 * Shows a paged list of a doctor's cases, identified by the user id and name in the fragment
 * arguments. initView builds the title, wires clicks, refresh and load-more to the adapter, and
 * requests the first page. The presenter returns CaseMarket pages to showData, which converts them
 * to UnifiedCase items before passing them to the adapter. Clicking an item opens the product
 * using its creator, purchase flag, price and product id. reload, loadMore and refreshEvent share
 * the offset field and set it before calling loadPage. The EventBus registration made in initView
 * is undone in onDestroyView.
 */
package com.lorvario.dcloudnx.doctorshow.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.base.event.DoctorInfoRefreshEvent;
import com.common.base.model.cases.CaseMarket;
import com.common.base.model.transfrom.CaseTransform;
import com.common.base.model.unifiedModel.UnifiedCase;
import com.common.base.util.session.UserInfoManager;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.adapter.OnItemClickListener;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.doctorshow.view.adapter.DoctorShowCaseListAdapterV2;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.base.list.PagedContract;
import com.lorvario.router.base.list.PagedPresenterImpl;
import com.lorvario.router.navigation.PurchaseRouter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DoctorShowCaseListFragment extends BaseMvpFragment implements PagedContract.PagedView<List<CaseMarket>>  {

    private static String USER_ID_ARG = "doctorUserId";
    private static String USER_NAME_ARG = "doctorUserName";
    private String doctorUserId;

    @BindView(R.id.rv) RecyclerView rv;
    @BindView(R.id.swipe_layout) VpSwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_empty) TextView tvEmpty;
    @BindView(R.id.empty) LinearLayout empty;
    @BindView(R.id.fl_frgment) FrameLayout flFrgment;

    private DoctorShowCaseListAdapterV2 adapter;
    /**
     * Start index of the next request: 0 for the first page or a refresh, the current list size
     * when loading more.
     */
    private int offset;//数据偏移量
    /**
     * Content type sent with every list request; fixed to cases in this fragment.
     */
    private String type = "CASE";//文章类型
    /**
     * initView sets this to 10 before the first request, so every request goes out with 10, not
     * 18.
     */
    private int pageSize = 18;
    /**
     * Holds converted UnifiedCase items, not the CaseMarket objects the presenter delivers. It is
     * passed to the adapter, indexed by onItemClick, and its size is the load-more offset.
     */
    private List<UnifiedCase> list = new ArrayList<>();
    private String doctorUserName;


    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * The arguments are set only here, and initView reads getArguments() without a null check, so
     * the fragment has to be created through this method.
     */
    public static DoctorShowCaseListFragment newInstance(String userId , String userName) {
        DoctorShowCaseListFragment fragment = new DoctorShowCaseListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(USER_ID_ARG, userId);
        bundle.putString(USER_NAME_ARG, userName);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected PagedContract.PagedPresenter<List<CaseMarket>> newPresenter() {
        return new PagedPresenterImpl<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.doctor_show_recyclerview_fragment;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // Bundle.getString with a default yields "" when the key is missing or mapped to null.
        doctorUserId = getArguments().getString(USER_ID_ARG, "");
        doctorUserName = getArguments().getString(USER_NAME_ARG, "");
        String title;
        // TextUtils.equals tolerates nulls. On the signed-in user's own page the title uses the
        // "me" string, otherwise the doctor's name, and the case suffix is appended in both cases.
        if (TextUtils.equals(doctorUserId, UserInfoManager.getInstance().getUserId())) {
            title = getContext().getString(R.string.doctor_show_me);
        }else {
            title = doctorUserName;
        }
        title = title + getString(R.string.doctor_show_de_case);

        setTitle(title);
        tvEmpty.setText(R.string.doctor_show_not_have_case);
        // Replaces the initial 18 before loadPage first reads pageSize.
        pageSize = 10;
        // The pull-to-refresh gesture is turned off, while the refresh listener below stays wired
        // to reload.
        swipeLayout.setEnabled(false);
        adapter = new DoctorShowCaseListAdapterV2(getContext(), list);
        RecyclerViewHelper.create()
                .attachVertical(getContext(), rv, adapter)
                .setOnItemClickListener((OnItemClickListener) DoctorShowCaseListFragment.this::onItemClick)
                .setRefreshListener(swipeLayout, DoctorShowCaseListFragment.this::reload)
                .setOnLoadMoreListener(this::loadMore);
        loadPage();
    }

    /**
     * index reads list directly: an index past its end throws, and only a null entry is skipped.
     */
    private void onItemClick(int index, View view) {
        UnifiedCase uc = list.get(index);
        if (uc != null) {
            // Opens the product from the UnifiedCase fields alone, without going back to the
            // CaseMarket.
            PurchaseRouter.openProductById(getContext(), uc.creatorUserId, uc.purchased, uc.price, uc.productId);
        }
    }

    private void reload() {
        offset = 0;
        loadPage();
    }

    private void loadMore() {
        // For example, after one page of 10 cases the next request asks for offset 10 with
        // pageSize 10.
        offset = list.size();
        loadPage();
    }

    /**
     * Builds the case request from doctorUserId, type, offset and pageSize and hands it to the
     * presenter together with offset and pageSize, casting presenter to the paged presenter type.
     */
    private void loadPage() {
        ((PagedContract.PagedPresenter) presenter).subscribe(((PagedContract.PagedPresenter) presenter).getCompositeDisposable().getCaseList(doctorUserId, type, offset, pageSize), offset, pageSize);
    }

    @Override
    public void showData(List<CaseMarket> data, int offset, int size) {
        // The adapter takes UnifiedCase, so each delivered page is converted before updateData
        // sees it.
        List<UnifiedCase> unifiedCases = CaseTransform.transformCaseMarket(data);
        // updateData returning true hides the empty view; false shows it with the "no case" text.
        if (adapter.updateData(offset, size, unifiedCases)) {
            empty.setVisibility(View.GONE);
        }else {
            empty.setVisibility(View.VISIBLE);
        }
    }

    private void openCase(Context context, CaseMarket caseMarket) {
        if (caseMarket != null) {
            PurchaseRouter.openCaseMarket(context, caseMarket);
        }
    }

    @Override
    public void hideLoading() {
        // The base loading indicator is kept while the swipe layout is refreshing or the adapter
        // reports it is loading.
        if (!swipeLayout.isRefreshing() && !adapter.isLoading()) {
            super.hideLoading();
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Stops any swipe spinner before the adapter shows its own loading state.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        adapter.showLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(DoctorInfoRefreshEvent event) {
        offset = 0;
        loadPage();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in initView. EventBus rejects registering the same
        // subscriber twice, so a recreated view can register again only because of this.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
