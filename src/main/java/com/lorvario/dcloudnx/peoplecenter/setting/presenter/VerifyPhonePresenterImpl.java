/*
 * Sends verification codes and verifies a phone body through executeRequest, mapping code-sending
 * outcomes to showEmpty or onRequestFailed and verification success to onVerified.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.presenter;

import com.common.base.model.peopleCenter.ChangePhoneBody;
import com.common.base.model.peopleCenter.Code;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.peoplecenter.setting.contract.VerifyPhoneContract;
import com.lorvario.router.base.BasePresenter;

public class VerifyPhonePresenterImpl extends BasePresenter<VerifyPhoneContract.VerifyPhoneView> implements VerifyPhoneContract.VerifyPhonePresenter {


    @Override
    public void sendVerifyCode(String mobile) {
        // Built with false as the second argument; the returned Code is not read, only its arrival
        // matters, and showEmpty follows.
        executeRequest(getRequestHelper().sendVerifyCode(mobile), new BaseSubscriber<Code>(this,false) {
            @Override
            public void onNext(Code body) {
                handleCode(body);
            }

            @Override
            public void onError(Throwable e) {
                // Runs the base error handling before onRequestFailed, so both happen on a failed
                // send.
                super.onError(e);
                view.onRequestFailed();
            }

            public void handleCode(Code body) {
                view.showEmpty();
            }
        });
    }

    @Override
    public void verifyPhone(ChangePhoneBody body) {
        executeRequest(getRequestHelper().verifyPhone(body), new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object body) {
                view.onVerified();
            }

        });
    }

}
