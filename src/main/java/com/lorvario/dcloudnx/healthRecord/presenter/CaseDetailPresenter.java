/*
 * Presenter for case screens that turns two requests into view calls: one loads a case by its code
 * and shows it or an empty state, the other sends a numeric case id to the paid-service
 * close-order request and passes the returned order to the view.
 */
package com.lorvario.dcloudnx.healthRecord.presenter;

import android.text.TextUtils;

import com.common.base.model.cases.CaseDetail;
import com.common.base.model.healthRecord.PaidServiceCloseOrderDTO;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.healthRecord.contract.HealthRecordContract;
import com.lorvario.router.base.BasePresenter;

public class CaseDetailPresenter extends BasePresenter<HealthRecordContract.CaseDetailView> implements HealthRecordContract.CaseDetailPresenter {

    @Override
    public void loadCaseDetailByNo(String caseCode) {
        // An empty or null code never reaches the network, and the view gets showEmpty straight
        // away.
        if (TextUtils.isEmpty(caseCode)) {
            view.showEmpty();
            return;
        }

        executeRequest(getRequestHelper().getCaseDetail(caseCode), new BaseSubscriber<CaseDetail>(this) {
            @Override
            public void onNext(CaseDetail caseDetail) {
                if(null==caseDetail){
                    view.showEmpty();
                }else {
                    view.showCaseDetail(caseDetail);
                }
            }
        });
    }

    @Override
    public void loadCaseDetail(long caseId) {
        // The id is sent as its decimal string made by concatenation, so 42 becomes "42".
        executeRequest(getRequestHelper().closePaidServiceOrder(caseId + ""), new BaseSubscriber<PaidServiceCloseOrderDTO>(this, true) {

            @Override
            public void onNext(PaidServiceCloseOrderDTO paidServiceCloseOrderDTO) {
                view.showPaidServiceCloseOrder(paidServiceCloseOrderDTO);
            }

        });
    }
}
