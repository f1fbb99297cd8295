/*
 * Sends the given base-info object to the server and, on success, tells the view the new name.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.presenter;

import com.common.base.model.peopleCenter.PersonalBaseInfo;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.contract.BaseInfoNameContract;
import com.lorvario.router.base.BasePresenter;

public class BaseInfoNamePresenter extends BasePresenter<BaseInfoNameContract.View> implements BaseInfoNameContract.PresenterApi {


    @Override
    public void saveBaseInfoAndNotify(PersonalBaseInfo personalBaseInfo, final String name) {
        executeRequest(getRequestHelper().updatePersonalBaseInfo(personalBaseInfo), new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object o) {
                // The name comes from the caller's argument, not from the reply, and is not
                // checked against personalBaseInfo.
                view.onNameSaved(name);
            }
        });
    }
}
