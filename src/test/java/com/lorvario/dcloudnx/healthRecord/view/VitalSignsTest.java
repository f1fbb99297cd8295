/*
 * Covers the vital-signs screen in two modes. Opened with a record id and no record object, it
 * fetches body_detail and fills the value labels, or shows a failure toast when the reply is an
 * empty array. Opened for a new record, it posts the form to body_status and finishes. It sends
 * nothing when only one of the two blood pressures is filled, yet accepts a form with neither.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import static com.lorvario.dcloudnx.healthRecord.view.RecordListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.common.base.app.SessionStore;
import com.common.base.model.healthRecord.PathologicalSigns;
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

import java.util.Arrays;

/** Vital signs: a new record saved from the form, one record shown by its id, and a record the server lacks reported as such. */
@RunWith(RobolectricTestRunner.class)
public class VitalSignsTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void signIn() {
        SessionStore.getInstance().setToken("t");
    }

    /**
     * Opens the screen from a bare host activity with an id. The null is cast to PathologicalSigns
     * to select that overload of openPathologicalSigns, and the started intent is then launched
     * through Screens.start.
     */
    private Activity openRecord(String id) {
        Activity history = Robolectric.buildActivity(Activity.class).setup().get();
        RouterHelper.getRouter().openPathologicalSigns(history, id, (PathologicalSigns) null);
        return Screens.start(shadowOf(history).getNextStartedActivity());
    }

    @Test
    public void recordFetchedByIdShowsItsValues() throws Exception {
        // The reply is an array even though one record is asked for; s3 is its only element.
        backend.serve("csc/medicalJournal/body_detail", "[{\"id\": \"s3\", \"bodyTemperature\": \"37.2\", \"pulseRate\": \"72\","
                + " \"breathRate\": \"16\", \"maxBloodPressure\": \"120\", \"minBloodPressure\": \"80\"}]");
        Activity screen = openRecord("s3");
        View root = screen.getWindow().getDecorView();

        // Values arrive asynchronously; once the pulse label is non-empty, the other labels are
        // read directly.
        Await.until(() -> text(root, R.id.tv_pulse).length() > 0);
        assertEquals("37.2", text(root, R.id.tv_temperature));
        assertEquals("16", text(root, R.id.tv_breathing));
        // Blood pressure is shown as maximum then minimum joined by a full-width slash, so 120 and
        // 80 give "120／80".
        assertEquals("120／80", text(root, R.id.tv_blood_pressure));
    }

    @Test
    public void newRecordIsSavedFromTheLabelledFormOnceBothPressuresAreGiven() throws Exception {
        Activity chooser = Robolectric.buildActivity(Activity.class).setup().get();
        RouterHelper.getRouter().openPathologicalSigns(chooser);
        Activity screen = Screens.start(shadowOf(chooser).getNextStartedActivity());
        View root = screen.getWindow().getDecorView();
        // The labels and the submit text are compared through their string resources, so the check
        // follows whatever text the resources hold.
        assertTrue(Views.texts(root).containsAll(Arrays.asList(screen.getString(R.string.health_record_temperature),
                screen.getString(R.string.health_record_pulse_label), screen.getString(R.string.common_submit))));

        ((EditText) screen.findViewById(R.id.et_temperature)).setText("37.5");
        ((EditText) screen.findViewById(R.id.et_pulse)).setText("80");
        ((EditText) screen.findViewById(R.id.et_breathing)).setText("18");
        ((EditText) screen.findViewById(R.id.et_blood_pressure_hight)).setText("130");
        // Only the high pressure is filled, so this submit must send nothing. The backend is
        // settled before the stored body is checked as null.
        Views.clickText(root, screen.getString(R.string.common_submit));
        backend.settle();
        assertNull(backend.stored("csc/medicalJournal/body_status"));

        ((EditText) screen.findViewById(R.id.et_blood_pressure_low)).setText("85");
        // With both pressures given, the same submit now posts and the screen finishes.
        Views.clickText(root, screen.getString(R.string.common_submit));
        Await.until(screen::isFinishing);
        String sent = backend.stored("csc/medicalJournal/body_status");
        // The stored body is passed as the failure message, so a mismatch shows what was sent.
        assertTrue(sent, sent.contains("37.5") && sent.contains("130") && sent.contains("85"));
    }

    @Test
    public void recordWithoutTheOptionalBloodPressureIsSaved() throws Exception {
        Activity chooser = Robolectric.buildActivity(Activity.class).setup().get();
        RouterHelper.getRouter().openPathologicalSigns(chooser);
        Activity screen = Screens.start(shadowOf(chooser).getNextStartedActivity());

        ((EditText) screen.findViewById(R.id.et_temperature)).setText("36.8");
        ((EditText) screen.findViewById(R.id.et_pulse)).setText("70");
        ((EditText) screen.findViewById(R.id.et_breathing)).setText("15");
        Views.clickText(screen.getWindow().getDecorView(), screen.getString(R.string.common_submit));
        Await.until(screen::isFinishing);
        // A form with neither pressure is saved, so the pair is optional as a whole while one
        // alone is refused.
        assertTrue(backend.stored("csc/medicalJournal/body_status").contains("36.8"));
    }

    @Test
    public void recordTheServerLacksShowsTheFailure() throws Exception {
        // An empty array is the reply for s4, a record the server does not have.
        backend.serve("csc/medicalJournal/body_detail", "[]");
        Activity screen = openRecord("s4");

        String failed = screen.getString(R.string.health_record_request_pathological_signs_failed);
        // The digit check covers every text in the window, so any value the screen had filled in
        // would fail it.
        Await.until(() -> failed.equals(Views.toast()));
        // The labels stay, with no value beside them.
        assertFalse(Views.texts(screen.getWindow().getDecorView()).stream().anyMatch(shown -> shown.matches(".*\\d.*")));
    }
}
