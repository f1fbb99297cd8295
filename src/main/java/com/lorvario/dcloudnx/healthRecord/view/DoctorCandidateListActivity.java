/*
 * Hosts a DoctorCandidateListFragment, shown through showFragment in initData, and supplies a
 * DoctorCandidatePresenter through showGroupEmpty; getLayoutId returns 0 rather than a layout
 * resource.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.healthRecord.contract.DoctorCandidateContract;
import com.lorvario.dcloudnx.healthRecord.presenter.DoctorCandidatePresenter;
import com.lorvario.dcloudnx.healthRecord.view.fragment.DoctorCandidateListFragment;
import com.lorvario.router.base.BaseActivity;

public class DoctorCandidateListActivity extends BaseActivity {

    /**
     * Protected factory used by createPresenter, so a subclass can provide another presenter.
     */
    protected DoctorCandidateContract.DoctorCandidatePresenter showGroupEmpty() {
        return new DoctorCandidatePresenter();
    }

    @Override
    protected Presenter createPresenter() {
        return showGroupEmpty();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showFragment(new DoctorCandidateListFragment());
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
