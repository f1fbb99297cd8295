/*
 * Shows the health setting screen with one period switch. On start the presenter loads the
 * personal settings, showPersonalSetting sets the switch from the loaded value, and a user toggle
 * saves a new setting through the presenter. showSavedSetting reacts to the save by showing a
 * toast and posting a PeriodSwitchEvent on the default EventBus.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CompoundButton;

import com.common.base.event.healthRecord.PeriodSwitchEvent;
import com.common.base.model.healthRecord.PersonalSettingSwitch;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.contract.PersonalSettingContract;
import com.lorvario.dcloudnx.healthRecord.presenter.PersonalSettingPresenter;
import com.lorvario.router.base.BaseActivity;
import com.galbetra.android.lib.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class HealthRecordHealthSettingActivity extends BaseActivity implements PersonalSettingContract.PersonalSettingView {

    /**
     * True only while showPersonalSetting sets the switch, so the change listener can tell a load
     * from a user toggle.
     */
    private boolean loading = false;
    private CompoundButton periodSwitch;

    @Override
    protected Presenter createPresenter() {
        return showGroupEmpty();
    }

    protected PersonalSettingContract.PersonalSettingPresenter showGroupEmpty() {
        return new PersonalSettingPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_record_activity_health_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setDefaultHeadTitle(getString(R.string.health_record_health_set));
        periodSwitch = findViewById(R.id.switch_period);
        periodSwitch.setOnCheckedChangeListener((button, on) -> onPeriodSwitched(on));
        ((PersonalSettingContract.PersonalSettingPresenter) presenter).loadPersonalSettings();
    }

    @Override
    public void showPersonalSetting(PersonalSettingSwitch settingSwitch) {
        // setChecked calls the change listener synchronously when the state changes, so the flag
        // must be set before that call and cleared after it.
        loading = true;
        // Only the exact string "ON" checks the switch. Any other value, including null, leaves it
        // off.
        periodSwitch.setChecked(TextUtils.equals(settingSwitch.getMenstruationSwitch(), "ON"));
        loading = false;
    }

    /** The user's turn is saved; the one that loading the setting makes is not. */
    private void onPeriodSwitched(boolean on) {
        if (!loading) {
            PersonalSettingSwitch settingSwitch = new PersonalSettingSwitch();
            settingSwitch.setMenstruationSwitch(on ? "ON" : "OFF");
            ((PersonalSettingContract.PersonalSettingPresenter) presenter).savePersonalSetting(settingSwitch);
        }
    }

    @Override
    public void showSavedSetting(PersonalSettingSwitch settingSwitch) {
        PeriodSwitchEvent switchEvent = new PeriodSwitchEvent();
        // "ON" in the saved setting gives the shut-success toast and turnOn false. Any other value
        // gives the open-success toast and turnOn true.
        if (TextUtils.equals(settingSwitch.getMenstruationSwitch(), "ON")) {
            ToastUtils.showToast(getContext(), getString(R.string.health_record_shut_success));
            switchEvent.setTurnOn(false);
        } else {
            ToastUtils.showToast(getContext(), getString(R.string.health_record_open_success));
            switchEvent.setTurnOn(true);
        }
        EventBus.getDefault().post(switchEvent);
    }
}
