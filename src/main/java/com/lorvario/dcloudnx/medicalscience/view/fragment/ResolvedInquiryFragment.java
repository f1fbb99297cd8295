/*
 * A paged list screen of health inquiries that have been resolved or have feedback, built on
 * TypedListFragment's hooks. fetchPage asks the presenter's getCompositeDisposable for each page,
 * passing the page numbers along with the status strings "RESOLVED" and "FEEDBACK". The items land
 * in dataList, which HealthyInquireAdapter renders. A tap on an item's child view opens that
 * inquiry's detail screen.
 */
package com.lorvario.dcloudnx.medicalscience.view.fragment;

import android.view.View;

import com.common.base.app.SessionStore;
import com.common.base.model.BaseResponse;
import com.common.base.model.inquiry.InquiriesShow;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.medicalscience.R;
import com.lorvario.dcloudnx.medicalscience.view.adapter.HealthyInquireAdapter;
import com.lorvario.router.base.list.PagedContract;
import com.lorvario.router.base.list.TypedListFragment;
import com.lorvario.router.navigation.RouterHelper;

import io.reactivex.Observable;

import java.util.List;

public class ResolvedInquiryFragment extends TypedListFragment<InquiriesShow> {

    /**
     * ensureHeadLayout is called before setTitle, so the title is set even when the list has no
     * items.
     */
    @Override
    protected void showEmpty() {
        ensureHeadLayout();
        setTitle(SessionStore.getInstance().getString(R.string.health_inquire_resolved));
    }

    @Override
    protected String getEmptyText() {
        return SessionStore.getInstance().getString(R.string.common_no_healthy_inquire_resolved);
    }

    @Override
    protected LoadMoreAdapter<InquiriesShow> createAdapter() {
        return new HealthyInquireAdapter(getContext(), this.dataList);
    }

    @Override
    protected Observable<BaseResponse<List<InquiriesShow>>> fetchPage(int page, int pageSize) {
        // page and pageSize pass through unchanged, and the two status strings are fixed for this
        // screen.
        return ((PagedContract.PagedPresenter) this.presenter).getCompositeDisposable().getHealthInquiries(page, pageSize, "RESOLVED", "FEEDBACK");
    }

    @Override
    protected void onItemChildClick(int position, View view) {
        // A click whose position is past the end of dataList is ignored; for example, with 3 items
        // a click at position 3 does nothing.
        if (position < this.dataList.size()) {
            InquiriesShow inquiriesShow = this.dataList.get(position);
            // Only the inquiry id and the fixed string "Noslipping" are passed to the detail
            // route.
            RouterHelper.getRouter().openHealthyInquireDetail(getContext(), inquiriesShow.getHealthInquiryId(), "Noslipping");
        }
    }

    @Override
    protected boolean isTitleVisible() {
        return true;
    }

}
