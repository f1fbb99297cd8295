/*
 * Drives the inquiry form from a saved draft to the page of the sent inquiry. The draft pre-fills
 * the form. The test edits the symptom text and submits. It then launches the screen the form
 * started by hand and confirms there. The backend rule gives canned replies for the submit, detail
 * and append paths. At the end the test checks both the bottom bar of the resulting page and the
 * first body the form posted.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.common.base.net.TestBackend;
import com.common.base.util.support.CaseTagStore;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.Screens;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.SignIn;
import com.lorvario.dcloudnx.testing.Views;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Asking a doctor: once sent, the page shows the inquiry the server made of it, read by the id it answered. */
@RunWith(RobolectricTestRunner.class)
public class InquirySubmitTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void theSentInquiryIsShownAsTheServerMadeIt() throws Exception {
        SignIn.doctor("Ann");
        // The form fills its fields from this stored draft. Its content "Cough" is what the test
        // waits for, so the edit that follows replaces the draft's text rather than racing it.
        CaseTagStore.putValue("HEALTH_INQUIRE_u1", "{\"isSelf\":true,\"patientName\":\"Ann\",\"patientGender\":\"FEMALE\","
                + "\"patientAge\":30,\"patientAgeUnit\":\"y\",\"hospitalId\":\"h1\",\"hospitalName\":\"North Hospital\","
                + "\"inquiryDiseases\":[\"Asthma\"],\"content\":\"Cough\"}");
        // The submit reply carries only the id inq9, and the detail and append replies are served
        // under that id. The page can therefore only load the inquiry by the id the server
        // answered.
        backend.serve("csc/inquiries.answer", "{\"healthInquiryId\": \"inq9\"}");
        backend.serve("csc/inquiries/inq9", "{\"healthInquiryId\": \"inq9\", \"status\": \"PROCESSING\", \"hospitalName\": \"North Hospital\","
                + " \"content\": \"Cough at night\", \"creator\": {\"userId\": \"u1\", \"name\": \"Ann\"},"
                + " \"doctor\": {\"userId\": \"d1\", \"name\": \"Dr Lee\", \"imTargetId\": \"im-d1\"}}");
        backend.serve("csc/inquiries/append/inq9", "[]");
        Activity form = Screens.start(Screens.route("healthyRecord/createHealthyInquire"));
        EditText symptoms = form.findViewById(R.id.et_condition_description);
        // Waiting for the draft's value first means setText below runs after the draft has filled
        // the field.
        Await.until(() -> "Cough".equals(Views.text(symptoms)));
        symptoms.setText("Cough at night");
        Views.tap(form.findViewById(R.id.btn_submit));
        // Submitting only starts the next screen, so the intent is taken from the application's
        // queue of started activities and launched here.
        Activity screen = Screens.start(shadowOf(form.getApplication()).getNextStartedActivity());

        Views.clickText(screen.findViewById(R.id.include_bottom), screen.getString(R.string.submit_to_doctor));

        // The page now shows the sent inquiry, which its creator can add to.
        Await.until(() -> Views.texts(screen.findViewById(R.id.include_bottom)).contains(screen.getString(R.string.append_case_info)));
        // The first body recorded for csc/inquiries must carry the edited text "Cough at night",
        // not the draft's "Cough".
        assertEquals("Cough at night", new com.google.gson.JsonParser().parse(backend.stored("csc/inquiries"))
                .getAsJsonArray().get(0).getAsJsonObject().get("content").getAsString());
    }
}
