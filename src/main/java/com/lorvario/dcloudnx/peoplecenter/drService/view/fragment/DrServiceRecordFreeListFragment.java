/*
 * Shows inquiries in a refreshable list loaded 15 at a time, with the integer type from its
 * arguments deciding which presenter query runs and which mode string opens an item. initView
 * builds a DrServiceRecordListAdapterV1 over records, wires clicks, load-more and pull-to-refresh,
 * then requests the first page. loadMore and reload only move offset before loadPage, which casts
 * presenter and calls loadResolvedRecords for type 0 or loadCreatedRecords otherwise. Results
 * arrive through showFinishedInquiries or showProcessingInquiries, which update the adapter and
 * the empty view; an InquiryEvent on the default EventBus reloads from offset 0.
 */
package com.lorvario.dcloudnx.peoplecenter.drService.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.base.model.inquiry.InquiriesShow;
import com.common.base.model.inquiry.InquiryEvent;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.drService.contract.DrServiceRecordContract;
import com.lorvario.dcloudnx.peoplecenter.drService.presenter.DrServiceInquiryPresenterImpl;
import com.lorvario.dcloudnx.peoplecenter.drService.view.adapter.DrServiceRecordListAdapterV1;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.navigation.RouterHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DrServiceRecordFreeListFragment extends BaseMvpFragment implements DrServiceRecordContract.DrServiceInquiryView {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.fl_frgment)
    FrameLayout flFrgment;
    @BindView(R.id.swipe_layout)
    VpSwipeRefreshLayout swipeLayout;
    private DrServiceRecordListAdapterV1 adapter;
    private List<InquiriesShow> records = new ArrayList<>();
    private int offset = 0;
    private final int pageSize = 15;
    private int type = 0;//0 处理中 1 已处理

    @Override
    protected Presenter createPresenter() {
        // The presenter comes from showEmpty, so overriding that method changes which presenter
        // loadPage casts.
        return showEmpty();
    }

    /**
     * Puts type in the arguments so onCreate can read it; 0 selects loadResolvedRecords and the
     * "Noslipping" mode, any other value loadCreatedRecords and "slipping".
     */
    public static DrServiceRecordFreeListFragment newInstance(int type) {
        DrServiceRecordFreeListFragment fragment = new DrServiceRecordFreeListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
        // Paired with unregister in onDestroyView; events posted before then reload the first
        // page.
        EventBus.getDefault().register(this);

    }

    /**
     * Must return a DrServiceInquiryPresenter, because loadPage casts presenter to that type.
     */
    protected DrServiceRecordContract.DrServiceInquiryPresenter showEmpty() {
        return new DrServiceInquiryPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_fragment_dr_service_record_list_type;
    }

    @Override
    protected void initView() {
        tvEmpty.setText(getString(R.string.people_center_record_empty));
        adapter = new DrServiceRecordListAdapterV1(getContext(), records);
        RecyclerViewHelper.create()
                .attachVertical(getContext(), rv, adapter)
                .setOnItemClickListener((position, view) -> onItemClick(position, view))
                .setOnLoadMoreListener(this::loadMore)
                .setRefreshListener(swipeLayout, this::reload);
        loadPage();
    }

    private void onItemClick(int position, View view) {
        // The mode string depends on type: 0 sends "Noslipping", any other value "slipping"; the
        // entry at position is read from records, the list the adapter shows.
        RouterHelper.getRouter().openHealthyInquireDetail(getContext(), records.get(position).getHealthInquiryId(), type == 0 ? "Noslipping" : "slipping");
    }

    private void loadMore() {
        // Continues from the current count: with 30 inquiries held, the next request is offset 30,
        // size 15.
        offset = records.size();
        loadPage();
    }

    private void reload() {
        // Pull-to-refresh always asks again for the first page.
        offset = 0;
        loadPage();
    }

    private void loadPage() {
        if (type == 0) {
            ((DrServiceRecordContract.DrServiceInquiryPresenter) presenter).loadResolvedRecords(offset, pageSize);
        } else {
            ((DrServiceRecordContract.DrServiceInquiryPresenter) presenter).loadCreatedRecords(offset, pageSize);
        }
    }

    @Override
    protected LoadMoreAdapter getLoadingHelper() {
        return adapter;
    }

    @Override
    public void onDestroyView() {
        // Ends the registration made in onCreate; after this, InquiryEvent posts no longer reach
        // this fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void showFinishedInquiries(List<InquiriesShow> datas, int offset, int pageSize) {
        // Visibility of the empty view follows only updateData's result: true hides it, false
        // shows it.
        if (adapter.updateData(offset, pageSize, datas)) {
            empty.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showProcessingInquiries(List<InquiriesShow> datas, int offset, int pageSize) {
        if (adapter.updateData(offset, pageSize, datas)) {
            empty.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void InquiryEventBus(InquiryEvent event) {
        // Any InquiryEvent reloads from offset 0, whatever the event holds, and is delivered on
        // the main thread so view updates are allowed.
        offset = 0;
        loadPage();
    }
}
