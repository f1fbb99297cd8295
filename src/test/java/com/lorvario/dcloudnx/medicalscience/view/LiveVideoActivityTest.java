/*
 * Checks a live stream. The router opens live video 21, the backend serves it as started with two
 * stream qualities, and the test waits for the title. The activity is then paused through its
 * controller. A watch trace naming live video 21 must reach the backend after the pause. `traced`
 * reads the recorded trace request, or an empty string if none was sent.
 */
package com.lorvario.dcloudnx.medicalscience.view;

import android.content.Intent;
import android.view.View;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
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

/** A started live stream plays through the player and the watch is traced. */
@RunWith(RobolectricTestRunner.class)
public class LiveVideoActivityTest {
    /**
     * Serves canned JSON per backend path and records what the app sends.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void aStartedLivePlaysAndItsWatchIsTraced() throws Exception {
        SessionStore.getInstance().setToken("t");
        // Status STARTED with SD and HD RTMP streams is the case where the stream goes to the
        // player.
        backend.serve("blobstore/live_video/21", "{\"id\": 21, \"title\": \"Stroke care live\", \"status\": \"STARTED\","
                + " \"playStreamInfo\": {\"rtmpStreams\": [{\"url\": \"rtmp://sd\", \"standard\": \"SD\"}, {\"url\": \"rtmp://hd\", \"standard\": \"HD\"}]}}");
        Intent intent = Views.routed(caller -> RouterHelper.getRouter().openLiveDetail(caller, "21"));
        // The controller is kept, not just the activity, so the test can drive the pause later.
        ActivityController<LiveVideoActivity> controller = Robolectric.buildActivity(LiveVideoActivity.class, intent).setup();
        View screen = controller.get().findViewById(android.R.id.content);
        // The detail loads asynchronously, so the test waits for the title to show.
        Await.until(() -> Views.texts(screen).contains("Stroke care live"));

        // The watch trace is expected only once the screen is paused.
        controller.pause();
        // Spaces are stripped so `"liveVideoId": 21` matches however the JSON is spaced.
        Await.until(() -> traced().replace(" ", "").contains("\"liveVideoId\":21"));
    }

    /**
     * Returns "" when nothing has been recorded, so `contains` can be called safely while polling.
     * The checked `IOException` is rethrown as `UncheckedIOException` so the await lambda can call
     * this method.
     */
    private String traced() {
        try {
            String trace = backend.stored("blobstore/video_live_video_watch/trace_live_video");
            return trace == null ? "" : trace;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
