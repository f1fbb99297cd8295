/*
 * Shows a paged list of HomeDoctor entries in a DoctorAdapter and lets the user pick one. A tap
 * stores the chosen HomeDoctor under EXTRA_HOME_DOCTOR in the host activity's intent, returns that
 * intent as a RESULT_OK result and closes the fragment.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.common.base.model.BaseResponse;
import com.common.base.model.user.HomeDoctor;
import com.common.base.view.adapter.DoctorAdapter;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.router.base.list.PagedContract;
import com.lorvario.router.base.list.TypedListFragment;

import io.reactivex.Observable;

import java.util.List;

public class HomeDoctorFragment extends TypedListFragment<HomeDoctor> {
    /**
     * The key under which the chosen HomeDoctor is returned in the result intent.
     */
    public final static String EXTRA_HOME_DOCTOR = "HOME_DOCTOR";

    /**
     * Builds a fresh fragment with no arguments; nothing else is configured here.
     */
    public static HomeDoctorFragment openSettings() {
        return new HomeDoctorFragment();
    }

    @Override
    protected void showEmpty() {
        setTitle(getString(R.string.home_doctor));
    }

    @Override
    protected String getEmptyText() {
        // Uses the same empty-hint string resource as the counselor list.
        return getString(R.string.health_record_health_counselor_empty_hint);
    }

    @Override
    protected LoadMoreAdapter<HomeDoctor> createAdapter() {
        return new DoctorAdapter<HomeDoctor>(getContext(), dataList);
    }

    @Override
    protected Observable<BaseResponse<List<HomeDoctor>>> fetchPage(int page, int pageSize) {
        // Requires the presenter to be a PagedContract.PagedPresenter; page and pageSize go
        // unchanged to getHomeDoctors.
        return ((PagedContract.PagedPresenter) presenter).getCompositeDisposable().getHomeDoctors(page, pageSize);
    }

    @Override
    protected void onItemChildClick(int position, View view) {
        // Stale positions past the end of dataList are skipped.
        if (dataList.size() > position) {
            HomeDoctor homeDoctor = dataList.get(position);
            if (getActivity() != null) {
                // The activity's launch intent is reused, so its original extras travel back with
                // the chosen doctor.
                Intent intent = getActivity().getIntent();
                intent.putExtra(EXTRA_HOME_DOCTOR, homeDoctor);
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
