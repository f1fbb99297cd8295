/*
 * Declares two view and presenter pairs. The record pair loads and shows created and resolved
 * service records as separate paged lists. The inquiry pair loads and shows finished and
 * in-progress inquiries. Each load method answers through one show method, passing back the
 * pageNum and pageSize it was called with.
 */
package com.lorvario.dcloudnx.peoplecenter.drService.contract;

import com.common.base.model.inquiry.InquiriesShow;
import com.common.base.model.peopleCenter.DrServiceRecord;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.List;

public interface DrServiceRecordContract {

    interface DrServiceRecordView extends BaseView {

        void showCreatedRecords(List<DrServiceRecord> drServiceRecords, int pageNum, int pageSize);

        void showResolvedRecords(List<DrServiceRecord> drServiceRecords, int pageNum, int pageSize);
    }

    interface DrServiceRecordPresenter extends Presenter<DrServiceRecordView> {

        void loadCreatedRecords(int pageNum, int pageSize);

        void loadResolvedRecords(int pageNum, int pageSize);
    }

    interface DrServiceInquiryView extends BaseView {
        /**已完成问诊*/
        void showFinishedInquiries(List<InquiriesShow> inquiriesShows, int pageNum, int pageSize);
        /**进行中的问诊*/
        void showProcessingInquiries(List<InquiriesShow> inquiriesShows, int pageNum, int pageSize);
    }

    /**
     * The method names mirror the record presenter, but in DrServiceInquiryPresenterImpl
     * loadCreatedRecords feeds showFinishedInquiries and loadResolvedRecords feeds
     * showProcessingInquiries.
     */
    interface DrServiceInquiryPresenter extends Presenter<DrServiceInquiryView> {
        /**已完成问诊*/
        void loadCreatedRecords(int pageNum, int pageSize);
        /**进行中的问诊*/
        void loadResolvedRecords(int pageNum, int pageSize);
    }
}
