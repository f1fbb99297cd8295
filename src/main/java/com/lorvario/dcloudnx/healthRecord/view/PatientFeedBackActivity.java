/*
 * Hosts the patient feedback form. The "healthInquiryId" extra is copied into the fragment's
 * arguments before it is shown, and the activity then forwards activity results to the fragment
 * and has it save a draft before the screen closes.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.healthRecord.view.fragment.PatientFeedBackFragment;
import com.lorvario.router.base.BaseActivity;

public class PatientFeedBackActivity extends BaseActivity {


    /**
     * Kept after initData so that onActivityResult and closeActivity can reach the same fragment
     * instance; both assume initData has already run.
     */
    private PatientFeedBackFragment feedBackFragment;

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
        String select_patientCaseId = getIntent().getStringExtra("healthInquiryId");
        feedBackFragment = new PatientFeedBackFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("healthInquiryId", select_patientCaseId);
        feedBackFragment.setArguments(bundle1);
        showFragment(feedBackFragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results return to the hosting activity, so they are passed on here for the fragment's
        // own request codes to be handled.
        feedBackFragment.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    protected void closeActivity() {
        // The draft is saved before the base close runs, while the fragment is still attached.
        feedBackFragment.saveDraft();
        super.closeActivity();
    }
}
