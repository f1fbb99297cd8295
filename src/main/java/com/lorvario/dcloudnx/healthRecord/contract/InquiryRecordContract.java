/*
 * Groups six presenter–view pairs for inquiry records: the inquiry itself, solving, seeking,
 * feedback, a health-record entry that creates inquiries, and paid service goods. Its pairs have
 * the same roles as those in InquiryContract but different method sets, such as patient-scoped
 * detail loading, append lists and original point counts. Results move from presenter to view only
 * through callbacks, and five of the six views receive InquiriesShow.
 */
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

public interface InquiryRecordContract {
    /**
     * Loads an inquiry for a given patient, submits the form with an autoCreateGroup string, and
     * loads appends by inquiry detail id, which reach the view through showAppends.
     */
    interface InquiryPresenter extends Presenter<InquiryView> {
        void loadInquiryDetail(String inquiryId, String patientId);
        void submitInquiryForm(String autoCreateGroup);
        void loadInquiryAppends(String inquiryDetailId);
    }

    /**
     * Beyond showing an inquiry at a step, this view has separate transitions for doctor creation,
     * solving, next step, the system message log, the solution fragment and the no-doctor message.
     */
    interface InquiryView extends BaseView {
        void showEmpty();
        void showInquiry(int step, InquiriesShow inquiriesShow);
        void showSubmitted(boolean success, InquiriesShow data);
        void showAppends(List<InquireAppendBean> list);
        void showDoctorCreateState();
        void showSolveView();
        void showNextStep();
        void showSystemMessageLog();
        void showSolutionFragment();
        void updateNoDoctorMessage();
    }

    /**
     * The original point count reaches the view through showOriginalPointCount as a string, not a
     * number.
     */
    interface SolvePresenter extends Presenter<SolveView> {
        void submitInquirySolve(String inquiryId, AskSolveBody askSolveBody);
        void loadOriginalPointCount(String inquiryId);
        void saveOriginalPoint(OriginalPointReferenceBean originalPointReferenceBean);
    }

    interface SolveView extends BaseView {
        void showSubmitted(InquiriesShow inquiriesShow);
        void showOriginalPointCount(String s);
    }

    interface SeekPresenter extends Presenter<SeekView> {
        void submitInquiryAsk(String inquiryId, AskSeekBody askSeekBody);
    }

    interface SeekView extends BaseView {
        void onInquirySuccess(InquiriesShow inquiriesShow);
        void showEmpty();
    }

    interface FeedbackPresenter extends Presenter<FeedbackView> {
        void submitFeedback(String id, PatientFeedBackBean body);
    }

    interface FeedbackView extends BaseView {
        void onSubmitSuccess(InquiriesShow inquiriesShow);
    }

    /**
     * Loads home doctors and personal info fields, creates an inquiry for a patient with a trigger
     * doctor, and loads inquiry text for a case and its user.
     */
    interface HealthRecordPresenter extends Presenter<HealthRecordView> {
        void loadHomeDoctors();
        void createInquiry(InquiresPatient patient, String triggerDoctor);
        void loadInquiryText(String caseId, String caseUserId);
        void loadPersonalInfoFields();
        void loadNeedPersonalInfo();
    }

    interface HealthRecordView extends BaseView {
        void showPersonalInfo(PersonalInfo info);
        void showHomeDoctors(List<HomeDoctor> list);
        void onSubmitSuccess(InquiriesShow inquiriesShow);
        void showText(String path);
        void showNeedPersonalInfo(boolean isAgent);
        void showEmpty();
        void submit();
    }

    interface PaidServicePresenter extends Presenter<PaidServiceView> {
        void loadPaidServiceGoods();
    }

    interface PaidServiceView extends BaseView {
        void showGoods(List<PaidServiceGoodBean> paidServiceGoodBean);
    }
}
