package com.lorvario.dcloudnx.peoplecenter.setting.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** D6 the help and feedback hub, D7 my help questions, D8 my feedback list. */
@RunWith(RobolectricTestRunner.class)
public class HelpAndFeedbackTest {
    @Rule
    public TestBackend backend = new TestBackend();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        SessionStore.getInstance().setToken("t");
    }

    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The list of the screen's fragment (the help screen's own layout holds another, empty one). */
    private static RecyclerView listOf(Activity screen) {
        RecyclerView list = ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(0)
                .getView().findViewById(R.id.rv);
        Await.until(() -> list.getChildCount() > 0);
        return list;
    }

    @Test
    public void theHubOpensHelpAndFeedback() throws Exception {
        Activity hub = open(RouterHelper.resolveRouteIntent(app, "personalCenter/helpAndFeedback"));
        hub.findViewById(R.id.ll_help).performClick();
        assertEquals(HelpListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        ShadowLooper.idleMainLooper();
        hub.findViewById(R.id.ll_feedback).performClick();
        assertEquals(FeedBackActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // ButterKnife takes clicks again only once the main looper has run after one.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aQuestionOpensFromTheListAndClosingItMarksItResolved() throws Exception {
        backend.serve("bdc/issues_and_assistance", "[{\"issueId\": \"h1\", \"title\": \"Export a case\", "
                + "\"issueStatus\": \"UNRESOLVED\", \"content\": \"From the record page?\"}]");
        Activity list = open(RouterHelper.resolveRouteIntent(app, "personalCenter/help"));
        RecyclerView rows = listOf(list);
        assertEquals("Export a case", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_question)).getText().toString());
        assertEquals(app.getString(R.string.people_center_unresolved),
                ((TextView) rows.getChildAt(0).findViewById(R.id.tv_type)).getText().toString());

        rows.getChildAt(0).performClick();
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        assertEquals("h1", detailIntent.getStringExtra("id"));
        Activity detail = open(detailIntent);
        Await.until(() -> "Export a case".equals(((TextView) detail.findViewById(R.id.tv_title)).getText().toString()));
        assertEquals("From the record page?", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());

        detail.findViewById(R.id.tv_question_resolved).performClick();
        Await.until(() -> shadowOf(app).getLatestPopupWindow() != null);
        PopupWindow confirm = shadowOf(app).getLatestPopupWindow();
        confirm.getContentView().findViewById(R.id.rightBtn).performClick();
        Await.until(detail::isFinishing);
        assertTrue(backend.stored("bdc/issues_and_assistance/close") != null);

        shadowOf(list).receiveResult(detailIntent, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        Await.until(() -> app.getString(R.string.people_center_resolved).equals(
                ((TextView) rows.getChildAt(0).findViewById(R.id.tv_type)).getText().toString()));
    }

    @Test
    public void myFeedbackIsListed() throws Exception {
        backend.serve("bdc/feedback", "[{\"content\": \"The list is slow\", \"createTime\": \"2026-12-01 10:00:00\"}]");
        Activity screen = open(RouterHelper.resolveRouteIntent(app, "mine/feedbackList"));
        RecyclerView rows = listOf(screen);
        Await.until(() -> rows.findViewById(R.id.tv_feedback_content) != null);
        assertTrue(((TextView) rows.findViewById(R.id.tv_feedback_content)).getText().toString().contains("The list is slow"));
    }
}
