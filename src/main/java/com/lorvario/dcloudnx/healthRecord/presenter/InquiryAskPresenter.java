/*
 * Submits a follow-up question body for an inquiry and, on success, passes the inquiry the server
 * returns to the view. A failed request never calls onInquirySuccess, because onError is not
 * overridden here and BaseSubscriber's own handling applies.
 */
package com.lorvario.dcloudnx.healthRecord.presenter;

import com.common.base.model.inquiry.AskSeekBody;
import com.common.base.model.inquiry.InquiriesShow;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.healthRecord.contract.InquiryRecordContract;
import com.lorvario.router.base.BasePresenter;

public class InquiryAskPresenter extends BasePresenter<InquiryRecordContract.SeekView> implements InquiryRecordContract.SeekPresenter {
    @Override
    public void submitInquiryAsk(String inquiryId, AskSeekBody askSeekBody) {
        executeRequest(getRequestHelper().submitInquiryAsk(inquiryId,askSeekBody), new BaseSubscriber<InquiriesShow>(this) {
            @Override
            public void onNext(InquiriesShow inquiriesShow) {
                view.onInquirySuccess(inquiriesShow);
            }
        });
    }
}
