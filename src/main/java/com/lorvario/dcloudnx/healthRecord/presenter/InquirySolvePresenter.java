/*
 * Handles the answering side of an inquiry with three independent requests that share no state. It
 * submits a solution body and shows the server's reply. It fetches one count from a report service
 * for the inquiry. It saves an original-point reference without telling the view.
 */
package com.lorvario.dcloudnx.healthRecord.presenter;

import com.common.base.model.boss.ReportResult;
import com.common.base.model.cases.OriginalPointReferenceBean;
import com.common.base.model.inquiry.AskSolveBody;
import com.common.base.model.inquiry.InquiriesShow;
import com.common.base.net.BaseSubscriber;
import com.common.base.util.support.ReportBodyFactory;
import com.lorvario.dcloudnx.healthRecord.contract.InquiryRecordContract;
import com.lorvario.router.base.BasePresenter;

public class InquirySolvePresenter extends BasePresenter<InquiryRecordContract.SolveView> implements InquiryRecordContract.SolvePresenter {
    @Override
    public void submitInquirySolve(String inquiryId, AskSolveBody askSolveBody) {
        executeRequest(getRequestHelper().submitInquirySolve(inquiryId,askSolveBody), new BaseSubscriber<InquiriesShow>(this) {
            @Override
            public void onNext(InquiriesShow inquiriesShow) {
                view.showSubmitted(inquiriesShow);
            }
        });
    }

    @Override
    public void loadOriginalPointCount(String inquiryId) {
        // The report app id, sent with a body that ReportBodyFactory builds for this inquiry and
        // the TREATMENT type.
        String appId = "com.galbetra:disease_original_point_count_rt";
        executeRequest(getRequestHelper().getReport(appId,ReportBodyFactory.buildDiseaseBody(inquiryId, "TREATMENT")), new BaseSubscriber<ReportResult>(this) {
            @Override
            public void onNext(ReportResult result) {
                // Guards against a null result, null rows and empty rows, so an empty report
                // leaves the view untouched. Only the first element is shown: rows [a, b] show a.
                if (result != null && result.getRowsFirst() != null && result.getRowsFirst().size() != 0) {
                    view.showOriginalPointCount(result.getRowsFirst().get(0));
                }
            }
        });
    }

    @Override
    public void saveOriginalPoint(OriginalPointReferenceBean originalPointReferenceBean) {
        // The reply is discarded and the view is never told. Only BaseSubscriber's own handling
        // reacts to a failure.
        executeRequest(getRequestHelper().saveOriginalPoint(originalPointReferenceBean), new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object o) {
                // do nothing
            }
        });
    }
}
