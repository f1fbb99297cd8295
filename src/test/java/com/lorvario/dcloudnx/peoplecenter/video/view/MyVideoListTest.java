/*
 * Opens the my-videos list with two approved videos served and waits for them to load into the
 * first page's list. It then taps one and checks the detail intent, and taps the upload button and
 * checks the page it opens. Both navigations are read from the application's queue of started
 * activities, in the order they were started.
 */
package com.lorvario.dcloudnx.peoplecenter.video.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.common.base.view.widget.FloatingButton;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** My videos: the approved ones are listed, one opens its detail, and the labelled button opens the upload page. */
@RunWith(RobolectricTestRunner.class)
public class MyVideoListTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void anApprovedVideoOpensItsDetail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SessionStore.getInstance().setToken("t");
        // Both videos are APPROVED, so both are expected on the approved page.
        backend.serve("blobstore/video/list/user/v2", "[{\"id\": 5, \"title\": \"Heart sounds\", \"videoStatus\": \"APPROVED\"},"
                + " {\"id\": 6, \"title\": \"Lung sounds\", \"videoStatus\": \"APPROVED\"}]");
        Intent intent = RouterHelper.resolveRouteIntent(app, "personalCenter/myVideo/list");
        Activity screen = Robolectric.buildActivity(MyVideoListActivity.class, intent).setup().get();
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // The list opens on page 0.
        assertEquals(0, pager.getCurrentItem());
        // The pager's first child holds the list for that page.
        RecyclerView approved = pager.getChildAt(0).findViewById(R.id.rv);
        // Rows arrive after the request answers, so the test waits until at least both served rows
        // are bound.
        Await.until(() -> approved.getAdapter().getItemCount() >= 2);
        assertTrue(Views.rowTexts(approved).containsAll(Arrays.asList("Heart sounds", "Lung sounds")));

        Views.clickText(approved, "Lung sounds");
        Intent detail = shadowOf(app).getNextStartedActivity();
        // The id is served as the number 6 but is passed to the detail screen as the string "6".
        assertEquals("6", detail.getStringExtra("videoId"));

        FloatingButton upload = screen.findViewById(R.id.fb_action);
        assertTrue(Views.texts(upload).contains(app.getString(R.string.people_center_label_upload)));
        // The tap goes to the button inside the FloatingButton, not to the wrapper view whose text
        // was checked.
        Views.tap(upload.getButton());
        // The upload page is recognised by the "title" extra of the next started activity.
        assertEquals(app.getString(R.string.people_center_title_upload), shadowOf(app).getNextStartedActivity().getStringExtra("title"));
    }
}
