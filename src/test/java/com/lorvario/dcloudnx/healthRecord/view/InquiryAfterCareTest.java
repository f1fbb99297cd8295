/*
 * Covers the two steps that follow an inquiry or special case. Evaluation loads the served labels,
 * sends the tapped ones with the case id to csc/cases/service_assessment, and feedback sends the
 * chosen effect and trimmed words to the inquiry's place_feedback path. Both tests start the
 * screen from the intent a router call recorded on a plain caller Activity, and read the first
 * kept post through stored().
 */
package com.lorvario.dcloudnx.healthRecord.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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

/** After an inquiry or special case: evaluating the service, writing feedback. */
@RunWith(RobolectricTestRunner.class)
public class InquiryAfterCareTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void signIn() {
        // The token is set before each test so the screens start with a session already in the
        // store.
        SessionStore.getInstance().setToken("t");
    }

    @Test
    public void evaluationSendsTheChosenOptionsForTheCase() throws Exception {
        backend.serve("bdc/global_setting/case/comment_label", "[\"Kind\", \"Slow\", \"Clear\"]");
        Activity caseScreen = Robolectric.buildActivity(Activity.class).setup().get();
        RouterHelper.getRouter().toEvaluate(caseScreen, "c9");
        Activity screen = Screens.start(shadowOf(caseScreen).getNextStartedActivity());

        View root = screen.getWindow().getDecorView();
        // The labels arrive from the served path, so the test waits until all three are shown
        // before tapping.
        Await.until(() -> Views.texts(root).containsAll(Arrays.asList("Kind", "Slow", "Clear")));
        Views.clickText(root, "Kind");
        Views.clickText(root, "Clear");
        Views.clickText(root, screen.getString(R.string.common_submit));

        Await.until(() -> stored("csc/cases/service_assessment") != null);
        JsonObject sent = stored("csc/cases/service_assessment");
        // The tapped labels are joined by "、"; tapping Kind and Clear gives "Kind、Clear", and
        // Slow, not tapped, is left out.
        assertEquals("Kind、Clear", sent.get("assessment").getAsString());
        assertEquals("c9", sent.get("caseId").getAsString());
    }

    @Test
    public void feedbackSendsTheEffectAndTheWordsForTheInquiry() throws Exception {
        Activity inquiry = Robolectric.buildActivity(Activity.class).setup().get();
        // Inquiry id "i5" and request code 3; the form is opened for a result.
        RouterHelper.getRouter().openWriteInquiryFeedback(inquiry, "i5", 3);
        Activity screen = Screens.start(shadowOf(inquiry).getNextStartedActivityForResult().intent);

        // Choosing the ok response is what makes "effective" true in the sent feedback.
        Views.tap(screen.findViewById(R.id.tv_patient_response_ok));
        ((EditText) screen.findViewById(R.id.et_feedback_reason)).setText(" Much better now ");
        Views.tap(screen.findViewById(R.id.tv_feedback_submit));

        Await.until(() -> screen.isFinishing());
        // The feedback path is built from the inquiry id, so "i5" must appear in it.
        JsonObject sent = stored("csc/inquiries/i5/place_feedback");
        JsonObject feedback = sent.getAsJsonObject("feedback");
        assertTrue(feedback.get("effective").getAsBoolean());
        assertEquals("Much better now", feedback.get("reaction").getAsString());
    }

    /**
     * Returns the first element of the kept JSON array as an object, or null when nothing is
     * stored, so it can serve both as a wait condition and as the value checked; IOException
     * becomes an AssertionError.
     */
    private JsonObject stored(String path) {
        try {
            String json = backend.stored(path);
            return json == null ? null : new JsonParser().parse(json).getAsJsonArray().get(0).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
