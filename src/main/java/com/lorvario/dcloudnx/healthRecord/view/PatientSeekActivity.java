/*
 * Hosts one PatientSeekFragment: initData builds it with the caller's inquiry id and shows it, and
 * onActivityResult passes every result to that same instance, so initData must run before any
 * result arrives.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.healthRecord.view.fragment.PatientSeekFragment;
import com.lorvario.router.base.BaseActivity;

/**
 * Hosts PatientSeekFragment (seek help on a health inquiry), opened by route "healthyRecord/seekHelp".
 */
public class PatientSeekActivity extends BaseActivity {

    private PatientSeekFragment seekFragment;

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
        seekFragment = new PatientSeekFragment();
        Bundle arguments = new Bundle();
        // Copies the intent's "healthInquiryId" extra into the fragment's arguments; if the caller
        // left it out, getStringExtra returns null and the fragment receives that null under the
        // same key.
        arguments.putString("healthInquiryId", getIntent().getStringExtra("healthInquiryId"));
        seekFragment.setArguments(arguments);
        showFragment(seekFragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to the fragment, whatever its request code; if seekFragment was
        // never set by initData, this call throws a NullPointerException.
        seekFragment.onActivityResult(requestCode, resultCode, data);
    }
}
