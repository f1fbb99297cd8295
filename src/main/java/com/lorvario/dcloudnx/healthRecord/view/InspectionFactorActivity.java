/*
 * Shows the inspection-item selection screen. The activity has no layout and no presenter of its
 * own; initData builds an InspectionFactorFragmentV3 from the "kEditItemType" intent extra and
 * passes it to showFragment, and the status bar is white.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.view.fragment.InspectionFactorFragmentV3;
import com.lorvario.router.base.BaseActivity;

/**
 * 检测项选择
 */
public class InspectionFactorActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        // No layout resource id is given here; what the screen shows is the fragment passed to
        // showFragment in initData.
        return 0;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle bundle) {
        showFragment(InspectionFactorFragmentV3.newInstance(getIntent().getStringExtra("kEditItemType")));
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.common_white);
    }
}
