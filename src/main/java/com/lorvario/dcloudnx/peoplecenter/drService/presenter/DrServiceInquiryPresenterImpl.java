/*
 * Loads paged inquiries by a list of statuses through the request helper and reports them to the
 * inquiry view. loadCreatedRecords asks for RESOLVED and FEEDBACK and ends in
 * showFinishedInquiries. loadResolvedRecords asks for PROCESSING and ends in
 * showProcessingInquiries. Both pass back the page numbers they were called with.
 */
package com.lorvario.dcloudnx.peoplecenter.drService.presenter;

import com.common.base.model.inquiry.InquiriesShow;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.peoplecenter.drService.contract.DrServiceRecordContract;
import com.lorvario.router.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class DrServiceInquiryPresenterImpl extends BasePresenter<DrServiceRecordContract.DrServiceInquiryView>
        implements DrServiceRecordContract.DrServiceInquiryPresenter {

    @Override
    public void loadCreatedRecords(int pageNum, int pageSize) {
        // Finished inquiries are requested by sending the two statuses RESOLVED and FEEDBACK
        // together in one call. A new list is built on each call.
        List<String> status=new ArrayList<>();
        status.add("RESOLVED");
        status.add("FEEDBACK");
        executeRequest(getRequestHelper().getInquiriesByStatus(status,pageNum, pageSize), new BaseSubscriber(this) {

            @Override
            public void onNext(Object o) {
                // The cast is unchecked, so the request must emit a List of InquiriesShow.
                showFinishedInquiries((List<InquiriesShow>) o);
            }

            public void showFinishedInquiries(List<InquiriesShow> healthRecords) {
                view.showFinishedInquiries(healthRecords, pageNum, pageSize);
            }
        });
    }

    @Override
    public void loadResolvedRecords(int pageNum, int pageSize) {
        // Only the single status PROCESSING is sent, which yields the in-progress list.
        List<String> status=new ArrayList<>();
        status.add("PROCESSING");
        executeRequest(getRequestHelper().getInquiriesByStatus(status,pageNum, pageSize), new BaseSubscriber(this) {

            @Override
            public void onNext(Object o) {
                showProcessingInquiries((List<InquiriesShow>) o);
            }

            public void showProcessingInquiries(List<InquiriesShow> healthRecords) {
                view.showProcessingInquiries(healthRecords, pageNum, pageSize);
            }
        });
    }
}
