/*
 * Hosts a single HealthRecordRelationMemberFragment, added through showFragment in initData. The
 * activity has no presenter and handles no results or input of its own.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.healthRecord.view.fragment.HealthRecordRelationMemberFragment;
import com.lorvario.router.base.BaseActivity;

public class HealthRecordRelationMemberActivity extends BaseActivity {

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
        showFragment(new HealthRecordRelationMemberFragment());
    }

}
