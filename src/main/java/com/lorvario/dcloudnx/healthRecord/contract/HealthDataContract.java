package com.lorvario.dcloudnx.healthRecord.contract;

import com.common.base.model.healthRecord.HealthDailyRecordDTO;
import com.common.base.model.healthRecord.YearMonthlyStepsDTO;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.List;

/**
 * Health data of the signed-in user: daily records between startTime and endTime (of one data key
 * type, or all when it is null), and the monthly steps between startTime and endTime.
 */
public interface HealthDataContract {
    interface HealthDataPresenter extends Presenter<HealthDataView> {
        void loadDailyRecords(String startTime, String endTime, String type);
        void loadYearlySteps(String startTime, String endTime);
    }

    interface HealthDataView extends BaseView {
        void showDailyRecords(List<HealthDailyRecordDTO> records);
        void showYearlySteps(List<YearMonthlyStepsDTO> steps);
    }
}
