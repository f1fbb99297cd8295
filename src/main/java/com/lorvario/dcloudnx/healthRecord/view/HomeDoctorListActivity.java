/*
 * Hosts the fragment returned by HomeDoctorFragment.openSettings(), added through showFragment in
 * initData. The activity has no presenter of its own.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.healthRecord.view.fragment.HomeDoctorFragment;
import com.lorvario.router.base.BaseActivity;

public class HomeDoctorListActivity extends BaseActivity {

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        showFragment(HomeDoctorFragment.openSettings());
    }
}
