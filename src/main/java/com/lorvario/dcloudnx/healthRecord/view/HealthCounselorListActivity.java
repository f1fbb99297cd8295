/*
 * Shows CounselorFragment in initData, with no presenter and a layout id of 0.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.healthRecord.view.fragment.CounselorFragment;
import com.lorvario.router.base.BaseActivity;

public class HealthCounselorListActivity extends BaseActivity {


    @Override
    public void initData(Bundle savedInstanceState) {
        showFragment(CounselorFragment.newInstance());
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
