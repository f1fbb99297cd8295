/*
 * One instance, made when the class loads and shared by every caller, forwards each request
 * straight to the router that RouterHelper.getRouter() returns. It keeps no state, so a call
 * depends only on its arguments.
 */
package com.lorvario.router.launcher;

import android.content.Context;

import com.common.base.model.healthRecord.CheckReport;
import com.lorvario.router.navigation.RouterHelper;

/**
 * Opens the health-record screens that a health-record screen opens again for itself.
 */
public class HealthRecordLauncher {
    private static final HealthRecordLauncher INSTANCE = new HealthRecordLauncher();

    public static HealthRecordLauncher getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the check-report form ("healthRecord/inspection/writeReport") filled from report.
     */
    public void openWriteCheckReport(Context context, CheckReport report) {
        RouterHelper.getRouter().openCheckReport(context, report);
    }
}
