/*
 * Activity shell that shows an ApplyDrMissionFragment and forwards activity results to it; it
 * supplies no presenter and returns 0 as its layout id.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.view;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.peoplecenter.certify.view.fragment.ApplyDrMissionFragment;
import com.lorvario.router.base.BaseActivity;

public class ApplyDrMissionActivity extends BaseActivity {

    /**
     * Kept so onActivityResult can reach the fragment; it is assigned in initData.
     */
    private ApplyDrMissionFragment applyDrMissionFragment;

    @Override
    public void initData(Bundle savedInstanceState) {
        applyDrMissionFragment = new ApplyDrMissionFragment();
        showFragment(applyDrMissionFragment);
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Relies on initData having created the fragment before any result is delivered.
        applyDrMissionFragment.onActivityResult(requestCode, resultCode, data);
    }
}
