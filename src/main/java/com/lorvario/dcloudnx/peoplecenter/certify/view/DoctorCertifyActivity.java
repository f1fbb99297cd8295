/*
 * Activity shell that builds a DoctorCertifyFragment from a boolean launch extra and forwards
 * activity results to it; it supplies no presenter and returns 0 as its layout id.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.view;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.peoplecenter.certify.view.fragment.DoctorCertifyFragment;
import com.lorvario.router.base.BaseActivity;

public class DoctorCertifyActivity extends BaseActivity {
    private DoctorCertifyFragment doctorCertifyFragment;

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The extra defaults to true when the launching intent does not set it, so only an
        // explicit false reaches newInstance as false.
        boolean b = intent.getBooleanExtra("ARGUMENT_IS_ONLY_DOCTOR_CERTIFY",true);
        doctorCertifyFragment = DoctorCertifyFragment.newInstance(b);
        showFragment(doctorCertifyFragment);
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
        // The null check covers a result delivered before initData has created the fragment.
        if (doctorCertifyFragment != null) {
            doctorCertifyFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
