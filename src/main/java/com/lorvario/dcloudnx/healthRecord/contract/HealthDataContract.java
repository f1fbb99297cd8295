package com.lorvario.dcloudnx.healthRecord.contract;

import com.common.base.model.healthRecord.HealthDailyRecordDTO;
import com.common.base.model.healthRecord.YearMonthlyStepsDTO;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.List;

/**
 * Health data for one user: daily records from startTime, and monthly steps between startTime and
 * endTime. Times are passed as strings.
 */
public interface HealthDataContract {
    interface HealthDataPresenter extends Presenter<HealthDataView> {
        void loadDailyRecords(String userId, String startTime);
        void loadMonthlySteps(String userId, String startTime, String endTime);
    }

    interface HealthDataView extends BaseView {
        void showDailyRecords(List<HealthDailyRecordDTO> records);
        void showMonthlySteps(List<YearMonthlyStepsDTO> steps);
    }
}
