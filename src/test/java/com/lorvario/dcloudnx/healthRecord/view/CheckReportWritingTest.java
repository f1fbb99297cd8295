/*
 * Tests writing check reports. The type picker lists the served templates, and tapping one opens
 * WriteCheckReportTableActivity with a CheckReport carrying that template's code. openReport opens
 * report 4 through the router, as the report list does, and waits for its single element row.
 * editReport then replaces the shown value and taps save. In REPORT, the element ALT has bounds 0
 * and 100 and the value 40. A value of 55 is saved and the screen finishes. A value of 150 raises
 * a toast naming the limit, and the backend keeps 40. A choice element with no options raises the
 * empty-option toast.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import static com.lorvario.dcloudnx.healthRecord.view.RecordListTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.common.base.app.SessionStore;
import com.common.base.model.healthRecord.CheckReport;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.Screens;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Choosing a report type, writing a report on its template, within the template's limits. */
@RunWith(RobolectricTestRunner.class)
public class CheckReportWritingTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void signIn() {
        // Gives the session a token before each screen starts.
        SessionStore.getInstance().setToken("t");
    }

    @Test
    public void chosenReportTypeOpensTheWritingOfThatTemplate() throws Exception {
        backend.serve("hrs/inspection_container_template/enable/list", "[{\"code\": \"BC\", \"name\": \"Blood count\"}, {\"code\": \"LF\", \"name\": \"Liver function\"}]");
        Activity screen = Screens.start(Screens.route("healthRecord/inspection/selectReport"));
        ViewGroup types = screen.findViewById(R.id.flow_tag_layout);

        // Waits until both served types have become chips.
        Await.until(() -> types.getChildCount() == 2);
        assertEquals("Liver function\n", texts(types.getChildAt(1)));
        Views.tap(types.getChildAt(1));

        Intent write = shadowOf(screen).getNextStartedActivity();
        assertEquals(WriteCheckReportTableActivity.class.getName(), write.getComponent().getClassName());
        // The writer receives a report carrying the tapped type's code, LF for the second chip.
        assertEquals("LF", ((CheckReport) write.getParcelableExtra("checkReport")).containerCode);
    }

    /**
     * constraintValue is JSON inside a JSON string, hence the double escaping; it carries max
     * "100" and min "0". reportResult gives the current ALT value "40".
     */
    private static final String REPORT = "[{\"id\": 4, \"containerCode\": \"LF\", \"reportDate\": \"2026-03-01\", \"reportResult\": {\"alt\": \"40\"},"
            + " \"container\": {\"code\": \"LF\", \"name\": \"Liver function\", \"elements\": [{\"code\": \"alt\", \"nameDesc\": \"ALT\","
            + " \"constraintType\": \"BETWEEN\", \"constraintValue\": \"{\\\"max\\\": \\\"100\\\", \\\"min\\\": \\\"0\\\"}\", \"uiMetaData\": {\"widget\": \"TEXT\"}}]}}]";

    /** Opens report 4, served as the given reports, as the report list does, once its one element shows. */
    private Activity openReport(String reports) throws Exception {
        backend.serve("hrs/inspection_report", reports);
        CheckReport report = new CheckReport();
        report.id = 4L;
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // Only the id is set; the screen gets the report's template and values from the served
        // list.
        RouterHelper.getRouter().openCheckReport(list, report);
        Activity screen = Screens.start(shadowOf(list).getNextStartedActivity());
        ViewGroup table = screen.findViewById(R.id.ll_table);
        // One table row per template element; REPORT has a single element.
        Await.until(() -> table.getChildCount() == 1);
        return screen;
    }

    /** Opens report 4 as the report list does, and enters a value for its one element. */
    private Activity editReport(String value) throws Exception {
        Activity screen = openReport(REPORT);
        // The value field of the first and only row must show the stored 40 before it is replaced.
        EditText alt = ((ViewGroup) screen.findViewById(R.id.ll_table)).getChildAt(0).findViewById(R.id.tv_content);
        assertEquals("40", Views.text(alt));
        alt.setText(value);
        // The header's right text is what saves the report.
        Views.tap(screen.findViewById(R.id.item_head_tv_right_text));
        return screen;
    }

    @Test
    public void editedReportIsSavedWithTheNewValue() throws Exception {
        Activity screen = editReport("55");

        Await.until(screen::isFinishing);
        // (?s) lets .* cross line breaks and \s* allows any spacing after the colon in the stored
        // JSON.
        assertTrue(backend.stored("hrs/inspection_report").matches("(?s).*\"alt\":\\s*\"55\".*"));
    }

    @Test
    public void valueAboveTheTemplatesLimitIsRefusedAndNotSaved() throws Exception {
        Activity screen = editReport("150");

        // 150 is above the max of 100, so the toast must name that limit.
        Await.until(() -> Views.toast() != null && Views.toast().contains("100"));
        assertFalse(screen.isFinishing());
        // The backend's copy still has the old 40, so nothing was saved.
        assertTrue(backend.stored("hrs/inspection_report").matches("(?s).*\"alt\":\\s*\"40\".*"));
    }

    @Test
    public void choiceWithNoOptionsSaysSo() throws Exception {
        // The choice element has no constraintValue, so there are no options to offer.
        Activity screen = openReport("[{\"id\": 4, \"containerCode\": \"BT\", \"container\": {\"code\": \"BT\", \"name\": \"Blood type\","
                + " \"elements\": [{\"code\": \"abo\", \"nameDesc\": \"ABO\", \"uiMetaData\": {\"widget\": \"SINGLE_SELECT\"}}]}}]");

        // Tapping the row by its label asks for the options.
        Views.clickText(screen.findViewById(R.id.ll_table), "ABO");
        Await.until(() -> Views.toast() != null);
        assertEquals(screen.getString(R.string.common_option_empty), Views.toast());
    }
}
