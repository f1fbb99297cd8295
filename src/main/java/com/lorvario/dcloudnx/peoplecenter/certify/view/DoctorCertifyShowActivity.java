/*
 * Activity shell that shows a new DoctorCertifyShowFragment when initData runs; it supplies no
 * presenter, returns 0 as its layout id and forwards no activity results, so nothing here reaches
 * the fragment after it is shown.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.view;

import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.peoplecenter.certify.view.fragment.DoctorCertifyShowFragment;
import com.lorvario.router.base.BaseActivity;

public class DoctorCertifyShowActivity extends BaseActivity {
    @Override
    public void initData(Bundle savedInstanceState) {
        showFragment(new DoctorCertifyShowFragment());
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
