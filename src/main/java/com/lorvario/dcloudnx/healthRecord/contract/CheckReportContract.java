package com.lorvario.dcloudnx.healthRecord.contract;

import com.common.base.model.healthRecord.CheckReport;
import com.common.base.model.healthRecord.CheckReportOCRResult;
import com.common.base.model.healthRecord.InspectionTable;
import com.common.base.model.healthRecord.InspectionTableBody;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.List;

/**
 * Check reports: load and delete by id, OCR by type and file URL, and save or update of an
 * inspection table.
 */
public interface CheckReportContract {
    interface CheckReportPresenter extends Presenter<CheckReportView2> {
        void loadCheckReport(String id);
        void loadOcrResult(String type, String fileUrl);
        void saveInspectionTable(InspectionTableBody body);
        void deleteCheckReport(String id);
        void updateInspectionTable(InspectionTableBody body);
    }

    interface CheckReportView2 extends BaseView {
        void showCheckReport(CheckReport checkReport);
        void showOcrResults(List<CheckReportOCRResult> resultList);
        void showInspectionTable(InspectionTable table);
        /**
         * Saving and deleting both report back with a CheckReport.
         */
        void onReportSaved(CheckReport report);
        void onReportDeleted(CheckReport report);
    }
}
