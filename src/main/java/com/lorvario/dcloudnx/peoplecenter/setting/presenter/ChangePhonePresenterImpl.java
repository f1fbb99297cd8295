/*
 * Sends the phone check and phone change requests through the base presenter's executeRequest and
 * turns each outcome into one ChangePhoneView call.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.presenter;

import com.common.base.model.peopleCenter.ChangePhoneBody;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.peoplecenter.setting.contract.ChangePhoneContract;
import com.lorvario.router.base.BasePresenter;

public class ChangePhonePresenterImpl extends BasePresenter<ChangePhoneContract.ChangePhoneView> implements ChangePhoneContract.ChangePhonePresenter {


    @Override
    public void checkPhoneBound() {
        // Sends an empty string as the phone to check; success shows the empty state, while an
        // error first runs the base subscriber's handling and then marks the phone unavailable.
        executeRequest(getRequestHelper().checkPhone(""), new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object body) {
                view.showEmpty();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onPhoneUnavailable();
            }

        });
    }

    @Override
    public void changePhone(ChangePhoneBody body) {
        executeRequest(getRequestHelper().changePhone(body), new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object body) {
                view.onPhoneChanged();
            }
        });
    }

}
