/*
 * Checks the two consultation lists, one to answer and one resolved. Both are fed the same two
 * inquiries from one stubbed endpoint. The shared `tapTheConsultation` helper waits for both rows,
 * checks the patient's gender label, taps the first row and returns the intent that was started.
 * Both lists must open the detail for "h1", and they differ only in the "slipping" extra they
 * pass.
 */
package com.lorvario.dcloudnx.medicalscience.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.medicalscience.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The health consultations I have to answer and those I have resolved, each opening its detail. */
@RunWith(RobolectricTestRunner.class)
public class HealthConsultationsTest {
    /**
     * Serves canned JSON per backend path and records what the app sends.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Only h1 has a patient, and it is female. h2 has a single disease and no patient, so rows
     * must render without one.
     */
    private void serveTwo() throws Exception {
        SessionStore.getInstance().setToken("t");
        backend.serve("csc/inquiries/received/list", "[{\"healthInquiryId\": \"h1\", \"caseDiseaseNames\": [\"Asthma\", \"Rhinitis\"],"
                + " \"patient\": {\"patientGender\": \"FEMALE\"}}, {\"healthInquiryId\": \"h2\", \"caseDiseaseNames\": [\"Gout\"]}]");
    }

    /** Opens the screen, waits for the consultation and taps it; answers the detail screen's intent. */
    private static Intent tapTheConsultation(Activity activity) {
        // Searches the whole window, so the rows are found wherever the list sits.
        View screen = activity.getWindow().getDecorView();
        // Disease names are joined with a comma and no space: ["Asthma", "Rhinitis"] is shown as
        // "Asthma,Rhinitis".
        Await.until(() -> Views.texts(screen).containsAll(Arrays.asList("Asthma,Rhinitis", "Gout")));
        // The FEMALE gender is shown as the `female` string resource.
        assertTrue(Views.texts(screen).contains(activity.getString(R.string.female)));
        Views.clickText(screen, "Asthma,Rhinitis");
        // Tapping the row starts the detail screen, and that intent is read from the activity's
        // shadow.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aConsultationToAnswerOpensItsDetailForAnswering() throws Exception {
        serveTwo();
        // The router's answer-question route produces the intent for `HealthyInquireActivity`.
        Intent intent = Views.routed(caller -> RouterHelper.getRouter().openAnswerQuestion(caller));
        Intent detail = tapTheConsultation(Robolectric.buildActivity(HealthyInquireActivity.class, intent).setup().get());
        assertEquals("h1", detail.getStringExtra("healthInquiryId"));
        // The to-answer list passes "slipping" as the value of the "slipping" extra.
        assertEquals("slipping", detail.getStringExtra("slipping"));
    }

    @Test
    public void aResolvedConsultationShowsItsPatientAndDiseasesAndOpensItsDetail() throws Exception {
        serveTwo();
        // The resolved route produces the intent for `HealthyInquireResolvedActivity`.
        Intent intent = Views.routed(caller -> RouterHelper.getRouter().openResolvedInquiries(caller));
        Intent detail = tapTheConsultation(Robolectric.buildActivity(HealthyInquireResolvedActivity.class, intent).setup().get());
        assertEquals("h1", detail.getStringExtra("healthInquiryId"));
        // The resolved list passes "Noslipping" under the same extra, which is what sets it apart
        // from the to-answer list.
        assertEquals("Noslipping", detail.getStringExtra("slipping"));
    }
}
