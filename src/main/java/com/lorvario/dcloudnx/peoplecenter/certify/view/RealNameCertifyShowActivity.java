/*
 * Chooses which certification review result to show from the intent's "type" extra. A missing
 * extra shows RealNameCertifyByPhotoResultFragment, DOCTOR_CERTIFY shows
 * RealDoctorCertifyRejectFragment, and any other value shows no fragment. It has no presenter.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.view;

import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.peoplecenter.certify.view.fragment.RealDoctorCertifyRejectFragment;
import com.lorvario.dcloudnx.peoplecenter.certify.view.fragment.RealNameCertifyByPhotoResultFragment;
import com.lorvario.router.base.BaseActivity;

/**
 * 根据类型显示认证审核结果的Activity
 */
public class RealNameCertifyShowActivity extends BaseActivity {

    /**
     * Callers must put exactly this string under the "type" extra to get the doctor rejection
     * fragment.
     */
    public final static String DOCTOR_CERTIFY = "doctorcertify";

    @Override
    public void initData(Bundle savedInstanceState) {
        String showType = getIntent().getStringExtra("type");
        // A null type, meaning the extra is absent, is the default path used for the photo
        // certification result.
        if (showType == null) {
            showFragment(new RealNameCertifyByPhotoResultFragment());
        }else {
            switch (showType){
                case DOCTOR_CERTIFY:
                    showFragment(new RealDoctorCertifyRejectFragment());
                    break;
            }
        }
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
