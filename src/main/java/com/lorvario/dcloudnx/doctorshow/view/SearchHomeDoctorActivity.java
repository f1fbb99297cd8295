/*
 * Starts the home doctor search screen; the activity builds no content itself and only forwards
 * one intent extra to a fragment.
 */
package com.lorvario.dcloudnx.doctorshow.view;

import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.doctorshow.view.fragment.SearchHomeDoctorFragment;
import com.lorvario.router.base.BaseActivity;

/**
 * Hosts a SearchHomeDoctorFragment for the "homeDoctorId" intent extra, null when absent.
 */
public class SearchHomeDoctorActivity extends BaseActivity {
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
        // getStringExtra gives null when the extra is missing, and that null goes to newInstance
        // unchanged.
        showFragment(SearchHomeDoctorFragment.newInstance(getIntent().getStringExtra("homeDoctorId")));
    }
}
