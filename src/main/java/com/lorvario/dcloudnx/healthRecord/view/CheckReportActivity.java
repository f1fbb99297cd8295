/*
 * Shows a CheckReportFragment with a white status bar and no presenter of its own.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.view.fragment.CheckReportFragment;
import com.lorvario.router.base.BaseActivity;

public class CheckReportActivity extends BaseActivity {
    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.common_white);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The fragment does all of the work; this activity only hosts it.
        showFragment(CheckReportFragment.newInstance());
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
