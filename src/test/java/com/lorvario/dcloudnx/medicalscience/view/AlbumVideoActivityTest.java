/*
 * Checks that an album screen, opened through the router with album id "a1", shows the album name,
 * lists its videos and opens the player for the tapped one. The backend serves one album with two
 * videos. The test waits for the header name and then for both video names in the list. Tapping a
 * name must start `VideoDetailActivity` with that video's id.
 */
package com.lorvario.dcloudnx.medicalscience.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.medicalscience.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** A video album, its videos opening the player. */
@RunWith(RobolectricTestRunner.class)
public class AlbumVideoActivityTest {
    /**
     * Serves canned JSON per backend path and records what the app sends.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void anAlbumListsItsVideosAndOpensTheChosenOne() throws Exception {
        SessionStore.getInstance().setToken("t");
        // The second video has no `duration`, so its row must still render without one.
        backend.serve("blobstore/video/album", "[{\"albumId\": \"a1\", \"albumName\": \"Cardiology basics\","
                + " \"albumVideos\": [{\"videoId\": 5, \"videoName\": \"ECG reading\", \"duration\": 90}, {\"videoId\": 6, \"videoName\": \"Echo basics\"}]}]");
        // `Views.routed` runs the router call with a caller and returns the intent it started.
        Intent intent = Views.routed(caller -> RouterHelper.getRouter().openAlbum(caller, "a1"));
        Activity activity = Robolectric.buildActivity(AlbumVideoActivity.class, intent).setup().get();
        // The album loads asynchronously, so the test waits for its name in the header text view.
        Await.until(() -> "Cardiology basics".equals(Views.text(activity.findViewById(R.id.tv_video_name))));

        View videos = activity.findViewById(R.id.rv_album);
        Await.until(() -> Views.texts(videos).containsAll(Arrays.asList("ECG reading", "Echo basics")));
        // Clicks the view whose text is "ECG reading".
        Views.clickText(videos, "ECG reading");
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        // The numeric `videoId` 5 from the JSON is passed as the string extra "5".
        assertEquals("5", video.getStringExtra("videoId"));
    }
}
