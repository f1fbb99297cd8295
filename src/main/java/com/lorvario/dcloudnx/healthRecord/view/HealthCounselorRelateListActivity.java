/*
 * Shows a HealthCounselorRelateListFragment built from the "consultantId" extra and keeps a
 * reference to it so results reaching the activity are passed on; there is no presenter and the
 * layout id is 0.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.healthRecord.view.fragment.HealthCounselorRelateListFragment;
import com.lorvario.router.base.BaseActivity;

public class HealthCounselorRelateListActivity extends BaseActivity {
    private HealthCounselorRelateListFragment relateFragment;

    @Override
    public void initData(Bundle savedInstanceState) {
        relateFragment = HealthCounselorRelateListFragment.newInstance(getIntent().getStringExtra("consultantId"));
        showFragment(relateFragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The fragment gets the result before the base activity handles it; this relies on
        // initData having set relateFragment.
        relateFragment.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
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
