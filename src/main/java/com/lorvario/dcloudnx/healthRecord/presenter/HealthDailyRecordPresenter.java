/*
 * Loads daily health records and month-by-month step counts for the signed-in user over a time
 * range the caller gives. Both methods read the user id from UserInfoManager at call time and send
 * it with the range through executeRequest. The returned list goes to the view unchanged.
 */
package com.lorvario.dcloudnx.healthRecord.presenter;

import com.common.base.model.healthRecord.HealthDailyRecordDTO;
import com.common.base.model.healthRecord.YearMonthlyStepsDTO;
import com.common.base.net.BaseSubscriber;
import com.common.base.util.session.UserInfoManager;
import com.lorvario.dcloudnx.healthRecord.contract.HealthDataContract;
import com.lorvario.router.base.BasePresenter;

import java.util.List;

/**
 * 加载每日健康记录 / 年度步数
 */
public class HealthDailyRecordPresenter extends BasePresenter<HealthDataContract.HealthDataView>
        implements HealthDataContract.HealthDataPresenter {

    @Override
    public void loadDailyRecords(String startTime, String endTime, String type) {
        // The id is looked up on each call rather than kept in a field, so a request uses whoever
        // is signed in at that moment.
        String userId = UserInfoManager.getInstance().getUserId();
        executeRequest(
                getRequestHelper().getHealthDailyRecords(userId, startTime, endTime, type),
                new BaseSubscriber<List<HealthDailyRecordDTO>>(this) {
                    @Override
                    public void onNext(List<HealthDailyRecordDTO> data) {
                        deliverDailyRecords(data);
                    }

                    private void deliverDailyRecords(List<HealthDailyRecordDTO> records) {
                        view.showDailyRecords(records);
                    }

                });
    }

    @Override
    public void loadYearlySteps(String startTime, String endTime) {
        String userId = UserInfoManager.getInstance().getUserId();
        // startTime and endTime are forwarded as given, as in loadDailyRecords, and the same fresh
        // user id lookup applies.
        executeRequest(
                getRequestHelper().getYearMonthlySteps(userId, startTime, endTime),
                new BaseSubscriber<List<YearMonthlyStepsDTO>>(this) {
                    @Override
                    public void onNext(List<YearMonthlyStepsDTO> data) {
                        deliverYearlySteps(data);
                    }

                    private void deliverYearlySteps(List<YearMonthlyStepsDTO> steps) {
                        view.showYearlySteps(steps);
                    }

                });
    }
}
