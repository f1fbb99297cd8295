/*
 * Asks the server whether the user is certified. The view is called only when the answer is true,
 * and it then gets CertifyUtil's local certified state rather than the server value.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.presenter;

import android.content.Context;

import com.common.base.net.BaseSubscriber;
import com.common.base.util.CertifyUtil;
import com.lorvario.dcloudnx.peoplecenter.certify.contract.CertifiedStatusContract;
import com.lorvario.router.base.BasePresenter;

public class CertifiedStatusPresenterImpl extends BasePresenter<CertifiedStatusContract.View> implements CertifiedStatusContract.Presenter {


    @Override
    public void checkCertified(Context context) {
        executeRequest(getRequestHelper().isCertified(), new BaseSubscriber(this) {
            @Override
            public void onNext(Object o) {
                handleCertified((Boolean) o);
            }

            public void handleCertified(Boolean certified) {
                // A null response counts as false, so neither null nor false reaches the view.
                boolean b = certified == null ? false : certified;
                if (b) {
                    view.showCertifiedStatus(CertifyUtil.isCertified(context));
                }
            }

        });
    }
}
