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

/** D26 my videos: the approved ones are listed, and one opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class MyVideoListTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void anApprovedVideoOpensItsDetail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SessionStore.getInstance().setToken("t");
        backend.serve("blobstore/video/list/user/v2", "[{\"id\": 5, \"title\": \"Heart sounds\", \"videoStatus\": \"APPROVED\"},"
                + " {\"id\": 6, \"title\": \"Lung sounds\", \"videoStatus\": \"APPROVED\"}]");
        Intent intent = RouterHelper.resolveRouteIntent(app, "personalCenter/myVideo/list");
        Activity screen = Robolectric.buildActivity(MyVideoListActivity.class, intent).setup().get();
        ViewPager pager = screen.findViewById(R.id.view_pager);
        assertEquals(0, pager.getCurrentItem());
        RecyclerView approved = pager.getChildAt(0).findViewById(R.id.rv);
        Await.until(() -> approved.getAdapter().getItemCount() >= 2);
        assertTrue(Views.rowTexts(approved).containsAll(Arrays.asList("Heart sounds", "Lung sounds")));

        Views.clickText(approved, "Lung sounds");
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals("6", detail.getStringExtra("videoId"));
    }
}
