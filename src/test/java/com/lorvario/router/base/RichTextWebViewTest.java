/*
 * Robolectric tests of the "appJs" JavaScript bridge on RichTextWebView. Each test builds a view
 * whose loadUrl() records every URL, attaches it to a plain activity, and takes the registered
 * bridge. It then calls a bridge method with a JSON argument holding params and a callback name,
 * and runs the main looper. The tests check the javascript: URLs sent back to the page, or the
 * downloaded file and the install intent.
 */
package com.lorvario.router.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.common.base.util.FileUtil;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.web.bridge.WebJsBridge;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** A rich-text web view (video and live descriptions) with the appJs bridge its page's script calls. */
@RunWith(RobolectricTestRunner.class)
public class RichTextWebViewTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * JUnit builds a new instance for each test, so the activity and the recorded calls start
     * fresh every time.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> calls = new ArrayList<>();

    private WebJsBridge appJs() {
        // The anonymous subclass records each URL before passing it on, so the callbacks sent to
        // the page can be asserted.
        RichTextWebView web = new RichTextWebView(activity) {
            @Override
            public void loadUrl(String url) {
                calls.add(url);
                super.loadUrl(url);
            }
        };
        web.attach(activity);
        return (WebJsBridge) shadowOf(web).getJavascriptInterface("appJs");
    }

    @Test
    public void checkPatchAnswersThePageOnceWithTheVersion() {
        // The bridge reports this versionName, so it is set on the package info before the call.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionName = "5.4.2";
        appJs().checkPatch("{\"callback\":\"onPatch\"}");
        // The answer to the page is posted to the main looper, so the looper has to run before
        // calls is read.
        ShadowLooper.idleMainLooper();
        // A singleton list shows that the page was answered exactly once.
        assertEquals(Collections.singletonList("javascript:onPatch('{\"version\":\"5.4.2\"}')"), calls);
    }

    @Test
    public void theShareResultGoesToThePagesCallback() {
        appJs().share("{\"params\":{\"title\":\"Talk\",\"url\":\"https://h5.example/talk\",\"resourceType\":\"ARTICLE\"},\"callback\":\"onShared\"}");
        ShadowLooper.idleMainLooper();
        Views.clickText(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "WEIXIN"); // WeChat, which reports the share done
        ShadowLooper.idleMainLooper();
        // The share result reaches the page's callback as the string "true" inside JSON.
        assertEquals(Collections.singletonList("javascript:onShared('{\"result\":\"true\"}')"), calls);
    }

    @Test
    public void theAppIsDownloadedOnlyFromItsOwnServer() throws Exception {
        // Filling the file with 10000 bytes of value 7 lets the downloaded file be compared byte
        // for byte.
        byte[] apk = new byte[10000];
        Arrays.fill(apk, (byte) 7);
        backend.file("ysy").mkdirs();
        // The package is placed at ysy/ysy.apk under the backend's files, matching the URL built
        // from the session's base address below.
        Files.write(backend.file("ysy/ysy.apk").toPath(), apk);
        AtomicInteger askedElsewhere = new AtomicInteger();
        // The loopback server binds port 0, so the system picks a free port, and the server counts
        // every request it gets.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ysy.apk", exchange -> {
            askedElsewhere.incrementAndGet();
            exchange.sendResponseHeaders(200, apk.length);
            exchange.getResponseBody().write(apk);
            exchange.close();
        });
        server.start();
        try {
            WebJsBridge appJs = appJs();
            // The first request points at the other server. Only the second, built on the
            // session's base address and with version 7.1, should be fetched.
            appJs.downLoadYsyApp("{\"params\":{\"url\":\"http://127.0.0.1:" + server.getAddress().getPort() + "/ysy.apk\",\"version\":\"6.6\"}}");
            appJs.downLoadYsyApp("{\"params\":{\"url\":\"" + SessionStore.getInstance().getIp() + "ysy/ysy.apk\",\"version\":\"7.1\"}}");
            // The download runs off the main thread, so the test waits until an install screen has
            // been started.
            Await.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
            assertEquals("application/vnd.android.package-archive", shadowOf(activity).getNextStartedActivity().getType());
            // The file saved for version 7.1 must match the served bytes exactly.
            assertArrayEquals(apk, Files.readAllBytes(FileUtil.getApkFile("7.1").toPath()));
            assertEquals("a package from another server is not fetched", 0, askedElsewhere.get());
        } finally {
            // The server is stopped in finally so its port is freed even when an assertion fails.
            server.stop(0);
        }
    }
}
