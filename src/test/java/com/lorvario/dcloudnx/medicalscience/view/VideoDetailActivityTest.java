/*
 * Robolectric tests open the video detail screen through the router and check its title, album
 * list, description and watch trace. Each test stubs the video detail, and one also stubs the
 * album list, before building the activity. Rendering is asynchronous, so Await polls the screen
 * text. After the activity is paused, the first test polls traced() until the stored watch trace
 * names the video.
 */
package com.lorvario.dcloudnx.medicalscience.view;

import static org.junit.Assert.assertTrue;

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
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.UncheckedIOException;

/** A video plays through the player once its detail and play auth are in; a plain-text description shows under its title. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest {
    /**
     * Supplies the stubbed video and album replies and keeps what the screen sends, which traced()
     * reads back.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void theVideoPlaysAndItsWatchIsTraced() throws Exception {
        SessionStore.getInstance().setToken("t");
        // The detail names Dr Wang as the owner while the album entry for the same id names Dr Li,
        // so the album check below passes only if album rows show their own author.
        backend.serve("blobstore/video", "[{\"id\": 8, \"name\": \"Heart sounds\", \"aliVideoId\": \"a8\", \"playAuth\": \"p8\","
                + " \"ownerDetail\": {\"name\": \"Dr Wang\"}}]");
        backend.serve("blobstore/video/album_videos/8", "[{\"id\": 8, \"name\": \"Heart sounds\", \"ownerDetail\": {\"name\": \"Dr Li\"}}, {\"id\": 9, \"name\": \"Lung sounds\"}]");
        // Views.routed hands back the intent the router builds for video 8, so the activity starts
        // exactly as the app would start it.
        Intent intent = Views.routed(caller -> RouterHelper.getRouter().openVideoDetail(caller, "8", null));
        ActivityController<VideoDetailActivity> controller = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup();
        View screen = controller.get().findViewById(android.R.id.content);
        Await.until(() -> Views.texts(screen).contains("Heart sounds"));
        // Each video of the album names its author under its title.
        View album = controller.get().findViewById(R.id.rv_album);
        // tv_author is null until the album's first row is bound, so the null check has to come
        // before the text lookup.
        Await.until(() -> album.findViewById(R.id.tv_author) != null && Views.texts(album.findViewById(R.id.tv_author)).contains("Dr Li"));

        // On a mobile network the video waits for a tap on its cover.
        Views.tap(controller.get().findViewById(com.lorvario.dcloudnx.medicalscience.R.id.video_view));
        // The trace is expected only once the screen pauses, so the wait starts after pause().
        controller.pause();
        // Spaces are stripped so the match holds however the JSON is spaced; the id is matched as
        // a number, without quotes.
        Await.until(() -> traced().replace(" ", "").contains("\"videoId\":8"));
    }

    @Test
    public void aPlainTextDescriptionIsShownUnderTheTitle() throws Exception {
        SessionStore.getInstance().setToken("t");
        // The description is plain text with no markup, and it has to appear as given.
        backend.serve("blobstore/video", "[{\"id\": 8, \"name\": \"Heart sounds\", \"description\": \"Listen at the apex\"}]");
        Intent intent = Views.routed(caller -> RouterHelper.getRouter().openVideoDetail(caller, "8", null));
        View screen = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get().findViewById(android.R.id.content);
        Await.until(() -> Views.texts(screen).contains("Heart sounds"));
        assertTrue(Views.texts(screen).contains("Listen at the apex"));
    }

    /**
     * Gives an empty string until a trace is stored, so the contains check keeps failing until the
     * trace arrives instead of throwing.
     */
    private String traced() {
        try {
            String trace = backend.stored("blobstore/video_live_video_watch/trace_video");
            return trace == null ? "" : trace;
        } catch (IOException e) {
            // Wrapped unchecked because traced() is called from inside the Await lambda.
            throw new UncheckedIOException(e);
        }
    }
}
