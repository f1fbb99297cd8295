/*
 * Shows the doctor detail fragment, built from five intent extras, in a screen with an immersive
 * status bar. The share API instance for this activity is released when the activity is destroyed.
 */
package com.lorvario.dcloudnx.doctorshow.view;

import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.doctorshow.view.fragment.DoctorInfoFragmentV3;
import com.lorvario.router.base.BaseActivity;
import com.umeng.socialize.UMShareAPI;

public class DoctorInfoActivity extends BaseActivity {

    private DoctorInfoFragmentV3 doctorInfoFragment;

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
        // The extras are passed in this order: userId, type, signChannel, consultantId, from. An
        // absent extra arrives as null.
        doctorInfoFragment = DoctorInfoFragmentV3.newInstance(getIntent().getStringExtra("userId"), getIntent().getStringExtra("type"),getIntent().getStringExtra("signChannel"),getIntent().getStringExtra("consultantId"),getIntent().getStringExtra("from"));
        showFragment(doctorInfoFragment);
    }

    @Override
    protected boolean isStatusBarImmersive() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // The share API is released before the base teardown runs.
        UMShareAPI.get(this).release();
        super.onDestroy();
    }
}
