package com.lorvario.dcloudnx.healthRecord.contract;

import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.PaidCaseBean;
import com.common.base.model.cases.PayCaseDetailBody;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.healthRecord.HealthInquireAppend;
import com.common.base.model.healthRecord.ImTargetDetail;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.HashMap;
import java.util.List;

/**
 * Paid case screen: load and save, payment detail and paying, doctor, IM target and appends.
 */
public interface PaidCaseContract {
    interface PaidCasePresenter extends Presenter<PaidCaseView> {
        void loadPaidCase();
        void savePaidCase(PaidCaseBean bean);
        void loadCaseDetail(String caseId);
        /**
         * Payment detail is looked up by outOrderNo together with deptType.
         */
        void loadPayDetail(String outOrderNo, int deptType);
        void loadPatientInfo(String userId, String patientId);
        void loadInquireAppends(String caseId);
        void payCase(String caseId);
        void loadDoctor(String doctorId);
        void loadImTarget(String patientId);
    }

    interface PaidCaseView extends BaseView {
        /**
         * The case id comes back as a long, while the load methods take String ids.
         */
        void showCaseId(long caseId);
        void showCaseDetail(CaseDetail detail);
        void showPayDetail(PayCaseDetailBody body);
        void showDoctorInfo(DoctorInfo info);
        void showImTarget(ImTargetDetail target);
        /**
         * Payment parameters arrive as a plain map of name to value.
         */
        void showPayParams(HashMap<String, Object> params);
        void showInquireAppends(List<HealthInquireAppend> list);
        void showPayResult(PayCaseDetailBody body);
        void onPaySuccess();
    }
}
