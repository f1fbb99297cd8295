/*
 * Drives the write-question and write-feedback screens the way a user would. Each test opens a
 * screen by its route, types into it and checks when submit is enabled, then submits. It waits for
 * and confirms the success popup, reads back the body the backend rule stored for the request
 * path, and checks the result the activity set before finishing. The body is read only after the
 * popup is confirmed, so it is read once the screen has reported success. The only shared state is
 * the backend rule and the session token set before each test.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Write a help question and write feedback: what is sent, and the result the caller gets. */
@RunWith(RobolectricTestRunner.class)
public class WriteHelpAndFeedbackTest {
    /**
     * JUnit builds a new test instance per test method, so each test gets its own backend rule;
     * saved() reads back from it what the screen sent to a path.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Runs before every test, so each screen opens with a session token already in the store.
     */
    @Before
    public void signIn() {
        SessionStore.getInstance().setToken("t");
    }

    /**
     * Resolves the route through the router into an explicit intent, loads the activity class its
     * component names and builds it with setup() (created, started and resumed). An intent with no
     * component throws a NullPointerException here, and a class that is not an Activity fails in
     * asSubclass.
     */
    private static Activity open(String route) throws Exception {
        Intent intent = RouterHelper.resolveRouteIntent(RuntimeEnvironment.getApplication(), route);
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void typeInto(Activity screen, int id, String text) {
        // The id is either the EditText itself or a wrapper view whose field is R.id.et_limit
        // inside it; anything else fails the cast.
        EditText field = screen.findViewById(id) instanceof EditText ? (EditText) screen.findViewById(id)
                : (EditText) screen.findViewById(id).findViewById(R.id.et_limit);
        field.setText(text);
    }

    private JsonObject saved(String path) throws Exception {
        // The stored body is parsed as a JSON array and only its first element is checked; an
        // empty array throws IndexOutOfBoundsException.
        return new JsonParser().parse(backend.stored(path)).getAsJsonArray().get(0).getAsJsonObject();
    }

    /** Confirms the success popup the screen shows, as the user would. */
    private static void confirmPopup(Activity screen, int messageId) {
        // The popup appears only after the submit request has been answered, so the test waits for
        // it rather than reading it at once.
        Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(screen.getString(messageId), Views.text(popup.getContentView().findViewById(R.id.message_content)));
        // Tapping the left button is the confirmation; the callers then expect the activity to be
        // finishing with its result set.
        Views.tap(popup.getContentView().findViewById(R.id.leftBtn));
    }

    @Test
    public void aQuestionIsSentWithItsTitleAndTheCallerHearsItSucceeded() throws Exception {
        Activity screen = open("personalCenter/writeQuestion");
        // A title of spaces only must leave submit disabled, so blank text counts as empty.
        typeInto(screen, R.id.et_question, "   ");
        assertFalse(screen.findViewById(R.id.tv_submit).isEnabled());
        // The padded title is expected back trimmed in the stored "title" field.
        typeInto(screen, R.id.et_question, "  How do I export a case?  ");
        typeInto(screen, R.id.et_detail, "From the record page");
        assertTrue(screen.findViewById(R.id.tv_submit).isEnabled());
        Views.tap(screen.findViewById(R.id.tv_submit));

        confirmPopup(screen, R.string.people_center_commit_question_success_hint);
        JsonObject saved = saved("bdc/issues_and_assistance");
        assertEquals("How do I export a case?", saved.get("title").getAsString());
        assertEquals("From the record page", saved.get("content").getAsString());
        ShadowActivity shadow = shadowOf(screen);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The default of false means a missing extra fails the check as well as a false one.
        assertTrue(shadow.getResultIntent().getBooleanExtra(WriteQuestionActivity.SUBMIT_SUCCESS_EXTRA, false));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void feedbackIsSentTrimmedAndHandedBackToTheCaller() throws Exception {
        Activity screen = open("writeFeedback");
        typeInto(screen, R.id.et_feedback, "   ");
        assertFalse(screen.findViewById(R.id.tv_submit).isEnabled());
        typeInto(screen, R.id.et_feedback, " The list is slow ");
        // The counter counts the untrimmed text: one space, 16 characters for "The list is slow"
        // and one space give 18, out of a limit of 300.
        assertTrue(Views.texts(screen.getWindow().getDecorView()).contains("18/300"));
        // Submit is found by its label text rather than by id.
        Views.clickText(screen.getWindow().getDecorView(), screen.getString(R.string.people_center_label_submit));

        confirmPopup(screen, R.string.people_center_feedback_commit_success_hint);
        // The feedback was typed with a space on each side and is expected back trimmed.
        assertEquals("The list is slow", saved("bdc/feedback").get("content").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().hasExtra(WriteFeedbackActivity.FEEDBACK_KEY));
        assertTrue(screen.isFinishing());
    }
}
