/*
 * Loads and saves personal setting switches. The view has distinct callbacks for the loaded
 * setting and for the saved one.
 */
package com.lorvario.dcloudnx.healthRecord.contract;

import com.common.base.model.healthRecord.PersonalSettingSwitch;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

public interface PersonalSettingContract {

    /** 个人设置开关 */
    interface PersonalSettingView extends BaseView {
        void showPersonalSetting(PersonalSettingSwitch setting);
        void showSavedSetting(PersonalSettingSwitch saved);
    }

    interface PersonalSettingPresenter extends Presenter<PersonalSettingView> {
        void loadPersonalSettings();
        void savePersonalSetting(PersonalSettingSwitch setting);
    }
}
