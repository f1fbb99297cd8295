/*
 * Feeds the typed list base with consultations fetched a page at a time. They are shown through
 * HealthyInquireAdapter over the base's shared dataList. The base calls fetchPage with a page and
 * a size, and uses showEmpty and getEmptyText for the empty state. onItemChildClick routes a
 * tapped row to the consultation's detail.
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

/**
 * Health consultations the doctor received and has still to answer: those "OPEN" or
 * "PROCESSING", a page at a time. A consultation opens its detail page, where it can be answered.
 */
public class InquireFragment extends TypedListFragment<InquiriesShow> {

    @Override
    protected void showEmpty() {
        // ensureHeadLayout runs before setTitle, so the title goes onto a head layout that exists
        // even when the list is empty.
        ensureHeadLayout();
        setTitle(SessionStore.getInstance().getString(R.string.health_inquire_to_answer));
    }

    @Override
    protected String getEmptyText() {
        return SessionStore.getInstance().getString(R.string.common_no_healthy_inquire_to_answer);
    }

    @Override
    protected LoadMoreAdapter<InquiriesShow> createAdapter() {
        return new HealthyInquireAdapter(getContext(), this.dataList);
    }

    @Override
    protected Observable<BaseResponse<List<InquiriesShow>>> fetchPage(int page, int pageSize) {
        // The two status strings limit the request to consultations that are still open or being
        // processed. The presenter is cast to PagedPresenter, whose getCompositeDisposable object
        // issues the request.
        return ((PagedContract.PagedPresenter) this.presenter).getCompositeDisposable().getHealthInquiries(page, pageSize, "OPEN", "PROCESSING");
    }

    @Override
    protected void onItemChildClick(int position, View view) {
        // A position past dataList opens nothing. Otherwise the router gets the inquiry id and the
        // fixed string "slipping".
        if (position < this.dataList.size()) {
            RouterHelper.getRouter().openHealthyInquireDetail(getContext(), this.dataList.get(position).getHealthInquiryId(), "slipping");
        }
    }

    @Override
    protected boolean isTitleVisible() {
        return true;
    }
}
