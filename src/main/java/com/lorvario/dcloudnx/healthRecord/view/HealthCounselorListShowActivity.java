/*
 * Passes the "consultantId" extra into HealthCounselorListShowFragment and shows it, with no
 * presenter and a layout id of 0.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.healthRecord.view.fragment.HealthCounselorListShowFragment;
import com.lorvario.router.base.BaseActivity;

public class HealthCounselorListShowActivity extends BaseActivity {


    @Override
    public void initData(Bundle savedInstanceState) {
        showFragment(HealthCounselorListShowFragment.newInstance(getIntent().getStringExtra("consultantId")));
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
