/*
 * Couples a check-report view with a presenter typed to it. The view takes report pages, daily
 * records, medical products, case introductions, a metric range, a report id and an empty state.
 * The presenter's seven methods take at most paging arguments and return nothing, so every result
 * must come back through the view.
 */
package com.lorvario.dcloudnx.healthRecord.contract;

import com.common.base.model.healthRecord.CheckReport;
import com.common.base.model.healthRecord.HealthDailyRecordDTO;
import com.common.base.model.healthRecord.MedicalProduct;
import com.common.base.model.inquiry.CaseIntroduction;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.List;

public interface CheckReportContract2 {

    interface CheckReportView2 extends BaseView {
        /**
         * Boxed Floats let either bound be null on its own.
         */
        void showMetricRange(Float min, Float max);
        void showMedicalProductList(List<MedicalProduct> products);
        void showCheckReportPage(List<CheckReport> page, int pageNum, int pageSize);
        void showReportId(Long id);
        void showDailyRecords(List<HealthDailyRecordDTO> list);
        void showEmpty();
        void showCaseIntroductions(List<CaseIntroduction> list);
    }

    interface CheckReportPresenter extends Presenter<CheckReportView2> {
        void loadCheckReports();
        void loadCheckReportPage(int pageNum, int pageSize);
        void loadHealthDailyRecords();
        void loadDailyRecordPage(int pageNum, int pageSize);
        void loadMedicalProducts();
        void loadMedicalProductPage(int pageNum, int pageSize);
        void loadCaseIntroductions();
    }
}
