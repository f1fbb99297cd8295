/*
 * Hosts a single HealthTestFragment. It hands the fragment the launching intent's
 * "onlineAcademicId" extra as an argument and relays activity results to it.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.healthRecord.view.fragment.HealthTestFragment;
import com.lorvario.router.base.BaseActivity;

public class HealthTestActivity extends BaseActivity {

    HealthTestFragment testFragment;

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
        testFragment = new HealthTestFragment();
        Intent intent = getIntent();
        // Arguments are set only when an intent exists; otherwise the fragment is shown without
        // any. A missing extra is stored as null.
        if (getIntent() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("onlineAcademicId", intent.getStringExtra("onlineAcademicId"));
            testFragment.setArguments(bundle);
        }
        showFragment(testFragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only after initData has created the fragment.
        if (null != testFragment) {
            testFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
