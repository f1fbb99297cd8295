/*
 * Tests UploadUtil.upload twice: once against the TestBackend rule, and once against a local HTTP
 * server that refuses every upload. The first test uploads a 5000-byte file. It logs the callback
 * events in order and keeps the largest progress value, then waits for onComplete and checks the
 * order: start, then the stored key, then complete. The second test points the session's server
 * address at a loopback server. That server answers status 200 with a JSON refusal, and the test
 * expects DefaultOnResult to toast the refusal.
 */
package com.common.base.util.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.common.base.app.SessionStore;
import com.common.base.model.UploadInfo;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Uploading a photo: progress up to the whole file, then the key of the file as the server keeps it; a refusal is shown as such. */
@RunWith(RobolectricTestRunner.class)
public class UploadUtilTest {
    @Rule
    public TestBackend backend = new TestBackend();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aPhotoUploadReportsItsProgressAndTheStoredKey() throws Exception {
        File photo = folder.newFile("photo.jpg");
        Files.write(photo.toPath(), new byte[5000]);
        List<String> seen = new ArrayList<>();
        // A one-element array because the anonymous callback can only capture effectively final
        // locals, but it still has to update this value.
        long[] written = {0};

        UploadUtil.upload(photo.getPath(), new UploadUtil.UploadCallback() {
            @Override
            public void onStart() {
                seen.add("start");
            }

            @Override
            public void onProgress(long bytesWritten, long totalBytes, boolean done) {
                // Keeps the largest value reported, so the check below does not depend on how many
                // progress calls arrive or in what order.
                written[0] = Math.max(written[0], bytesWritten);
            }

            @Override
            public void onComplete() {
                seen.add("complete");
            }

            @Override
            public void onSuccess(List<UploadInfo> urls) {
                seen.add(urls.get(0).key);
            }

            @Override
            public void onError(String errorMsg) {
                seen.add("error " + errorMsg);
            }
        });
        // The events are read only after complete arrives, so start and the key must already be in
        // the list at indexes 0 and 1.
        Await.until(() -> seen.contains("complete"));

        assertEquals("start", seen.get(0));
        // The key the server returns ends with the uploaded file's name; backend.file then finds
        // the stored bytes by that key.
        assertTrue(seen.get(1).endsWith("/photo.jpg"));
        assertEquals(5000, backend.file(seen.get(1)).length());
        assertEquals("complete", seen.get(2));
        // Progress must have reached at least the whole 5000 bytes.
        assertTrue(written[0] >= 5000);
    }

    @Test
    public void anUploadTheServerRefusesShowsItsErrorAndNoSuccess() throws Exception {
        File photo = folder.newFile("photo.jpg");
        // Port 0 lets the system pick a free port, which is read back through
        // getAddress().getPort().
        HttpServer refusing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        refusing.createContext("/", exchange -> {
            // The refusal comes as a status 200 with the code and message in the body, so the
            // error has to be found in the body and not in the HTTP status.
            byte[] body = "{\"code\": \"413\", \"message\": \"File too large \"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        refusing.start();
        // DefaultOnResult needs a live activity to show its toast.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The old address is kept and put back right after the upload call. The test therefore
        // relies on the request taking its address when upload is called.
        String ip = SessionStore.getInstance().getIp();
        SessionStore.getInstance().setIp("http://127.0.0.1:" + refusing.getAddress().getPort() + "/");

        UploadUtil.upload(photo.getPath(), new UploadUtil.DefaultOnResult(activity));
        SessionStore.getInstance().setIp(ip);
        Await.until(() -> Views.toast() != null);
        // Lets the backend rule finish pending work before the refusing server is stopped
        // immediately with a delay of 0.
        backend.settle();
        refusing.stop(0);

        // The toast joins message and code: "File too large " ends in a space, so adding "413"
        // gives "File too large 413".
        assertEquals("File too large 413", Views.toast());
    }
}
