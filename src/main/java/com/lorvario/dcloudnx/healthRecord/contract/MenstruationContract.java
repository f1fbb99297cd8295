/*
 * Defines the presenter–view pair for menstruation records: reading one record, saving daily data,
 * updating or adding a record from the same command type, paging record and daily lists, and
 * loading health info, daily records and personal setting switches. Each presenter call has a view
 * callback that carries its result, such as showUpdated for an update and showAdded for an add.
 */
package com.lorvario.dcloudnx.healthRecord.contract;

import com.common.base.model.doctor.HealthInfo;
import com.common.base.model.healthRecord.HealthDailyRecordDTO;
import com.common.base.model.healthRecord.MenstruationRecordDTO;
import com.common.base.model.healthRecord.MenstruationRecordDataDTO;
import com.common.base.model.healthRecord.PersonalSettingSwitch;
import com.common.base.model.healthRecord.UpdateMenstruationRecordCommand;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.List;

public interface MenstruationContract {
    interface MenstruationPresenter extends Presenter<MenstruationView> {
        void loadMenstruationRecord(String recordId);
        void saveMenstruationData(MenstruationRecordDataDTO menstruationRecordData);
        void updateMenstruationRecord(UpdateMenstruationRecordCommand updateMenstruationRecordCommand);
        void addMenstruationRecord(UpdateMenstruationRecordCommand updateMenstruationRecordCommand);
        /**
         * Both list loaders page by recordId with pageIndex and pageSize and answer through
         * showList and showDailyList, each with MenstruationRecordDTO items.
         */
        void loadMenstruationList(String recordId, int pageIndex, int pageSize);
        void loadMenstruationDailyList(String recordId, int pageIndex, int pageSize);
        void loadHealthInfo();
        void loadDailyRecords(String recordId);
        void loadPersonalSettingSwitch();
        /**
         * Takes the setting as a string plus a showProgress flag, while showSwitch delivers a
         * PersonalSettingSwitch object, and the resulting items reach the view as plain strings
         * via showSwitchedItems.
         */
        void loadSwitchedItems(String settingSwitch, boolean showProgress);
    }

    interface MenstruationView extends BaseView {
        void showHealthInfo(HealthInfo healthInfo);
        void showDailyRecords(List<HealthDailyRecordDTO> dailyRecords);
        void showRecord(MenstruationRecordDTO dto);
        void showSavedData(MenstruationRecordDataDTO data);
        void showUpdated(MenstruationRecordDTO record);
        void showAdded(MenstruationRecordDTO record);
        void showList(List<MenstruationRecordDTO> records);
        void showDailyList(List<MenstruationRecordDTO> records);
        void showSwitch(PersonalSettingSwitch settingSwitch);
        void showSwitchedItems(List<String> items);
    }
}
