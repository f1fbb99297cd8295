/*
 * Hosts one fragment that shows a health inquiry. It passes the launching intent's
 * "healthInquiryId", "draftName" and "slipping" extras to the fragment as its arguments and relays
 * activity results to it.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.healthRecord.view.fragment.HealthInquireShowFragment;
import com.lorvario.router.base.BaseActivity;

public class HealthInquireShowActivity extends BaseActivity {

    HealthInquireShowFragment inquireShowFragment;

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
        String healthInquiryId = getIntent().getStringExtra("healthInquiryId");
        String draftName = getIntent().getStringExtra("draftName");
        String slipping = getIntent().getStringExtra("slipping");
        // The fragment is kept in a field so onActivityResult can reach it. Each extra is copied
        // under the same key, so a missing extra reaches the fragment as null.
        inquireShowFragment = new HealthInquireShowFragment();
        Bundle bundle = new Bundle();
        bundle.putString("healthInquiryId", healthInquiryId);
        bundle.putString("draftName", draftName);
        bundle.putString("slipping", slipping);
        inquireShowFragment.setArguments(bundle);
        showFragment(inquireShowFragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the fragment only after initData has created it.
        if (null != inquireShowFragment) {
            inquireShowFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
