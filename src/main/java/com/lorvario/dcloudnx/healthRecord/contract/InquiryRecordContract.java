package com.lorvario.dcloudnx.healthRecord.contract;

import com.common.base.model.cases.OriginalPointReferenceBean;
import com.common.base.model.healthRecord.InquireAppendBean;
import com.common.base.model.healthRecord.InquiresPatient;
import com.common.base.model.healthRecord.PaidServiceGoodBean;
import com.common.base.model.healthRecord.PersonalInfo;
import com.common.base.model.inquiry.AskSeekBody;
import com.common.base.model.inquiry.AskSolveBody;
import com.common.base.model.inquiry.InquiriesShow;
import com.common.base.model.inquiry.PatientFeedBackBean;
import com.common.base.model.user.HomeDoctor;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.List;

/**
 * Inquiry record screens: list, detail, solve, seek, feedback, health record and paid services.
 * Nested names repeat those in InquiryContract, so qualify them with the outer interface.
 */
public interface InquiryRecordContract {
    interface InquiryPresenter extends Presenter<InquiryView> {
        /**
         * The list is filtered by a status string.
         */
        void loadInquiry(String status);
        /**
         * Detail is loaded by inquiry id together with patient id.
         */
        void loadInquiryDetail(String inquiryId, String patientId);
        void deleteInquiry(String id);
    }

    interface InquiryView extends BaseView {
        void showEmpty();
        /**
         * showInquiry gets a step number, while showInquiryWithStatus gets a flag with the same
         * detail type.
         */
        void showInquiry(int step, InquiriesShow inquiriesShow);
        void showInquireAppends(List<InquireAppendBean> inquireAppendBeans);
        void showInquiryWithStatus(boolean flag, InquiriesShow inquiriesShow);
        void onInquiryDeleted();
        void onInquiryUpdated();
        void onRefreshFinished();
        void onSubmitSuccess();
        void onSubmitFailed();
        void onCompleted();
    }

    /**
     * Same shape as InquiryContract.SolvePresenter, with the inquiry id parameter named id.
     */
    interface SolvePresenter extends Presenter<SolveView> {
        void loadSolveDetail(String id);
        void submitSolve(String id, AskSolveBody body);
        void loadOriginalPoint(OriginalPointReferenceBean body);
    }

    interface SolveView extends BaseView {
        void showSolveDetail(InquiriesShow detail);
        void showSolveMessage(String msg);
    }

    interface SeekPresenter extends Presenter<SeekView> {
        void seekAnswer(String id, AskSeekBody body);
    }

    interface SeekView extends BaseView {
        void showSeekResult(InquiriesShow inquiriesShow);
        void onSeekSubmitted();
    }

    interface FeedbackPresenter extends Presenter<FeedbackView> {
        void submitFeedback(String id, PatientFeedBackBean body);
    }

    interface FeedbackView extends BaseView {
        void showFeedbackInquiry(InquiriesShow inquiriesShow);
    }

    interface HealthRecordPresenter extends Presenter<HealthRecordView> {
        void loadHomeDoctors();
        /**
         * Saving takes the patient body and a separate patientConsentSign string.
         */
        void saveHealthRecord(InquiresPatient body, String patientConsentSign);
        void loadInquiryRecord(String id, String userId);
        void loadHealthRecord();
        void refreshHealthRecord();
    }

    interface HealthRecordView extends BaseView {
        void showPersonalInfo(PersonalInfo info);
        void showInquiryDetail(InquiriesShow inquiriesShow);
        void showRecordMessage(String message);
        void showHomeDoctors(List<HomeDoctor> list);
        void showSaveResult(boolean isSuccess);
        void onRecordSaved();
        void onRecordRefreshed();
    }

    interface PaidServicePresenter extends Presenter<PaidServiceView> {
        void loadPaidServices();
    }

    interface PaidServiceView extends BaseView {
        void showPaidServices(List<PaidServiceGoodBean> goods);
    }
}
