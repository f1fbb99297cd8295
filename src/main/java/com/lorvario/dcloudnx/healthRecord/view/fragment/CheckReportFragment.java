/*
 * Lists check reports in pages of 20, fetched through the presenter, and opens a tapped report
 * through RouterHelper's router. It also listens on the default EventBus for CheckReport events.
 * Registration happens in showEmpty and is balanced by the unregister in onDestroyView. Each
 * non-null event either patches the matching row of dataList in place or reloads the whole list.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.view.View;

import com.common.base.model.BaseResponse;
import com.common.base.model.healthRecord.CheckReport;
import com.common.base.util.statusbar.StatusBarUtil;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.view.adapter.CheckReportAdapter;
import com.lorvario.router.base.list.PagedContract;
import com.lorvario.router.base.list.TypedListFragment;
import com.lorvario.router.navigation.RouterHelper;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckReportFragment extends TypedListFragment<CheckReport> {

    public static CheckReportFragment newInstance() {
        return new CheckReportFragment();
    }

    @Override
    protected void showEmpty() {
        // Paired with the unregister in onDestroyView. The subscriber is not sticky, so
        // CheckReport events posted before this call never reach onWriteSuccessEvent.
        EventBus.getDefault().register(this);
        setTitle(getString(R.string.health_record_check_report));
        ToolbarUtils.applyDefaultStyle();
        StatusBarUtil.setDarkStatusBar(getActivity());
    }

    @Override
    protected void showNextStep() {
        recyclerView.setBackgroundResource(R.color.common_white);
    }

    @Override
    protected String getEmptyText() {
        return getString(R.string.health_record_check_report_empty_hint);
    }

    @Override
    protected LoadMoreAdapter<CheckReport> createAdapter() {
        return new CheckReportAdapter(getContext(), dataList);
    }


    @Override
    protected Observable<BaseResponse<List<CheckReport>>> fetchPage(int page, int pageSize) {
        // The presenter must be a PagedContract.PagedPresenter or this cast throws. page and
        // pageSize are passed unchanged to getCheckReports on the object that
        // getCompositeDisposable returns.
        return ((PagedContract.PagedPresenter) presenter).getCompositeDisposable().getCheckReports(page, pageSize);
    }

    @Override
    protected void onItemChildClick(int position, View view) {
        // Positions at or past dataList.size() are ignored, so position 5 on a 5-item list opens
        // nothing.
        if (dataList.size() > position) {
            CheckReport car = dataList.get(position);
            RouterHelper.getRouter().openCheckReport(getContext(), car);
        }
    }

    // An edited report replaces its entry in place; a new report or an empty list triggers a reload.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWriteSuccessEvent(CheckReport report) {
        if (report==null) return;
        // With nothing loaded there is no row to patch, so the list is fetched again from the
        // start.
        if (dataList.size() == 0) {
            refresh();
        } else {
            // isCreate false means an edit, and the row with the same id is swapped in place at
            // the same index. For example, with ids [1, 2, 3] and an edited report with id 2, the
            // row at index 1 is removed and the new object is inserted at index 1. Rows with a
            // null id never match, and when no id matches the list is left unchanged.
            if (!report.isCreate) {
                int size = dataList.size();
                for (int i = 0; i < size; i++) {
                    CheckReport checkReport = dataList.get(i);
                    if (checkReport.id != null && checkReport.id.equals(report.id)) {
                        dataList.remove(checkReport);
                        dataList.add(i,report);
                        adapter.notifyDataSetChanged();
                        // Stops at the first matching id, so a later row with a duplicate id keeps
                        // its old data.
                        break;
                    }
                }
            } else {
                // A created report has no existing row to replace, so the list is reloaded instead
                // of being patched.
                refresh();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the base teardown so that no later event reaches onWriteSuccessEvent.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected void onLoadFinished() {

    }

    @Override
    protected int getPageSize() {
        return 20;
    }

    @Override
    protected boolean isTitleVisible() {
        return true;
    }
}
