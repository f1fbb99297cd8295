/*
 * Shows the patient management list by handing a new PatientTagListFragment to showFragment. The
 * status bar is white with dark icons, and there is no layout or presenter here.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.os.Bundle;

import com.common.base.util.statusbar.StatusBarUtil;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.view.fragment.PatientTagListFragment;
import com.lorvario.router.base.BaseActivity;

/**
 * Patient Management
 */
public class PatientTagListActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle bundle) {
        // Dark status bar icons keep the status bar readable on the white background set in
        // getStatusBarColor.
        StatusBarUtil.setDarkStatusBar(this);
        showFragment(new PatientTagListFragment());
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.white);
    }
}
