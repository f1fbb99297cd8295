/*
 * Shows the fragment returned by RelateHomeDoctorFragment.showEmpty() as its only content, and
 * returns layout id 0 and a null presenter.
 */
package com.lorvario.dcloudnx.doctorshow.view.activity;

import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.doctorshow.view.fragment.RelateHomeDoctorFragment;
import com.lorvario.router.base.BaseActivity;

public class RelateHomeDoctorActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return 0;
    }
    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showFragment(RelateHomeDoctorFragment.showEmpty());
    }
}
