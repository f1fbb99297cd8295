/*
 * Tests the inspection-factor hub and the health archive manager, with a token and a profile that
 * has a gender and birthday saved before each test. The hub lists the served reports, opens the
 * tapped one in the report writer, and leads through its treatment-record More to
 * TreatmentRecordActivity. The manager opens on the daily tab and switches to the factor tab,
 * which builds the report list only then. The daily tab shows today's served values, and the tests
 * save edited heart-rate and sleep values. saved() reads what the backend holds for daily records,
 * turning a missing entry into text so the Await lambdas can match it.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.common.base.app.SessionStore;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.healthRecord.CheckReport;
import com.common.base.net.TestBackend;
import com.common.base.util.session.UserInfoManager;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.Screens;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The inspection-factor hub (the latest reports, each opening its report, and the way to the treatment history); the archive manager's tabs and today's records. */
@RunWith(RobolectricTestRunner.class)
public class InspectionFactorTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void signIn() {
        SessionStore.getInstance().setToken("t");
        // A profile with gender and birthday, saved before any screen starts.
        DoctorInfo info = new DoctorInfo();
        info.gender = "MALE";
        info.birthday = "1980-01-01";
        UserInfoManager.getInstance().saveDoctorInfo(info);
    }

    @Test
    public void hubShowsTheReportsAndOpensTheTappedOne() throws Exception {
        // Two served reports; only their id and container name are given.
        backend.serve("hrs/inspection_report", "[{\"id\": 4, \"container\": {\"name\": \"Blood count\"}}, {\"id\": 5, \"container\": {\"name\": \"Liver function\"}}]");
        // Four treatment records: the hub shows three and offers the rest under its More.
        backend.serve("csc/medicalJournal/list", "[{\"disease\": \"Flu\"}, {\"disease\": \"Gout\"}, {\"disease\": \"Asthma\"}, {\"disease\": \"Rash\"}]");
        Activity screen = Screens.start(Screens.route("healthRecord/inspectionFactor"));
        ViewGroup reports = screen.findViewById(R.id.cgl_check_report);

        Await.until(() -> Views.texts(reports).containsAll(Arrays.asList("Blood count", "Liver function")));
        Views.clickText(reports, "Liver function");
        // Tapping "Liver function" opens the writer with report id 5, the second served report.
        Intent report = shadowOf(screen).getNextStartedActivity();
        assertEquals(WriteCheckReportTableActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(Long.valueOf(5), ((CheckReport) report.getParcelableExtra("checkReport")).id);

        // The More text is filled only once the treatment records have loaded.
        Await.until(() -> Views.text(screen.findViewById(R.id.tv_treatment_record_more)).length() > 0);
        Views.tap(screen.findViewById(R.id.tv_treatment_record_more));
        assertEquals(TreatmentRecordActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void archiveManagerOpensOnTheDailyTabAndSwitchesToTheFactors() throws Exception {
        backend.serve("hrs/inspection_report", "[{\"id\": 4, \"container\": {\"name\": \"Blood count\"}}]");
        Activity screen = Screens.start(Screens.route("healthyRecord/manager"));
        assertTrue(screen.findViewById(R.id.btv_everyday_record).isSelected());
        // The factor tab's report list is not in the view tree until that tab is chosen.
        assertNull(screen.findViewById(R.id.cgl_check_report));

        Views.tap(screen.findViewById(R.id.btv_diagnostic_factor));
        // Runs the tab switch's posted work so the factor tab's views exist.
        ShadowLooper.idleMainLooper();
        assertTrue(screen.findViewById(R.id.btv_diagnostic_factor).isSelected());
        ViewGroup reports = screen.findViewById(R.id.cgl_check_report);
        Await.until(() -> RecordListTest.texts(reports).contains("Blood count"));
    }

    @Test
    public void dailyTabShowsTodaysRecordsAndSavesAnEditedOne() throws Exception {
        // A list value is shown joined with commas: ["Running", "Swimming"] shows as
        // "Running,Swimming".
        backend.serve("hrs/health_record/daily_record/dateType", "[{\"dataKey\": \"HEART_RATE\", \"dataValue\": 72},"
                + " {\"dataKey\": \"TODAY_SPORTING\", \"dataValue\": [\"Running\", \"Swimming\"]}]");
        Activity screen = Screens.start(Screens.route("healthyRecord/manager"));
        RecyclerView day = screen.findViewById(R.id.rvScheduleList);
        Await.until(() -> Views.rowTexts(day).containsAll(Arrays.asList("72", "Running,Swimming")));

        day.scrollToPosition(1);
        // Scrolls and idles the looper for 100 ms so the row showing 72 is laid out before it is
        // clicked.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Views.clickText(day, "72");
        PopupWindow popup = shadowOf(screen.getApplication()).getLatestPopupWindow();
        ((EditText) ((ViewGroup) popup.getContentView().findViewById(R.id.et_heart_rate)).getChildAt(0)).setText("80");
        Views.clickText(popup.getContentView(), screen.getString(R.string.health_record_save));
        // Polls until the saved daily record has HEART_RATE followed somewhere by 80.
        Await.until(() -> saved().matches("(?s).*HEART_RATE.*80.*"));
    }

    @Test
    public void savedSleepHoldsTheShallowSleepLeftAfterTheDeep() throws Exception {
        // No daily records are served; the sleep row must still appear.
        Activity screen = Screens.start(Screens.route("healthyRecord/manager"));
        RecyclerView day = screen.findViewById(R.id.rvScheduleList);
        Await.until(() -> day.findViewById(R.id.v_sleep) != null);
        Views.tap(day.findViewById(R.id.v_sleep));
        View popup = shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) ((ViewGroup) popup.findViewById(R.id.et_sleep_total)).getChildAt(0)).setText("8");
        ((EditText) ((ViewGroup) popup.findViewById(R.id.et_deep_sleep_total)).getChildAt(0)).setText("2.5");
        Views.clickText(popup, screen.getString(R.string.health_record_save));
        Await.until(() -> saved().matches("(?s).*SHALLOW_SLEEP.*5\\.5.*"));
    }

    private String saved() {
        try {
            // String.valueOf turns a missing entry into "null", so matches never meets null and
            // the Await keeps polling. The IOException is rethrown unchecked for the same lambdas.
            return String.valueOf(backend.stored("hrs/health_record/daily_record"));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
