/*
 * Pairs the name screen's view with a presenter that saves the personal base info together with a
 * new name.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.contract;

import com.common.base.model.peopleCenter.PersonalBaseInfo;
import com.common.base.view.base.BaseView;

/**
 * Contract of the name editing screen: save a name, then hear that it was saved.
 */
public interface BaseInfoNameContract {
    interface View extends BaseView {
        /**
         * Called with the name that was saved.
         */
        void onNameSaved(String name);
    }

    interface PresenterApi extends com.common.base.view.base.Presenter<View> {
        void saveBaseInfoAndNotify(PersonalBaseInfo personalBaseInfo, String name);
    }
}
