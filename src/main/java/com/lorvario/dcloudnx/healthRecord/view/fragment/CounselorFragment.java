/*
 * Shows a paged list of counselors in a DoctorAdapter and works as a picker. Tapping a row puts
 * that Counselor into the host activity's own intent under EXTRA_COUNSELOR, sets that intent as a
 * RESULT_OK result and closes the fragment. The caller reads the choice from the result data.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.common.base.model.BaseResponse;
import com.common.base.model.healthRecord.Counselor;
import com.common.base.view.adapter.DoctorAdapter;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.router.base.list.PagedContract;
import com.lorvario.router.base.list.TypedListFragment;

import io.reactivex.Observable;

import java.util.List;

public class CounselorFragment extends TypedListFragment<Counselor> {
    /**
     * The key the caller must use to read the chosen Counselor from the result intent.
     */
    public final static String EXTRA_COUNSELOR = "COUNSELOR";

    public static CounselorFragment newInstance() {
        return new CounselorFragment();
    }

    @Override
    protected void showEmpty() {
        setTitle(getString(R.string.health_record_health_counselor));
    }

    @Override
    protected String getEmptyText() {
        return getString(R.string.health_record_health_counselor_empty_hint);
    }

    @Override
    protected LoadMoreAdapter<Counselor> createAdapter() {
        return new DoctorAdapter<>(getContext(), dataList);
    }

    @Override
    protected Observable<BaseResponse<List<Counselor>>> fetchPage(int page, int pageSize) {
        // The presenter must be a PagedContract.PagedPresenter or the cast throws. page and
        // pageSize are forwarded unchanged to getCounselors.
        return ((PagedContract.PagedPresenter) presenter).getCompositeDisposable().getCounselors(page, pageSize);
    }

    @Override
    protected void onItemChildClick(int position, View view) {
        // Out-of-range positions are ignored, and no result is set if the fragment is no longer
        // attached to an activity.
        if (dataList.size() > position) {
            Counselor counselor = dataList.get(position);
            if (getActivity() != null) {
                // Reuses the activity's launch intent, so any extras it was started with go back
                // to the caller together with the counselor.
                Intent intent = getActivity().getIntent();
                intent.putExtra(EXTRA_COUNSELOR, counselor);
                getActivity().setResult(Activity.RESULT_OK, intent);
                finishFragment();
            }
        }
    }

    @Override
    protected boolean isTitleVisible() {
        return true;
    }
}
