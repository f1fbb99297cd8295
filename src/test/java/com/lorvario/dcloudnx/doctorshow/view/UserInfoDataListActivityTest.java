/*
 * Opens a user's content list through the router with user id u9, name Dr Wang and type 2, and
 * serves that user's video list. It checks that the title joins the name and the video label, that
 * both titles load, and that tapping a row starts VideoDetailActivity with the row's id.
 */
package com.lorvario.dcloudnx.doctorshow.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.medicalscience.view.VideoDetailActivity;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** A user's content of one type (here videos), each opening its page. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoDataListActivityTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void theUsersVideosAreListedUnderTheirNameAndOpenThePlayer() throws Exception {
        SessionStore.getInstance().setToken("t");
        // The served path pairs u9 and v2 with the user id and the type 2 passed to the router
        // below.
        backend.serve("blobstore/video/list/u9/v2", "[{\"id\": 31, \"title\": \"Knee exam\"}, {\"id\": 32, \"title\": \"Hip exam\"}]");
        Intent intent = Views.routed(caller -> RouterHelper.getRouter().openUserContentList(caller, "u9", "Dr Wang", 2));
        Activity activity = Robolectric.buildActivity(UserInfoDataListActivity.class, intent).setup().get();
        View screen = activity.getWindow().getDecorView();
        // The title is the name followed directly by the localized video string, with no separator
        // between them.
        assertTrue(Views.texts(screen).contains("Dr Wang" + activity.getString(R.string.doctor_show_de_video)));
        RecyclerView rows = activity.findViewById(R.id.rv);
        Await.until(() -> Views.rowTexts(rows).containsAll(Arrays.asList("Knee exam", "Hip exam")));
        // Scrolling to position 0 and waiting until Knee exam is among the shown texts makes sure
        // that row exists as a view before clickText searches the screen for it.
        rows.scrollToPosition(0);
        Await.until(() -> Views.texts(rows).contains("Knee exam"));
        Views.clickText(screen, "Knee exam");
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        // The numeric id 31 from the served JSON reaches the player as the string "31".
        assertEquals("31", video.getStringExtra("videoId"));
    }
}
