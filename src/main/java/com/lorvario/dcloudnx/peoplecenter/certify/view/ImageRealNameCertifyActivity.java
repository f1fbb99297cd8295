/*
 * Activity for image-based real-name certification that shows its layout and pairs itself with a
 * RealNameCertifyPresenterImpl through the RealNameCertifyContract view interface; createPresenter
 * hands BaseActivity whatever newPresenter returns.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.view;

import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.certify.contract.RealNameCertifyContract;
import com.lorvario.dcloudnx.peoplecenter.certify.presenter.RealNameCertifyPresenterImpl;
import com.lorvario.router.base.BaseActivity;

public class ImageRealNameCertifyActivity extends BaseActivity  implements RealNameCertifyContract.View{

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * Overridable factory, so a subclass can supply another RealNameCertifyContract presenter
     * without touching createPresenter.
     */
    protected RealNameCertifyContract.Presenter newPresenter(){
        return new RealNameCertifyPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_activity_image_real_name_certify;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onCertifyFinished() {

    }
}
