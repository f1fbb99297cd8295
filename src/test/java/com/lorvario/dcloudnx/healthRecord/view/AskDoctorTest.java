/*
 * Seeds a saved inquiry draft, opens the create-inquiry form, edits the symptoms and submits to
 * the preview screen. From the preview it sends the inquiry, then reads back the body stored for
 * the inquiries endpoint. The check is that the request holds both the edited content and the
 * hospital id that came only from the draft. The wait for Cough on the form shows that the draft
 * stored under HEALTH_INQUIRE_u1 was loaded for the user SignIn.doctor sets up.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.common.base.net.TestBackend;
import com.common.base.util.support.CaseTagStore;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.Screens;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.SignIn;
import com.lorvario.dcloudnx.testing.Views;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Asking a doctor: the form, continued from its draft, is previewed and then sent as a new inquiry. */
@RunWith(RobolectricTestRunner.class)
public class AskDoctorTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void signIn() {
        SignIn.doctor("Ann");
    }

    @Test
    public void filledFormIsPreviewedAndSentToTheDoctor() throws Exception {
        CaseTagStore.putValue("HEALTH_INQUIRE_u1", "{\"isSelf\":true,\"patientName\":\"Ann\",\"patientGender\":\"FEMALE\","
                + "\"patientAge\":30,\"patientAgeUnit\":\"y\",\"hospitalId\":\"h1\",\"hospitalName\":\"North Hospital\","
                + "\"inquiryDiseases\":[\"Asthma\"],\"content\":\"Cough\"}");
        Activity form = Screens.start(Screens.route("healthyRecord/createHealthyInquire"));
        EditText symptoms = form.findViewById(R.id.et_condition_description);
        // The draft loads asynchronously, so the symptoms are replaced only after Cough has
        // appeared; setting them earlier would race the loaded value.
        Await.until(() -> "Cough".equals(Views.text(symptoms)));
        symptoms.setText("Cough at night");

        Views.tap(form.findViewById(R.id.btn_submit));
        Intent preview = shadowOf(form.getApplication()).getNextStartedActivity();
        assertEquals(HealthInquireShowActivity.class.getName(), preview.getComponent().getClassName());
        // The preview intent captured from the form has to be started explicitly, since
        // Robolectric records started activities but does not launch them.
        Activity screen = Screens.start(preview);
        // The submit label is searched for only inside the include_bottom bar, so matching text
        // elsewhere on the preview is not clicked.
        Views.clickText(screen.findViewById(R.id.include_bottom), screen.getString(R.string.submit_to_doctor));

        Await.until(() -> sent() != null);
        JsonObject sent = sent();
        assertEquals("Cough at night", sent.get("content").getAsString());
        // h1 was never typed on the form, so finding it in the request shows the draft's fields
        // are carried through the preview.
        assertEquals("h1", sent.get("hospitalId").getAsString());
    }

    /**
     * Returns the first object of the JSON array stored for csc/inquiries, or null while nothing
     * is stored, which lets it serve as the poll condition above. An IOException fails the test.
     */
    private JsonObject sent() {
        try {
            String json = backend.stored("csc/inquiries");
            return json == null ? null : new JsonParser().parse(json).getAsJsonArray().get(0).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
