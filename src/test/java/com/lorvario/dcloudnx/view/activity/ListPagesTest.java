/*
 * Covers three list screens against TestBackend. The notification catalogue is opened through the
 * router's openMessageList; research search and online tests are opened by route name. Each test
 * serves one endpoint, builds the screen on the router's intent, and waits for the RecyclerView
 * under the router's R.id.rv to fill. It then checks the rows, the search field, or the intent a
 * tap starts. The two catalogue tests differ only in the unread count passed in, which decides
 * whether the screen posts to the clean endpoint.
 */
package com.lorvario.dcloudnx.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.common.base.app.SessionStore;
import com.common.base.model.treatmentCenter.OnlineTest;
import com.common.base.net.TestBackend;
import com.galdalix.expert.re.view.EvaluationDeclareActivity;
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

import java.util.concurrent.TimeUnit;

/** List pages: a notification catalogue, research search, online tests. */
@RunWith(RobolectricTestRunner.class)
public class ListPagesTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void signIn() {
        // Set before each test, so every screen is built with a session token already in place.
        SessionStore.getInstance().setToken("t");
    }

    /** The screen's list, once the next frame has laid its rows out. */
    private static RecyclerView rows(android.app.Activity screen) {
        // Advancing the looper 20 ms lets the next frame lay out the adapter's rows before
        // findViewByPosition is used; the view is looked up again on each call.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        return screen.findViewById(com.lorvario.router.R.id.rv);
    }

    private static Intent catalogue(int unread) {
        RouterHelper.getRouter().openMessageList(RuntimeEnvironment.getApplication(), 3, "System notices", 12, unread);
        // The application context starts the screen, so the application's shadow holds the intent;
        // unread is the only argument the catalogue tests vary.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void notificationCatalogueListsItsMessagesAndMarksTheUnreadRead() throws Exception {
        // Two messages served; row 0 must show the first one's title and content.
        backend.serve("bdc/user/messages", "[{\"id\": \"m2\", \"title\": \"Account verified\", \"content\": \"Your licence was approved\"},"
                + " {\"id\": \"m1\", \"title\": \"Welcome\", \"content\": \"Start with your profile\"}]");
        NotificationListActivityV2 screen = Robolectric.buildActivity(NotificationListActivityV2.class, catalogue(2)).setup().get();

        Await.until(() -> rows(screen).getAdapter().getItemCount() >= 2);
        // findViewByPosition answers only rows that are laid out, so the idle in rows() matters
        // here.
        View first = rows(screen).getLayoutManager().findViewByPosition(0);
        assertEquals("Account verified", Views.text(first.findViewById(android.R.id.text1)));
        assertEquals("Your licence was approved", Views.text(first.findViewById(android.R.id.text2)));
        // With 2 unread, the screen must post to the clean endpoint; the poll waits until
        // TestBackend has stored a body for it.
        Await.until(() -> stored("bdc/user/messages/clean") != null);
    }

    @Test
    public void aCatalogueWithNothingUnreadIsNotCleaned() throws Exception {
        backend.serve("bdc/user/messages", "[{\"id\": \"m1\", \"title\": \"Welcome\", \"content\": \"Start\"}]");
        NotificationListActivityV2 screen = Robolectric.buildActivity(NotificationListActivityV2.class, catalogue(0)).setup().get();

        Await.until(() -> rows(screen).getAdapter().getItemCount() >= 1);
        // With nothing unread, no body is stored for clean even after the list has loaded.
        assertNull(backend.stored("bdc/user/messages/clean"));
    }

    @Test
    public void researchSearchListsTheResearchOfTheDiseaseTyped() throws Exception {
        backend.serve("apc/online_academic/available", "[{\"id\": 5, \"name\": \"Asthma control study\"}]");
        SearchResearchActivity screen = Robolectric.buildActivity(SearchResearchActivity.class,
                RouterHelper.resolveRouteIntent(RuntimeEnvironment.getApplication(), "search/research")).setup().get();
        RecyclerView rows = screen.findViewById(com.lorvario.router.R.id.rv);
        Await.until(() -> rows.getAdapter().getItemCount() == 1);

        android.view.ViewGroup title = screen.findViewById(com.lorvario.router.R.id.rl_title);
        // The search field is the title bar's last child; it must be shown and start no higher
        // than the bottom of xi_head.
        EditText search = (EditText) title.getChildAt(title.getChildCount() - 1);
        assertTrue(search.isShown() && search.getTop() >= screen.findViewById(com.lorvario.router.R.id.xi_head).getBottom());
        search.setText("asthma");
        // IME_ACTION_SEARCH delivers the same action as the keyboard's search key.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Await.until(() -> rows.getAdapter().getItemCount() == 1); // the search starts the list again, not appended
    }

    @Test
    public void onlineTestsAreListedAndATapOpensTheTestsDeclaration() throws Exception {
        // One paper, wrapped in examinationPaper; its paperId of 4 must reach the declaration
        // screen inside the OnlineTest extra.
        backend.serve("tsc/examination_paper/visible/list",
                "[{\"examinationPaper\": {\"paperId\": 4, \"paperName\": \"Sleep quality\", \"describe\": \"Ten questions\"}}]");
        OnlineTestActivity screen = Robolectric.buildActivity(OnlineTestActivity.class,
                RouterHelper.resolveRouteIntent(RuntimeEnvironment.getApplication(), "treatmentCenter/onlineTest")).setup().get();
        Await.until(() -> rows(screen).getAdapter().getItemCount() >= 1);

        View row = rows(screen).getLayoutManager().findViewByPosition(0);
        assertEquals("Sleep quality", Views.text(row.findViewById(android.R.id.text1)));
        assertEquals("Ten questions", Views.text(row.findViewById(android.R.id.text2)));
        // tap goes through seen, so the whole row must be visible in the window before it is
        // tapped.
        Views.tap(row);
        Intent declare = shadowOf(screen).getNextStartedActivity();
        assertEquals(EvaluationDeclareActivity.class.getName(), declare.getComponent().getClassName());
        assertEquals(4, ((OnlineTest) declare.getSerializableExtra("onlineTest")).examinationPaper.paperId);
    }

    /**
     * Turns the checked IOException into an AssertionError so that stored can run inside the Await
     * lambda.
     */
    private String stored(String path) {
        try {
            return backend.stored(path);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
