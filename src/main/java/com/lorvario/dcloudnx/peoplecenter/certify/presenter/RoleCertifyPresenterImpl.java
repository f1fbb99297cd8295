/*
 * Loads the roles the user may apply for and passes the server's ApplicableRole straight to the
 * view.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.presenter;

import com.common.base.model.peopleCenter.ApplicableRole;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.peoplecenter.certify.contract.RoleCertifyContract;
import com.lorvario.router.base.BasePresenter;

/**
 * 加载可申请的角色
 */
public class RoleCertifyPresenterImpl extends BasePresenter<RoleCertifyContract.View> implements RoleCertifyContract.Presenter {


    @Override
    public void loadApplicableRoles() {
        // Passes false as the second BaseSubscriber argument, whereas the other presenters here
        // use the single-argument constructor.
        executeRequest(getRequestHelper().getApplicableRole(), new BaseSubscriber(this, false) {
            @Override
            public void onNext(Object o) {
                handleApplicableRole((ApplicableRole) o);
            }

            public void handleApplicableRole(ApplicableRole applicableRole) {
                view.showApplicableRole(applicableRole);
            }
        });
    }
}
