/*
 * Loads the user's personal setting switches from the server and saves changes back. After a
 * successful save, the presenter flips the menstruation switch on the same object it was given and
 * returns that object to the view. The reply to the update is never read.
 */
package com.lorvario.dcloudnx.healthRecord.presenter;

import android.text.TextUtils;

import com.common.base.model.healthRecord.PersonalSettingSwitch;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.healthRecord.contract.PersonalSettingContract;
import com.lorvario.router.base.BasePresenter;

public class PersonalSettingPresenter extends BasePresenter<PersonalSettingContract.PersonalSettingView>
implements PersonalSettingContract.PersonalSettingPresenter{

    @Override
    public void loadPersonalSettings() {
        executeRequest(getRequestHelper().getPersonalSettingSwitch(), new BaseSubscriber(this) {
            @Override
            public void onNext(Object request) {
                // The loaded PersonalSettingSwitch goes straight to showPersonalSetting without
                // changes.
                handlePersonalSetting((PersonalSettingSwitch) request);
            }

            public void handlePersonalSetting(PersonalSettingSwitch  personalSetting){
                  view.showPersonalSetting(personalSetting);

            }
        });
    }

    @Override
    public void savePersonalSetting(PersonalSettingSwitch  personalSetting) {
        executeRequest(getRequestHelper().updatePersonalSettingSwitch(personalSetting), new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object request) {
                // Flip the menstruation switch locally and hand the setting back to the view
                if( TextUtils.equals(personalSetting.getMenstruationSwitch(),"ON") )
                {
                   personalSetting.setMenstruationSwitch("OFF");
                }
                else {
                    personalSetting.setMenstruationSwitch("ON");
                }
                view.showSavedSetting(personalSetting);
            }

        });
    }
}
