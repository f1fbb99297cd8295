/*
 * Groups six presenter–view pairs for the inquiry flow: case preparation, inquiry detail, solving,
 * seeking an answer, patient feedback and paid services. Each presenter is bound to its view
 * through the Presenter generic, and each view exposes only the callbacks its presenter can drive,
 * so a screen implements one view and holds the matching presenter. The detail, solve, seek and
 * feedback views all receive the same InquiriesShow model.
 */
package com.lorvario.dcloudnx.healthRecord.contract;

import com.common.base.model.cases.CaseSimpleDetail;
import com.common.base.model.cases.OriginalPointReferenceBean;
import com.common.base.model.cases.SmoCaseBean;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.healthRecord.PaidServiceGoodBean;
import com.common.base.model.healthRecord.PersonalInfo;
import com.common.base.model.inquiry.AskSeekBody;
import com.common.base.model.inquiry.AskSolveBody;
import com.common.base.model.inquiry.InquiriesShow;
import com.common.base.model.inquiry.PatientFeedBackBean;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.List;

public interface InquiryContract {
    /**
     * Loads doctor, personal and agent information, a case detail from a bean plus its id, and
     * image recognition for a case within an inquiry.
     */
    interface CasePresenter extends Presenter<CaseView> {
        void loadDoctorInfo(String doctorId);
        void loadPersonalInfo();
        void loadCaseDetail(SmoCaseBean smoCaseBean, String smoCaseId);
        void recognizeImage(String smoCaseId, String inquiryId);
        void loadAgentStatus();
    }

    interface CaseView extends BaseView {
        void showCaseDetail(CaseSimpleDetail detail);
        void showDoctorInfo(DoctorInfo info);
        void showPersonalInfo(PersonalInfo info);
        void showCaseText(String result);
        void setNeedPersonalInfo(boolean isSelf);
        void showEmpty();
        void submit();
    }

    interface InquiryDetailPresenter extends Presenter<InquiryDetailView> {
        void loadInquiryDetail(String inquiryId);
    }

    /**
     * Besides the detail and its step number, this view has paired pay-button toggles and separate
     * states for empty, submitted, failed, cancelled and finished.
     */
    interface InquiryDetailView extends BaseView {
        void showInquiryDetail(int step, InquiriesShow inquiryDetail);
        void showEmptyState();
        void showSubmitSuccess();
        void showSubmitFailure();
        void showPayButton();
        void hidePayButton();
        void showCancelled();
        void showFinished();
    }

    /**
     * Loads the detail, submits a solve body for an inquiry, and loads original point data from a
     * reference bean.
     */
    interface SolvePresenter extends Presenter<SolveView> {
        void loadSolveDetail(String inquiryId);
        void submitSolve(String inquiryId, AskSolveBody body);
        void loadOriginalPoint(OriginalPointReferenceBean body);
    }

    interface SolveView extends BaseView {
        void showSolveDetail(InquiriesShow detail);
        void showSolveMessage(String msg);
    }

    interface SeekPresenter extends Presenter<SeekView> {
        void seekAnswer(String inquiryId, AskSeekBody body);
    }

    interface SeekView extends BaseView {
        void showSeekResult(InquiriesShow inquiriesShow);
        void onSeekSubmitted();
    }

    interface FeedbackPresenter extends Presenter<FeedbackView> {
        void submitFeedback(String inquiryId, PatientFeedBackBean body);
    }

    interface FeedbackView extends BaseView {
        void showFeedbackInquiry(InquiriesShow inquiriesShow);
    }

    interface PaidServicePresenter extends Presenter<PaidServiceView> {
        void loadPaidServices();
    }

    interface PaidServiceView extends BaseView {
        void showPaidServices(List<PaidServiceGoodBean> goods);
    }
}
