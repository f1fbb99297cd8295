/*
 * Hosts a new TreatmentRecordFragment and creates no presenter. It reads nothing from the intent,
 * so the fragment starts without arguments.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.healthRecord.view.fragment.TreatmentRecordFragment;
import com.lorvario.router.base.BaseActivity;

public class TreatmentRecordActivity extends BaseActivity {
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
        showFragment(new TreatmentRecordFragment());
    }
}
