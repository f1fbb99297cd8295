/*
 * Hosts SpecialInquireEvaluateFragment and passes it the caseId string from the launching intent.
 * It creates no presenter, so any loading or saving happens inside the fragment.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.healthRecord.view.fragment.SpecialInquireEvaluateFragment;
import com.lorvario.router.base.BaseActivity;

public class SpecialInquireEvaluateActivity extends BaseActivity {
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
        String caseId = getIntent().getStringExtra("caseId");
        // A missing extra gives a null caseId, which is passed on unchanged.
        SpecialInquireEvaluateFragment fragment = SpecialInquireEvaluateFragment.newInstance(caseId);
        showFragment(fragment);
    }
}
