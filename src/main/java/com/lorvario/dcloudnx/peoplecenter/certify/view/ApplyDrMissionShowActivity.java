/*
 * Activity shell that shows a new ApplyDrMissionShowFragment when initData runs; it supplies no
 * presenter, returns 0 as its layout id and, unlike ApplyDrMissionActivity, keeps no fragment
 * reference and forwards no results.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.view;

import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.peoplecenter.certify.view.fragment.ApplyDrMissionShowFragment;
import com.lorvario.router.base.BaseActivity;

public class ApplyDrMissionShowActivity extends BaseActivity{

    @Override
    public void initData(Bundle savedInstanceState) {
        showFragment(new ApplyDrMissionShowFragment());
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
