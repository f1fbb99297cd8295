/*
 * Contract for loading the roles a user may apply for and handing them to the view.
 */
package com.lorvario.dcloudnx.peoplecenter.certify.contract;

import com.common.base.model.peopleCenter.ApplicableRole;
import com.common.base.view.base.BaseView;

/**
 * 加载可申请的角色
 */
public interface RoleCertifyContract {

    interface View extends BaseView {

        void showApplicableRole(ApplicableRole params);

    }

    interface Presenter extends com.common.base.view.base.Presenter<View> {

        /**
         * 加载可申请的角色
         */
        void loadApplicableRoles();

    }
}
