/*
 * Checks the video upload screen, opened through the router with the title "Knee exam" and three
 * more arguments. The first test writes a 40 KiB file, starts a local HTTP server as the upload
 * target, and stubs the upload auth and its refresh. The server accepts a body only when the
 * Authorization header is the renewed auth, so the file arrives only if the activity refreshes
 * after the first refusal. The test picks the file through a faked pick result, submits, waits for
 * the screen to finish, and checks the bytes, progress, saved metadata and toast. The second test
 * submits with nothing picked and expects a prompt and no auth request.
 */
package com.lorvario.dcloudnx.medicalscience.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvario.dcloudnx.medicalscience.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;

import com.lorvario.router.navigation.RouterHelper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

/** Publishing a video picked from the device. */
@RunWith(RobolectricTestRunner.class)
public class VodUploadActivityTest {
    /**
     * Serves canned JSON per backend path and records what the app sends.
     */
    @Rule
    public TestBackend backend = new TestBackend();
    /**
     * Creates a scratch directory for the video file and removes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The third argument, "c1", is what the saved auth request later reports as `companyId`.
     */
    private static VodUploadActivity open() {
        Intent intent = Views.routed(caller -> RouterHelper.getRouter().openVodUpload(caller, "Knee exam", "c1", "d1", "Dr Li"));
        return Robolectric.buildActivity(VodUploadActivity.class, intent).setup().get();
    }

    @Test
    public void aPickedVideoIsUploadedToTheAddressItsAuthNamesRenewingAnExpiredToken() throws Exception {
        SessionStore.getInstance().setToken("t");
        // 40 KiB of the byte 7, so the final comparison covers every byte of a non-trivial upload.
        byte[] content = new byte[40 * 1024];
        Arrays.fill(content, (byte) 7);
        File video = folder.newFile("clip.mp4");
        Files.write(video.toPath(), content);
        // The upload's receiving end takes only the renewed token and refuses others as expired.
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        // Binds to loopback on port 0 so the system picks a free port. A backlog of 0 means the
        // system default.
        HttpServer vod = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The context "/" receives every request path, including "/v1/clip.mp4".
        vod.createContext("/", exchange -> {
            // The body is always read in full, even from requests that will be refused.
            byte[] body = readAll(exchange.getRequestBody());
            boolean renewed = "renewed".equals(exchange.getRequestHeaders().getFirst("Authorization"));
            if (renewed) {
                // Only bodies sent with the renewed auth are kept. So if the file were accepted
                // twice, `received` would hold it twice and the final equality would fail.
                received.write(body);
            }
            // 403 refuses requests with any other auth, such as "first". A length of -1 sends no
            // response body.
            exchange.sendResponseHeaders(renewed ? 200 : 403, -1);
            exchange.close();
        });
        vod.start();
        // The upload address uses the port the system actually assigned.
        String address = "http://127.0.0.1:" + vod.getAddress().getPort() + "/v1/clip.mp4";
        // The first auth is "first", which the server refuses. So the upload can only succeed
        // after a call to the refresh endpoint returns "renewed".
        backend.serve("blobstore/vod/upload_auth.answer", "{\"videoId\": \"v1\", \"uploadAddress\": \"" + address + "\", \"uploadAuth\": \"first\"}");
        backend.serve("blobstore/vod/upload_auth/refresh", "{\"videoId\": \"v1\", \"uploadAuth\": \"renewed\"}");
        VodUploadActivity activity = open();

        // Tapping the cover image starts a pick for a result, and the next line takes that
        // request.
        Views.tap(activity.findViewById(R.id.iv_vod_corp));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Delivers the file URI as the pick's result, as a gallery would.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        // The first text in the upload layout starts with the title followed by a newline.
        assertTrue(Views.texts(activity.findViewById(R.id.vod_upload_layout)).get(0).startsWith("Knee exam\n"));

        Views.tap(activity.findViewById(R.id.tv_submit));
        // Finishing is the signal that the upload has completed, so the test waits for it.
        Await.until(activity::isFinishing);
        // Stops the server before its received bytes are compared.
        vod.stop(0);
        // Equal arrays mean the whole file arrived exactly once under the renewed auth.
        assertArrayEquals(content, received.toByteArray());
        assertEquals("100%", Views.text(activity.findViewById(R.id.tv_upload_progress)));
        // The recorded auth request is parsed as a JSON array, and its first element is the
        // request the activity sent.
        JsonObject saved = new JsonParser().parse(backend.stored("blobstore/vod/upload_auth")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Knee exam", saved.get("title").getAsString());
        assertEquals("clip.mp4", saved.get("fileName").getAsString());
        assertEquals("c1", saved.get("companyId").getAsString());
        // The toast is shown asynchronously, so the test waits for one to exist.
        Await.until(() -> Views.toast() != null);
        assertEquals(activity.getString(R.string.common_upload_success), Views.toast());
    }

    /**
     * Reads the stream to its end in 8 KiB chunks. `read` returns -1 at end of stream, which ends
     * the loop.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    @Test
    public void submittingBeforeAVideoIsPickedAsksForOneAndSendsNothing() throws Exception {
        // No token is set and nothing is served, because this path must never reach the backend.
        VodUploadActivity activity = open();
        Views.tap(activity.findViewById(R.id.tv_submit));
        Await.until(() -> Views.toast() != null);
        assertEquals(activity.getString(R.string.medical_science_vod_choose_video), Views.toast());
        // Null means no upload auth request was ever recorded.
        assertNull(backend.stored("blobstore/vod/upload_auth"));
    }
}
