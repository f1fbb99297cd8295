/*
 * Defines the presenter–view pair for check reports: the presenter creates, updates and fetches a
 * report, fetches an inspection table, and runs recognition on an image for a check item, each
 * answered through its own view callback.
 */
package com.lorvario.dcloudnx.healthRecord.contract;

import com.common.base.model.healthRecord.CheckReport;
import com.common.base.model.healthRecord.CheckReportOCRResult;
import com.common.base.model.healthRecord.InspectionTable;
import com.common.base.model.healthRecord.InspectionTableBody;
import com.common.base.view.base.BaseView;

import java.util.List;

public interface CheckReportContract {
    /**
     * The base interface is written fully qualified because this nested type is itself named
     * Presenter, so the short name here would refer back to it.
     */
    interface Presenter extends com.common.base.view.base.Presenter<View> {
        void createReport(InspectionTableBody body);
        void updateReport(InspectionTableBody body);
        void getReport(String reportId);
        void getInspectionTable(String tableId);
        void recognizeReport(String checkItemId, String imageUrl);
    }

    interface View extends BaseView {
        void showCheckReport(CheckReport checkReport);
        void showOcrResults(List<CheckReportOCRResult> resultList);
        void showInspectionTable(InspectionTable table);
        void onCheckReportCreated(CheckReport report);
        void onCheckReportUpdated(CheckReport report);
    }
}
