/*
 * Tests the health-record lists: check reports, medical products, treatment history and social
 * questionnaires. Each test serves one list, opens its screen and waits for the rows. It then taps
 * one and checks the intent started next. The static helpers row, text, shownRows and texts handle
 * waiting, scrolling and reading shown text. PatientTagTest, PayCaseTest and InspectionFactorTest
 * reuse them, so changing their waiting or scrolling affects those tests too.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.common.base.app.SessionStore;
import com.common.base.model.healthRecord.CheckReport;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.Screens;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Check reports, medical products, treatment history (an archived case opens its page), social questionnaires: the record lists and where a tap leads. */
@RunWith(RobolectricTestRunner.class)
public class RecordListTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void signIn() {
        SessionStore.getInstance().setToken("t");
    }

    /** The row the list shows for a position, scrolled into view. */
    static View row(Activity screen, int position, int count) {
        return row((RecyclerView) screen.findViewById(R.id.rv), position, count);
    }

    /**
     * Waits until the adapter has at least count items, scrolls to the position and idles 100 ms
     * so the row is laid out before its view holder is taken. The position must lie below count,
     * which the wait guarantees exists.
     */
    static View row(RecyclerView list, int position, int count) {
        RecyclerView.Adapter adapter = list.getAdapter();
        Await.until(() -> adapter.getItemCount() >= count);
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the shown text of the child with that id under the given view.
     */
    static String text(View parent, int id) {
        return Views.text(parent.findViewById(id));
    }

    /** The rows of the screen's list as the user sees them, once count rows have arrived; the list is left at its top. */
    static List<String> shownRows(Activity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.rv);
        // The adapter may be attached only after the screen starts, so it is null-checked before
        // its count is read.
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count);
        List<String> rows = Views.rowTexts(list);
        // Collecting the rows may scroll the list. Returning it to the top and idling keeps later
        // clicks working on a settled list.
        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return rows;
    }

    @Test
    public void socialQuestionnairesListTheCommittedOnesAndOpenTheSample() throws Exception {
        // Two samples. Tapping the second must open a url built from its sampleId 13 and
        // templateCode T2.
        backend.serve("apc/online_academic_data/my/committed", "[{\"sampleId\": 12, \"templateCode\": \"T1\", \"onlineAcademicName\": \"Sleep survey\"},"
                + " {\"sampleId\": 13, \"templateCode\": \"T2\", \"onlineAcademicName\": \"Diet survey\"}]");
        Activity screen = Screens.start(new Intent(screen(), SocialQuestionListActivity.class));

        assertTrue(shownRows(screen, 2).containsAll(Arrays.asList("Sleep survey", "Diet survey")));
        Views.clickText(screen.findViewById(R.id.rv), "Diet survey");

        // The tapped row's sample id and template code end the url, as in
        // detail/13?templateCode=T2.
        assertTrue(shadowOf(screen).getNextStartedActivity().getStringExtra("url").endsWith("research/sample/detail/13?templateCode=T2"));
    }

    /**
     * Gives the application context used to build an explicit intent without an activity.
     */
    private static android.content.Context screen() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    /** The texts a user sees under the view, a line each. */
    static String texts(View view) {
        // Each text is followed by a newline, so callers can test with contains for one text
        // anywhere under the view.
        StringBuilder all = new StringBuilder();
        for (String text : Views.texts(view)) {
            all.append(text).append("\n");
        }
        return all.toString();
    }

    @Test
    public void checkReportListShowsReportsAndOpensTheTappedOne() throws Exception {
        // normal is sent as the strings "false" and "true". The list must treat only "true" as
        // normal, as the count below checks.
        backend.serve("hrs/inspection_report", "[{\"id\": 4, \"container\": {\"name\": \"Blood count\"}, \"normal\": \"false\"},"
                + " {\"id\": 5, \"container\": {\"name\": \"Liver function\"}, \"normal\": \"true\"}]");
        Activity screen = Screens.start(Screens.route("healthRecord/checkReport"));

        List<String> rows = shownRows(screen, 2);
        assertTrue(rows.containsAll(Arrays.asList("Blood count", "Liver function")));
        // Only the normal report says so; the other shows its warning instead.
        assertEquals(1, java.util.Collections.frequency(rows, screen.getString(R.string.common_normal)));
        Views.clickText(screen.findViewById(R.id.rv), "Liver function");

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(WriteCheckReportTableActivity.class.getName(), next.getComponent().getClassName());
        // The tapped second report, id 5, is the one parcelled to the next page.
        assertEquals(Long.valueOf(5), ((CheckReport) next.getParcelableExtra("checkReport")).id);
    }

    @Test
    public void medicalProductsListAllGroupsAndOpenTheProductsPage() throws Exception {
        // Two groups come in one reply, academic medicines and the user's own. Both must be
        // listed, one row each.
        backend.serve("bff/medicine/list", "{\"academicMedicines\": [{\"id\": 1, \"name\": \"Trial drug\", \"url\": \"http://x/a\"}],"
                + " \"userMedicines\": [{\"userId\": \"u\", \"name\": \"Aspirin\"}]}");
        Activity screen = Screens.start(Screens.route("healthRecord/medicalProduct/list"));

        assertTrue(shownRows(screen, 2).containsAll(Arrays.asList("Trial drug", "Aspirin")));
        // The write-feedback entry belongs to the user's medicine Aspirin, whose name goes into
        // the page url.
        Views.clickText(screen.findViewById(R.id.rv), screen.getString(R.string.health_record_write_feedback));

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertTrue(next.getStringExtra("url").contains("Aspirin"));
        // The medicine's name is the query's value as it is.
        assertTrue(next.getStringExtra("url").endsWith("medicineName=Aspirin"));
    }

    @Test
    public void treatmentHistoryShowsRecordsAndOpensAnArchivedCasesPage() throws Exception {
        // Two kinds of records. Only the ARCHIVE_CASE entry, resource id 88, is tapped, and it
        // must open the saved-case page.
        backend.serve("csc/medicalJournal/list", "[{\"medicalResourceType\": \"INQUIRY\", \"medicalResourceId\": \"77\","
                + " \"disease\": \"Migraine\", \"medicalTime\": \"2026-03-01\"},"
                + " {\"medicalResourceType\": \"ARCHIVE_CASE\", \"medicalResourceId\": \"88\", \"disease\": \"Fracture\", \"medicalTime\": \"2025-07-09\"}]");
        Activity screen = Screens.start(Screens.route("healthyRecord/medicalTreatmentHistory"));
        RecyclerView list = screen.findViewById(R.id.rv);
        Await.until(() -> list.getAdapter().getItemCount() >= 2);
        // Each row shows its disease and its medicalTime as separate texts.
        assertTrue(Views.rowTexts(list).containsAll(Arrays.asList("Migraine", "2026-03-01", "Fracture", "2025-07-09")));

        Views.clickText(list, "Fracture");
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SaveCaseDetailActivity.class.getName(), next.getComponent().getClassName());
        // The started page's own intent carries a url ending in the archived case's resource id,
        // 88.
        assertTrue(Screens.start(next).getIntent().getStringExtra("url").endsWith("historic_case/view/88"));
    }
}
