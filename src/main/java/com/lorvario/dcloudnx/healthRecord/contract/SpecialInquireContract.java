/*
 * Pairs each request of the paid case screen with the view callback that receives its result. Each
 * Presenter method starts one request, and a successful result comes back through a matching IView
 * method. For example, getPayCaseDetail ends in showPayCaseDetail and submitPaidCase in
 * onSubmitSuccess, and both carry a PayCaseDetailBody.
 */
package com.lorvario.dcloudnx.healthRecord.contract;

import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.PaidCaseBean;
import com.common.base.model.cases.PayCaseDetailBody;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.healthRecord.HealthInquireAppend;
import com.common.base.model.healthRecord.ImTargetDetail;
import com.common.base.view.base.BaseView;

import java.util.HashMap;
import java.util.List;

/**
 * Paid case screen: case detail, payment detail and paying, doctor, IM target and appends.
 */
public interface SpecialInquireContract {
    interface Presenter extends com.common.base.view.base.Presenter<IView> {
        void getCaseDetail(String caseId);
        /**
         * The answering doctors of a case, keyed by user id.
         */
        void getCaseAnswers(String caseId, int inviteType);
        void getPayCaseDetail(String salesOrderId);
        void getAppendInfo(String caseId);
        void cancelOrder(String salesOrderId);
        void submitPaidCase(PaidCaseBean bean);
        void loadPaidServiceGoodId();
        void getImTarget(String receiverId, String caseId);
        void getDoctorInfo(String doctorId);
    }

    interface IView extends BaseView {
        void showCaseDetail(CaseDetail detail);
        /**
         * Doctors arrive as a plain map of user id to DoctorInfo.
         */
        void showSolutions(HashMap<String, Object> doctors);
        void showPayCaseDetail(PayCaseDetailBody body);
        void showAppendInfo(List<HealthInquireAppend> list);
        void onCancelOrderSuccess();
        void onSubmitSuccess(PayCaseDetailBody body);
        void showUnreadCount(long counts);
        void showImTarget(ImTargetDetail target);
        void showDoctor(DoctorInfo info);
        /**
         * A default no-op, so only views that need the paid service good id have to override it.
         */
        default void showPaidServiceGoodId(long goodId) {
        }
    }
}
