/*
 * Tests the help and feedback hub, the help question list with its detail screen, and the feedback
 * list. Screens are built by reflection from router intents or from intents they start. The shared
 * helpers find the fragment's list and wait for its rows. They also open a question, leaving its
 * request in the queue so the test can hand the detail's result back to the list. The tests check
 * the served texts, the resolving flow, a reply posted from a popup and feedback with its replies.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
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
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** The help and feedback hub, my help questions, my feedback list. */
@RunWith(RobolectricTestRunner.class)
public class HelpAndFeedbackTest {
    @Rule
    public TestBackend backend = new TestBackend();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        // Every test needs a signed-in session, so the token is set before each one.
        SessionStore.getInstance().setToken("t");
    }

    private static Activity open(Intent intent) throws Exception {
        // The intent must carry an explicit component; its class name is loaded and checked to be
        // an Activity before the screen is built.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The list of the screen's fragment (the help screen's own layout holds another, empty one), once it has two rows. */
    private static RecyclerView listOf(Activity screen) {
        // get(0) needs the screen's list fragment to be first in the fragment manager.
        RecyclerView list = ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(0)
                .getView().findViewById(R.id.rv);
        // Waiting for at least two rows means both served items are bound; a list with fewer rows
        // would time out here.
        Await.until(() -> list.getAdapter().getItemCount() >= 2);
        return list;
    }

    private static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    @Test
    public void theHubOpensHelpAndFeedback() throws Exception {
        Activity hub = open(RouterHelper.resolveRouteIntent(app, "personalCenter/helpAndFeedback"));
        Views.clickText(root(hub), app.getString(R.string.people_center_question_help));
        // getNextStartedActivity removes the intent it returns, so the second check sees only the
        // intent started by the second click.
        assertEquals(HelpListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        Views.clickText(root(hub), app.getString(R.string.people_center_opinion_feedback));
        assertEquals(FeedBackActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps the question at the position once its row is scrolled into view (a row may fill the list's height). */
    private Activity openQuestion(RecyclerView rows, int position, Activity list, String title) throws Exception {
        rows.scrollToPosition(position);
        // Idling the looper for 100 ms lets the scroll lay out the row before clickText looks for
        // its title.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Views.clickText(rows, title);
        // peek leaves the request in the queue, so the caller can still take its intent for a
        // later receiveResult.
        return open(shadowOf(list).peekNextStartedActivityForResult().intent);
    }

    @Test
    public void aQuestionOpensFromTheListAndClosingItMarksItResolved() throws Exception {
        // The first question is unresolved and carries content plus two responses, one typed
        // ANSWER and one with no type; the second is already resolved.
        backend.serve("bdc/issues_and_assistance", "[{\"issueId\": \"h1\", \"title\": \"Export a case\", "
                + "\"issueStatus\": \"UNRESOLVED\", \"content\": \"From the record page?\", \"issueResponseDTO\": "
                + "[{\"content\": \"Use the share button\", \"contentType\": \"ANSWER\"}, {\"content\": \"Found it\"}]},"
                + " {\"issueId\": \"h2\", \"title\": \"Change my hospital\", \"issueStatus\": \"RESOLVED\"}]");
        Activity list = open(RouterHelper.resolveRouteIntent(app, "personalCenter/help"));
        RecyclerView rows = listOf(list);
        assertTrue(Views.rowTexts(rows).containsAll(Arrays.asList("Export a case", app.getString(R.string.people_center_unresolved),
                "Change my hospital", app.getString(R.string.people_center_resolved))));

        Activity detail = openQuestion(rows, 0, list, "Export a case");
        // This removes the same request that openQuestion peeked at, and keeps its intent for
        // receiveResult below.
        Intent detailIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        Await.until(() -> Views.texts(root(detail)).containsAll(Arrays.asList("Export a case", "From the record page?")));
        // The rows are joined with "|" and the pattern needs the answer before "Found it", so the
        // responses must keep their served order.
        assertTrue(String.join("|", Views.rowTexts(detail.findViewById(R.id.rv))).matches(".*Use the share button.*Found it.*"));

        Views.clickText(root(detail), app.getString(R.string.people_center_confirm_question_is_solved));
        Await.until(() -> shadowOf(app).getLatestPopupWindow() != null);
        // rightBtn confirms in the popup that the question is solved, and this closes the detail.
        Views.tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rightBtn));
        Await.until(detail::isFinishing);
        // A non-null body at the close path proves the close request was sent.
        assertTrue(backend.stored("bdc/issues_and_assistance/close") != null);

        shadowOf(list).receiveResult(detailIntent, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        // The detail's result is handed back to the list; the first row's label must become
        // resolved, which makes two resolved rows out of two.
        Await.until(() -> Views.rowTexts(rows).stream().filter(app.getString(R.string.people_center_resolved)::equals).count() == 2);
    }

    @Test
    public void aReplyIsSentAndShownUnderTheQuestion() throws Exception {
        backend.serve("bdc/issues_and_assistance", "[{\"issueId\": \"h1\", \"title\": \"Export a case\", \"issueStatus\": \"UNRESOLVED\"},"
                + " {\"issueId\": \"h2\", \"title\": \"Change my hospital\", \"issueStatus\": \"UNRESOLVED\"}]");
        Activity list = open(RouterHelper.resolveRouteIntent(app, "personalCenter/help"));
        Activity detail = openQuestion(listOf(list), 1, list, "Change my hospital");
        Await.until(() -> Views.texts(root(detail)).contains("Change my hospital"));

        Views.clickText(root(detail), app.getString(R.string.common_reply_button));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.et).findViewById(R.id.et_limit)).setText("It is in the profile");
        Views.clickText(popup.getContentView(), app.getString(R.string.people_center_label_submit));
        RecyclerView replies = detail.findViewById(R.id.rv);
        // The served question has no responses, so a single row here can only be the new reply.
        Await.until(() -> replies.getAdapter().getItemCount() == 1);
        assertTrue(String.join("", Views.rowTexts(replies)).contains("It is in the profile"));
        // The body posted to the response path must contain the question's issueId "h2".
        assertTrue(backend.stored("bdc/issues_and_assistance/response_issues").contains("h2"));
    }

    @Test
    public void myFeedbackIsListedWithItsReplies() throws Exception {
        // One feedback item has a reply and the other none, so the list is checked both ways.
        backend.serve("bdc/feedback", "[{\"content\": \"The list is slow\", \"createTime\": \"2026-12-01 10:00:00\","
                + " \"reply\": [{\"replyContent\": \"Fixed in the next version\"}]}, {\"content\": \"Add a dark theme\"}]");
        Activity screen = open(RouterHelper.resolveRouteIntent(app, "mine/feedbackList"));
        String shown = String.join("|", Views.rowTexts(listOf(screen)));
        for (String text : Arrays.asList("The list is slow", "Fixed in the next version", "Add a dark theme")) {
            // The joined text is the failure message, so a failed check shows everything the rows
            // held.
            assertTrue(shown, shown.contains(text));
        }
    }
}
