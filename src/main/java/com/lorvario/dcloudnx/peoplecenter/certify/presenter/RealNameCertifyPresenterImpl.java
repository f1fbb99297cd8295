package com.lorvario.dcloudnx.peoplecenter.certify.presenter;

import com.common.base.model.peopleCenter.RealNameCertify;
import com.lorvario.dcloudnx.peoplecenter.certify.contract.RealNameCertifyContract;
import com.lorvario.router.base.BasePresenter;

/**
 * 实名认证
 */
public class RealNameCertifyPresenterImpl extends BasePresenter<RealNameCertifyContract.View> implements RealNameCertifyContract.Presenter {

    /**
     * Takes a RealNameCertify and does nothing with it.
     */
    @Override
    public void submitRealNameCertify(RealNameCertify certify) {
    }
}
