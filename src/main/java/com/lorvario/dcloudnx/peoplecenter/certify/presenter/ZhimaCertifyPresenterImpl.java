/*
 * Runs the three certification requests of its contract. Each method sends one request through
 * executeRequest and forwards the result unchanged to the matching view callback, so none of them
 * depends on another's state. Any order between the calls is left to the view.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.presenter;

import com.common.base.model.peopleCenter.IdCardBody;
import com.common.base.model.peopleCenter.IdCardInfo;
import com.common.base.model.peopleCenter.ZhimaCertifyBody;
import com.common.base.model.peopleCenter.ZhimaCertifyInfo;
import com.common.base.model.peopleCenter.ZhimaCertifyResult;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.peoplecenter.certify.contract.ZhimaCertifyContract;
import com.lorvario.router.base.BasePresenter;

/**
 * 芝麻认证
 */
public class ZhimaCertifyPresenterImpl extends BasePresenter<ZhimaCertifyContract.View> implements ZhimaCertifyContract.Presenter {

    @Override
    public void submitZhimaCertify(ZhimaCertifyBody zhimaCertifyBody) {
        executeRequest(getRequestHelper().submitZhimaCertify(zhimaCertifyBody), new BaseSubscriber(this) {
            @Override
            public void onNext(Object o) {
                // The cast assumes the request emits a ZhimaCertifyInfo; the view then gets it as
                // is.
                handleZhimaInfo((ZhimaCertifyInfo) o);
            }

            public void handleZhimaInfo(ZhimaCertifyInfo zhimaCertifyInfo) {
                view.onZhimaCertifyInfo(zhimaCertifyInfo);
            }
        });
    }

    @Override
    public void queryZhimaCertifyResult(String certifyId) {
        executeRequest(getRequestHelper().getZhimaCertifyResult(certifyId), new BaseSubscriber(this) {
            @Override
            public void onNext(Object o) {
                // The cast assumes the request emits a ZhimaCertifyResult for the given certifyId.
                handleZhimaResult((ZhimaCertifyResult) o);
            }

            public void handleZhimaResult(ZhimaCertifyResult zhimaCertifyResult) {
                view.onZhimaCertifyResult(zhimaCertifyResult);
            }
        });
    }

    @Override
    public void submitIdCard(IdCardBody idCardBody) {
        // Uses the same submitIdCard request as IdCardCertifyPresenterImpl, but takes a ready-made
        // body and reports through onIdCardSubmitted without any upload.
        executeRequest(getRequestHelper().submitIdCard(idCardBody), new BaseSubscriber(this) {
            @Override
            public void onNext(Object o) {
                handleIdCardInfo((IdCardInfo) o);
            }

            public void handleIdCardInfo(IdCardInfo idCardInfo) {
                view.onIdCardSubmitted(idCardInfo);
            }
        });
    }
}
