/*
 * Creates, updates and loads check reports, loads inspection tables, and asks for text recognition
 * results from a report image, with one server request per method. Each method hands its request
 * to executeRequest with a BaseSubscriber whose onNext passes the result straight to a matching
 * view callback. Only recognizeReport overrides onError, so the view hears of a failed
 * recognition; for the other four, failures are left to BaseSubscriber's own handling.
 */
package com.lorvario.dcloudnx.healthRecord.presenter;

import com.common.base.model.healthRecord.CheckReport;
import com.common.base.model.healthRecord.CheckReportOCRResult;
import com.common.base.model.healthRecord.InspectionTable;
import com.common.base.model.healthRecord.InspectionTableBody;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.healthRecord.contract.CheckReportContract;
import com.lorvario.router.base.BasePresenter;

import java.util.List;

public class CheckReportPresenter extends BasePresenter<CheckReportContract.View>
        implements CheckReportContract.Presenter {

    @Override
    public void createReport(InspectionTableBody body) {
        // The same InspectionTableBody type drives both createReport and updateReport. They differ
        // only in the request helper method and in the view callback, onCheckReportCreated versus
        // onCheckReportUpdated.
        executeRequest(
                getRequestHelper().createCheckReport(body),
                new BaseSubscriber<CheckReport>(this) {
                    @Override
                    public void onNext(CheckReport data) {
                        deliverCheckReport(data);
                    }

                    private void deliverCheckReport(CheckReport report) {
                        view.onCheckReportCreated(report);
                    }

                });
    }

    @Override
    public void updateReport(InspectionTableBody body) {
        executeRequest(
                getRequestHelper().updateCheckReport(body),
                new BaseSubscriber<CheckReport>(this) {
                    @Override
                    public void onNext(CheckReport data) {
                        deliverUpdatedReport(data);
                    }

                    private void deliverUpdatedReport(CheckReport report) {
                        view.onCheckReportUpdated(report);
                    }

                });
    }

    @Override
    public void getReport(String reportId) {
        // reportId is passed through unchanged, and the loaded report goes to showCheckReport.
        executeRequest(
                getRequestHelper().getCheckReport(reportId),
                new BaseSubscriber<CheckReport>(this) {
                    @Override
                    public void onNext(CheckReport data) {
                        deliverLoadedReport(data);
                    }

                    private void deliverLoadedReport(CheckReport report) {
                        view.showCheckReport(report);
                    }

                });
    }

    @Override
    public void getInspectionTable(String tableId) {
        executeRequest(
                getRequestHelper().getInspectionTable(tableId),
                new BaseSubscriber<InspectionTable>(this) {
                    @Override
                    public void onNext(InspectionTable data) {
                        deliverInspectionTable(data);
                    }

                    private void deliverInspectionTable(InspectionTable table) {
                        view.showInspectionTable(table);
                    }

                });
    }

    @Override
    public void recognizeReport(String checkItemId, String imageUrl) {
        // Unlike the other four requests in this class, this subscriber is built with a second
        // argument of false.
        executeRequest(
                getRequestHelper().getCheckReportOcrResults(checkItemId, imageUrl),
                new BaseSubscriber<List<CheckReportOCRResult>>(this, false) {
                    @Override
                    public void onNext(List<CheckReportOCRResult> data) {
                        deliverOcrResults(data);
                    }

                    private void deliverOcrResults(List<CheckReportOCRResult> results) {
                        view.showOcrResults(results);
                    }

                    // super.onError runs first, so BaseSubscriber's usual error handling still
                    // happens. Then showOcrResults receives null, so the view gets a result call
                    // on failure as well as on success.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showOcrResults(null);
                    }
                });
    }
}
