/*
 * Shows service records in a refreshable list that loads 15 at a time, picking the presenter query
 * from the integer type in its arguments. initView builds the adapter over records, wires item
 * clicks, load-more and pull-to-refresh, and asks for the first page. loadMore and reload only set
 * offset before calling loadPage, which casts presenter and calls loadResolvedRecords for type 0
 * or loadCreatedRecords otherwise. Results come back through showCreatedRecords or
 * showResolvedRecords, which hand them to the adapter and toggle the empty view. An InquiryEvent
 * on the default EventBus also reloads from offset 0.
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

import com.common.base.model.inquiry.InquiryEvent;
import com.common.base.model.peopleCenter.DrServiceRecord;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.drService.contract.DrServiceRecordContract;
import com.lorvario.dcloudnx.peoplecenter.drService.presenter.DrServiceRecordPresenterImpl;
import com.lorvario.dcloudnx.peoplecenter.drService.view.adapter.DrServiceRecordListAdapter;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.navigation.RouterHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DrServiceRecordCostListFragment extends BaseMvpFragment implements DrServiceRecordContract.DrServiceRecordView {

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
    private DrServiceRecordListAdapter adapter;
    private List<DrServiceRecord> records = new ArrayList<>();
    private int offset = 0;
    /**
     * Page size sent with every request; loadMore derives the next offset from how many records
     * are already held.
     */
    private final int pageSize = 15;
    private int type = 0;//0 处理中 1 已处理

    @Override
    protected Presenter createPresenter() {
        // Delegates to showEmpty, so a subclass that overrides showEmpty supplies the presenter
        // that loadPage casts.
        return showEmpty();
    }

    /**
     * Stores type in the arguments bundle, which onCreate reads back; 0 selects
     * loadResolvedRecords and any other value loadCreatedRecords.
     */
    public static DrServiceRecordCostListFragment newInstance(int type) {
        DrServiceRecordCostListFragment fragment = new DrServiceRecordCostListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle!=null){
            type = bundle.getInt("type");
        }
        // Paired with unregister in onDestroy, so InquiryEvent posts can trigger reloads from here
        // until the fragment is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Must return a DrServiceRecordPresenter, because loadPage casts presenter to that type.
     */
    protected DrServiceRecordContract.DrServiceRecordPresenter showEmpty() {
        return new DrServiceRecordPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_fragment_dr_service_record_list_type;
    }

    @Override
    protected void initView() {
        tvEmpty.setText(getString(R.string.people_center_record_empty));
        adapter = new DrServiceRecordListAdapter(getContext(), records);
        // The adapter gets the same type value that picks the load call in loadPage.
        adapter.setTimeType(type);
        RecyclerViewHelper.create()
                .attachVertical(getContext(), rv, adapter)
                .setOnItemClickListener((position, view) -> onItemClick(position, view))
                .setOnLoadMoreListener(this::loadMore)
                .setRefreshListener(swipeLayout, this::reload);
        // The first request uses offset 0, the field's initial value.
        loadPage();
    }

    private void onItemClick(int position, View view) {
        // records is the list the adapter was built with, so position indexes the rows shown; a
        // null entry opens nothing.
        DrServiceRecord record = records.get(position);
        if (record != null) {
            RouterHelper.getRouter().openCaseDetailWithType(getContext(), record.id, "solve");
        }
    }

    private void loadMore() {
        // Continues after what is already loaded: with 15 records held, the next call asks for
        // offset 15 and 15 more.
        offset = records.size();
        loadPage();
    }

    private void reload() {
        offset = 0;
        loadPage();
    }

    private void loadPage() {
        if(type == 0){
            ((DrServiceRecordContract.DrServiceRecordPresenter) presenter).loadResolvedRecords(offset, pageSize);
        }else{
            ((DrServiceRecordContract.DrServiceRecordPresenter) presenter).loadCreatedRecords(offset, pageSize);
        }
    }

    @Override
    protected LoadMoreAdapter getLoadingHelper() {
        return adapter;
    }

    @Override
    public void showCreatedRecords(List<DrServiceRecord> datas, int offset, int pageSize) {
        // The empty view's visibility follows only the adapter's boolean result: true hides it,
        // false shows it.
        if (adapter.updateData(offset, pageSize, datas)) {
            empty.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showResolvedRecords(List<DrServiceRecord> datas, int offset, int pageSize) {
        if (adapter.updateData(offset, pageSize, datas)) {
            empty.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void InquiryEventBus(InquiryEvent event) {
        // Any InquiryEvent, whatever it carries, restarts from the first page on the main thread.
        offset = 0;
        loadPage();
    }
}
