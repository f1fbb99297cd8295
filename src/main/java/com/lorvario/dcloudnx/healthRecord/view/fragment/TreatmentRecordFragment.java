/*
 * Fetches case introductions page by page through the presenter and shows them with a
 * TreatmentRecordAdapter. A tapped entry goes to MedicalResourceNavigator.openResource together
 * with the fragment's context.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.view.View;

import com.common.base.app.SessionStore;
import com.common.base.model.BaseResponse;
import com.common.base.model.inquiry.CaseIntroduction;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.helper.MedicalResourceNavigator;
import com.lorvario.dcloudnx.healthRecord.view.adapter.TreatmentRecordAdapter;
import com.lorvario.router.base.list.PagedContract;
import com.lorvario.router.base.list.TypedListFragment;

import io.reactivex.Observable;

import java.util.List;

/**
 * Paged list of the user's treatment records, 20 per page. The title and empty text come from
 * SessionStore.getString.
 */
public class TreatmentRecordFragment extends TypedListFragment<CaseIntroduction> {
    @Override
    protected void showEmpty() {
        setTitle(SessionStore.getInstance().getString(R.string.common_treat_history_record));
    }

    @Override
    protected String getEmptyText() {
        return SessionStore.getInstance().getString(R.string.common_no_record);
    }

    @Override
    protected LoadMoreAdapter<CaseIntroduction> createAdapter() {
        // The adapter is built over the shared dataList, so rows loaded by the base class are the
        // ones it renders.
        return new TreatmentRecordAdapter(getContext(), dataList);
    }

    @Override
    protected Observable<BaseResponse<List<CaseIntroduction>>> fetchPage(int page, int pageSize) {
        // The presenter must be a PagedContract.PagedPresenter or this cast throws. page and
        // pageSize are forwarded unchanged to getCaseIntroductions.
        return ((PagedContract.PagedPresenter) presenter).getCompositeDisposable().getCaseIntroductions(page, pageSize);
    }

    @Override
    protected void onItemChildClick(int position, View view) {
        // Ignores positions at or beyond dataList.size(), so a tap that no longer has a row opens
        // nothing.
        if (dataList.size() > position) {
            CaseIntroduction caseIntroduction = dataList.get(position);
            // Navigation is left entirely to MedicalResourceNavigator, which receives the whole
            // CaseIntroduction rather than just an id.
            MedicalResourceNavigator.openResource(getContext(), caseIntroduction);
        }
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
