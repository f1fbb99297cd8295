/*
 * Declares a view that shows a message after an update, and a presenter that sends a
 * PersonalBaseInfo along with a type string.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.contract;

import com.common.base.model.peopleCenter.PersonalBaseInfo;
import com.common.base.view.base.BaseView;

public interface BaseInfoFieldContract {
    interface View extends BaseView{
        void showUpdateResult(String msg);
    }

    interface Presenter extends com.common.base.view.base.Presenter<View>{
        void updateField(PersonalBaseInfo personalBaseInfo, String type);
    }
}
