/*
 * Backs a menstruation record screen with ten independent network calls. They cover reading a
 * record, two paged lists and daily records, saving record data, adding or updating a record,
 * health info, the personal setting switches and the items under one switch. Each method passes
 * its arguments to the matching request-helper call and hands the unchanged reply to a single view
 * method, so the presenter keeps no state. Every method except loadSwitchedItems passes false as
 * the subscriber's second argument.
 */
package com.lorvario.dcloudnx.healthRecord.presenter;

import com.common.base.model.doctor.HealthInfo;
import com.common.base.model.healthRecord.HealthDailyRecordDTO;
import com.common.base.model.healthRecord.MenstruationRecordDTO;
import com.common.base.model.healthRecord.MenstruationRecordDataDTO;
import com.common.base.model.healthRecord.PersonalSettingSwitch;
import com.common.base.model.healthRecord.UpdateMenstruationRecordCommand;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.healthRecord.contract.MenstruationContract;
import com.lorvario.router.base.BasePresenter;

import java.util.List;

public class MenstruationPresenter extends BasePresenter<MenstruationContract.MenstruationView> implements MenstruationContract.MenstruationPresenter {
    @Override
    public void loadMenstruationRecord(String recordId) {
        executeRequest(getRequestHelper().getMenstruationRecord(recordId), new BaseSubscriber<MenstruationRecordDTO>(this,false) {
            @Override
            public void onNext(MenstruationRecordDTO menstruationRecordDTO) {
                view.showRecord(menstruationRecordDTO);
            }
        });
    }

    @Override
    public void saveMenstruationData(MenstruationRecordDataDTO menstruationRecordData) {
        // The callback parameter shadows the method argument, so the view receives the server's
        // returned copy, not the object that was sent.
        executeRequest(getRequestHelper().saveMenstruationData(menstruationRecordData), new BaseSubscriber<MenstruationRecordDataDTO>(this,false) {
            @Override
            public void onNext(MenstruationRecordDataDTO menstruationRecordData) {
                view.showSavedData(menstruationRecordData);
            }
        });
    }

    @Override
    public void updateMenstruationRecord(UpdateMenstruationRecordCommand updateMenstruationRecordCommand) {
        // Update and add take the same command type, and the caller chooses between them. Their
        // replies go to different view methods, showUpdated and showAdded.
        executeRequest(getRequestHelper().updateMenstruationRecord(updateMenstruationRecordCommand), new BaseSubscriber<MenstruationRecordDTO>(this,false) {
            @Override
            public void onNext(MenstruationRecordDTO menstruationRecordDTO) {
                view.showUpdated(menstruationRecordDTO);
            }
        });
    }

    @Override
    public void addMenstruationRecord(UpdateMenstruationRecordCommand updateMenstruationRecordCommand) {
        executeRequest(getRequestHelper().addMenstruationRecord(updateMenstruationRecordCommand), new BaseSubscriber<MenstruationRecordDTO>(this,false) {
            @Override
            public void onNext(MenstruationRecordDTO menstruationRecordDTO) {
                view.showAdded(menstruationRecordDTO);
            }
        });
    }

    @Override
    public void loadMenstruationList(String recordId, int pageIndex, int pageSize) {
        // pageIndex and pageSize are passed through unchecked and not echoed back, so the view
        // must remember which page it asked for.
        executeRequest(getRequestHelper().getMenstruationList(recordId, pageIndex, pageSize), new BaseSubscriber<List<MenstruationRecordDTO>>(this,false) {
            @Override
            public void onNext(List<MenstruationRecordDTO> menstruationRecordDTOS) {
                view.showList(menstruationRecordDTOS);
            }
        });
    }

    @Override
    public void loadMenstruationDailyList(String recordId, int pageIndex, int pageSize) {
        // Same element type as loadMenstruationList but goes to showDailyList. loadDailyRecords is
        // a separate call returning HealthDailyRecordDTO items.
        executeRequest(getRequestHelper().getMenstruationDailyList(recordId,pageIndex,pageSize), new BaseSubscriber<List<MenstruationRecordDTO>>(this,false) {
            @Override
            public void onNext(List<MenstruationRecordDTO> menstruationRecordDTOS) {
                view.showDailyList(menstruationRecordDTOS);
            }
        });
    }

    @Override
    public void loadHealthInfo() {
        executeRequest(getRequestHelper().getHealthInfo(), new BaseSubscriber<HealthInfo>(this,false) {
            @Override
            public void onNext(HealthInfo healthInfo) {
                view.showHealthInfo(healthInfo);
            }
        });
    }

    @Override
    public void loadDailyRecords(String recordId) {
        executeRequest(getRequestHelper().getDailyRecords(recordId), new BaseSubscriber<List<HealthDailyRecordDTO>>(this,false) {
            @Override
            public void onNext(List<HealthDailyRecordDTO> healthDailyRecordDTOS) {
                view.showDailyRecords(healthDailyRecordDTOS);
            }
        });
    }

    @Override
    public void loadPersonalSettingSwitch() {
        executeRequest(getRequestHelper().getPersonalSettingSwitch(), new BaseSubscriber<PersonalSettingSwitch>(this,false) {
            @Override
            public void onNext(PersonalSettingSwitch personalSettingSwitch) {
                view.showSwitch(personalSettingSwitch);
            }
        });
    }

    @Override
    public void loadSwitchedItems(String settingSwitch, boolean showProgress) {
        // The only subscriber here whose second argument comes from the caller, so each call
        // chooses it instead of always passing false.
        executeRequest(getRequestHelper().getSwitchedItems(settingSwitch), new BaseSubscriber<List<String>>(this,showProgress) {
            @Override
            public void onNext(List<String> switchedItems) {
                view.showSwitchedItems(switchedItems);
            }
        });
    }
}
