/*
 * Submits a patient's feedback for an inquiry. Only after the server accepts it does it post a
 * resolve-pending event for that inquiry id and then hand the returned inquiry to the view. A
 * failed submit does neither.
 */
package com.lorvario.dcloudnx.healthRecord.presenter;

import com.common.base.model.inquiry.InquiriesShow;
import com.common.base.model.inquiry.PatientFeedBackBean;
import com.common.base.net.BaseSubscriber;
import com.common.base.util.support.EventPoster;
import com.lorvario.dcloudnx.healthRecord.contract.InquiryRecordContract;
import com.lorvario.router.base.BasePresenter;

public class InquiryFeedbackPresenter extends BasePresenter<InquiryRecordContract.FeedbackView> implements InquiryRecordContract.FeedbackPresenter {
    @Override
    public void submitFeedback(String inquiryId, PatientFeedBackBean patientFeedBackBean) {
        executeRequest(getRequestHelper().submitFeedback(inquiryId,patientFeedBackBean), new BaseSubscriber<InquiriesShow>(this) {
            @Override
            public void onNext(InquiriesShow inquiriesShow) {
                // The event uses the method's own inquiryId captured by the callback, not an id
                // from the response. It is posted before the view is told.
                EventPoster.postResolvePending(inquiryId);
                view.onSubmitSuccess(inquiriesShow);
            }
        });
    }
}
