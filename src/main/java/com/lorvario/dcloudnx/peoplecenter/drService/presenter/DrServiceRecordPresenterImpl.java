/*
 * Loads paged service records from two separate request helper calls, one for created and one for
 * resolved records. It forwards each result to the matching show method of the record view,
 * together with the page numbers it was asked for.
 */
package com.lorvario.dcloudnx.peoplecenter.drService.presenter;

import com.common.base.model.peopleCenter.DrServiceRecord;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.peoplecenter.drService.contract.DrServiceRecordContract;
import com.lorvario.router.base.BasePresenter;

import java.util.List;

public class DrServiceRecordPresenterImpl extends BasePresenter<DrServiceRecordContract.DrServiceRecordView>
        implements DrServiceRecordContract.DrServiceRecordPresenter {

    @Override
    public void loadCreatedRecords(int pageNum, int pageSize) {

        // Created records come from getCreatedDrServiceRecords. The subscriber's onNext casts the
        // emitted object to a DrServiceRecord list without a check, so the request must emit that
        // type.
        executeRequest(getRequestHelper().getCreatedDrServiceRecords(pageNum, pageSize), new BaseSubscriber(this) {

            @Override
            public void onNext(Object o) {
                showCreatedRecords((List<DrServiceRecord>) o);
            }

            public void showCreatedRecords(List<DrServiceRecord> healthRecords) {
                view.showCreatedRecords(healthRecords, pageNum, pageSize);
            }
        });
    }

    @Override
    public void loadResolvedRecords(int pageNum, int pageSize) {

        // Follows the same flow as loadCreatedRecords, but calls the resolved endpoint and ends in
        // showResolvedRecords.
        executeRequest(getRequestHelper().getResolvedDrServiceRecords(pageNum, pageSize), new BaseSubscriber(this) {

            @Override
            public void onNext(Object o) {
                showResolvedRecords((List<DrServiceRecord>) o);
            }

            public void showResolvedRecords(List<DrServiceRecord> healthRecords) {
                view.showResolvedRecords(healthRecords, pageNum, pageSize);
            }
        });
    }
}
