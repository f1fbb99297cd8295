package com.lorvario.dcloudnx.view.activity;

import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.view.fragment.ScienceFragment;
import com.lorvario.router.base.BaseActivity;

/**
 * Health education (route medicalScience/healthyEducation): only shows ScienceFragment, the
 * popular-science page; there is no layout id and no presenter.
 */
public class HealthyEducationActivity extends BaseActivity {
    @Override
    public void initData(Bundle savedInstanceState) {
        showFragment(new ScienceFragment());
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }
}
