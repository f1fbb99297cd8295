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

/**
 * Menstruation records: per-date, per-month and daily loads, submit, update and delete, plus
 * personal setting switches.
 */
public interface MenstruationContract {
    interface MenstruationPresenter extends Presenter<MenstruationView> {
        void loadMenstruationRecords();
        /**
         * updateRecord and submitRecord take the same command type.
         */
        void updateRecord(UpdateMenstruationRecordCommand command);
        void loadRecordsByDate(String date);
        void loadMonthRecords(String userId, int year, int month);
        void deleteRecord(String id);
        void loadDailyRecords(String userId, int year, int month);
        void submitRecord(UpdateMenstruationRecordCommand command);
        void loadPersonalSetting();
        /**
         * A switch is addressed by tag, and isClose gives its new state.
         */
        void updateSwitch(String tag, boolean isClose);
        void fetchRecordData(MenstruationRecordDataDTO data);
    }

    interface MenstruationView extends BaseView {
        void showHealthInfo(HealthInfo healthInfo);
        void showRecords(List<MenstruationRecordDTO> records);
        void showMonthRecords(List<MenstruationRecordDTO> records);
        void showDailyRecords(List<HealthDailyRecordDTO> dailyRecords);
        void showTags(List<String> tagsByDate);
        void showRecord(MenstruationRecordDTO dto);
        void showRecordData(MenstruationRecordDataDTO data);
        void onRecordSaved(MenstruationRecordDTO record);
        void showSetting(PersonalSettingSwitch switchInfo);
        void onRecordDeleted(MenstruationRecordDTO record);
    }
}
