/*
 * Robolectric tests load H5 pages in the web screen and play the page's script by calling the
 * appJs bridge through reflection. The open helper starts the screen with WebNavigator.openWeb,
 * and webViewIn finds the WebView, whose shadow gives access to the loaded URL, the registered
 * bridge object and the page's clients. The tests cover closing the page, app links, header menu
 * buttons, APK download and install, launching another app, the location prompt and the
 * style-sheet cache. Tests that need a network use local servers on loopback, and any test that
 * changes shared state restores it in a finally block.
 */
package com.lorvario.dcloudnx.others.webview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.common.base.util.FileUtil;
import com.lorvario.dcloudnx.others.R;
import com.lorvario.dcloudnx.others.tools.view.CameraActivity;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.DeepLinkHelper;
import com.lorvario.router.navigation.WebNavigator;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** An H5 page (route webview through WebNavigator.openWeb) with the appJs bridge its script calls. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebPageTest {
    /**
     * Serves files the app fetches from its own server, such as ysy/ysy.apk; backend.file gives
     * their paths on disk.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Depth-first search that returns the first WebView in the tree, or null when there is none.
     */
    private static WebView webViewIn(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webViewIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * openWeb starts the screen from the application context; the shadow records that start, and
     * the recorded intent is replayed into a real activity.
     */
    private static WebActivity open(String url) {
        WebNavigator.openWeb(RuntimeEnvironment.getApplication(), url);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WebActivity page = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        // Runs the load and layout work posted during setup, so the URL and views can be checked
        // at once.
        ShadowLooper.idleMainLooper();
        return page;
    }

    /** What the page's script does: a WebView lets it call only the methods marked @JavascriptInterface. */
    private static void callFromPage(WebActivity page, String method, String... args) throws Exception {
        // The bridge object is the one registered on the WebView under the name appJs, the name
        // the page's script uses.
        Object appJs = shadowOf(webViewIn(page.getWindow().getDecorView())).getJavascriptInterface("appJs");
        Class<?>[] types = new Class<?>[args.length];
        // Every bridge argument is a String, as page scripts pass them, so the lookup uses one
        // String parameter per argument.
        java.util.Arrays.fill(types, String.class);
        // getMethod looks up public methods only and throws NoSuchMethodException when no method
        // has this name and arity.
        Method m = appJs.getClass().getMethod(method, types);
        assertTrue(method + " is not open to the page", m.isAnnotationPresent(JavascriptInterface.class));
        // The cast to Object[] spreads the array into separate arguments instead of passing it as
        // a single argument.
        m.invoke(appJs, (Object[]) args);
        // Bridge calls may post UI work to the main thread, and this runs it before the test goes
        // on.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void loadsThePageAndItsScriptCanCloseIt() throws Exception {
        WebActivity page = open("https://h5.example.org/news/view/n7");
        WebView web = webViewIn(page.getWindow().getDecorView());
        // The exact URL given to openWeb has to be loaded unchanged.
        assertEquals("https://h5.example.org/news/view/n7", shadowOf(web).getLastLoadedUrl());
        callFromPage(page, "finishWeb");
        assertTrue(page.isFinishing());
    }

    @Test
    public void anAppLinkOpensItsScreenAndThePageCloses() {
        // A legacylink URL is expected to be treated as an app link, not loaded as a web page.
        Intent open = Views.routed(caller -> DeepLinkHelper.openLinkOrWeb(caller, "legacylink://router.example/CAMERA?type=2"));
        // Only create() runs, because the screen starts the camera and finishes during creation,
        // so there is no page to resume.
        ActivityController<WebActivity> controller = Robolectric.buildActivity(WebActivity.class, open).create();
        Intent camera = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // The link's query parameter type=2 has to reach the camera as the string extra "type".
        assertEquals("2", camera.getStringExtra("type"));
        assertTrue(controller.get().isFinishing());
        // Destroying the controller ends the finished activity's lifecycle before the test
        // returns.
        controller.destroy();
    }

    @Test
    public void theHeadBarOnTopShowsThePagesMenuButtonsAndTheyWork() throws Exception {
        WebActivity page = open("https://h5.example.org/home");
        View root = page.getWindow().getDecorView();
        View head = page.findViewById(R.id.xi_head);
        View web = webViewIn(root);
        int[] headAt = new int[2];
        int[] webAt = new int[2];
        head.getLocationInWindow(headAt);
        web.getLocationInWindow(webAt);
        // The header must have a height, and the web view's top must be at or below the header's
        // bottom, so the two do not overlap.
        assertTrue(head.getHeight() > 0 && webAt[1] >= headAt[1] + head.getHeight());

        // A linkTo button carries its own title and URL; the title becomes the button text.
        callFromPage(page, "showMenuButtons", "{\"params\":{\"buttons\":[{\"menuType\":\"linkTo\",\"params\":{\"title\":\"Help\",\"url\":\"https://h5.example.org/help\"}}]}}");
        Views.clickText(root, "Help");
        // The link is expected to load in the same WebView, not to start a new screen.
        assertEquals("https://h5.example.org/help", shadowOf(webViewIn(root)).getLastLoadedUrl());

        // A badge button shows its title and number, and its nativeUrl is an app link to the
        // camera.
        callFromPage(page, "menuButtonsWithBadge", "{\"params\":{\"title\":\"Inbox\",\"type\":\"numberBadge\",\"number\":3,\"nativeUrl\":\"applink://router.example/CAMERA\"}}");
        assertTrue(Views.texts(root).containsAll(java.util.Arrays.asList("Inbox", "3")));
        Views.picture(page, new File("target/webimage/web-page-menu.png"));
        Views.clickText(root, "Inbox");
        // Tapping the badge button has to follow its nativeUrl, so the camera screen starts.
        assertEquals(CameraActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // The common header's back image finishes the page.
        Views.tap(page.findViewById(com.common.base.R.id.item_head_img_back));
        assertTrue(page.isFinishing());
    }

    @Test
    public void theOtherAppIsDownloadedSilentlyAndOpenedWhenInstalled() throws Exception {
        // Fills 10,000 bytes with a known value so the saved file can be compared byte for byte.
        byte[] apk = new byte[10000];
        java.util.Arrays.fill(apk, (byte) 7);
        backend.file("ysy").mkdirs();
        Files.write(backend.file("ysy/ysy.apk").toPath(), apk);
        // Counts requests to the outside server; it has to stay at zero.
        AtomicInteger askedElsewhere = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ysy.apk", exchange -> {
            askedElsewhere.incrementAndGet();
            exchange.sendResponseHeaders(200, apk.length);
            exchange.getResponseBody().write(apk);
            exchange.close();
        });
        server.start();
        try {
            WebActivity page = open("https://h5.example.org/ysy");
            // The first request points at a server other than the one the IP setting names, and
            // nothing may be fetched from it.
            callFromPage(page, "downLoadYsyApp", "{\"params\":{\"url\":\"http://127.0.0.1:" + server.getAddress().getPort()
                    + "/ysy.apk\",\"version\":\"6.6\"}}");
            // The second URL starts with the IP setting, so it names the app's own server, where
            // the backend holds ysy/ysy.apk.
            callFromPage(page, "downLoadYsyApp", "{\"params\":{\"url\":\"" + SessionStore.getInstance().getIp()
                    + "ysy/ysy.apk\",\"version\":\"7.1\"}}");
            // peek leaves the intent in place, and the next line takes it.
            Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The download has to be saved whole under the path FileUtil gives for version 7.1.
            assertArrayEquals(apk, Files.readAllBytes(FileUtil.getApkFile("7.1").toPath()));
            assertEquals("a package from another server is not fetched", 0, askedElsewhere.get());

            callFromPage(page, "openDoctorCloudApp", "{}");
            // With the other app not installed, the call starts nothing.
            assertNull(shadowOf(page).getNextStartedActivity());
            // Installing the package alone is not enough; the launcher intent also needs a
            // ResolveInfo so that it resolves to an activity.
            PackageInfo cloud = new PackageInfo();
            cloud.packageName = "com.lorvario.dcloud";
            shadowOf(page.getPackageManager()).installPackage(cloud);
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.lorvario.dcloud");
            shadowOf(page.getPackageManager()).addResolveInfoForIntent(launcher, new android.content.pm.ResolveInfo() {{
                activityInfo = new android.content.pm.ActivityInfo();
                activityInfo.packageName = "com.lorvario.dcloud";
                activityInfo.name = "com.lorvario.dcloud.Main";
            }});
            // The same call now starts the package's launcher activity.
            callFromPage(page, "openDoctorCloudApp", "{}");
            assertEquals("com.lorvario.dcloud", shadowOf(page).getNextStartedActivity().getComponent().getPackageName());
            // Checks only that onMedBrainReady is open to the page and does not throw.
            callFromPage(page, "onMedBrainReady");
        } finally {
            // Stops the server with no grace period, even when an assertion failed.
            server.stop(0);
        }
    }

    @Test
    public void aPageGetsTheLocationOnlyWhenTheUserAllowsIt() {
        WebActivity page = open("https://h5.example.org/nearby");
        WebView web = webViewIn(page.getWindow().getDecorView());
        List<String> answers = new ArrayList<>();
        // The callback records origin and allow so the test can see whether, and how, the page was
        // answered.
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://h5.example.org/",
                (origin, allow, retain) -> answers.add(origin + " " + allow));
        ShadowLooper.idleMainLooper();
        // Nothing is answered before the user decides; the prompt has to wait for the dialog.
        assertTrue(answers.isEmpty());
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Allow https://h5.example.org/ to use your location?", shadowOf(ask).getMessage().toString());
        Views.tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        // The positive button has to grant exactly this origin, once.
        assertEquals(Collections.singletonList("https://h5.example.org/ true"), answers);
    }

    @Test
    public void anAppSentWithoutALengthIsInstalledOnceRead() throws Exception {
        byte[] apk = new byte[10000];
        java.util.Arrays.fill(apk, (byte) 5);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/chunked.apk", exchange -> {
            // A response length of 0 makes this HTTP server send the body chunked, with no
            // Content-Length, so the client has to read until the stream ends.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(apk);
            exchange.close();
        });
        server.start();
        // A fresh process: the file provider keeps the storage roots of the first test that used it.
        java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so it has to be opened by reflection before it can be
        // cleared.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // The app's own server is the one the IP setting names.
        String ip = SessionStore.getInstance().getIp();
        // Pointing the IP setting at the local server makes its URL count as the app's own; the
        // old value is restored in finally.
        SessionStore.getInstance().setIp("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            WebActivity page = open("https://h5.example.org/ysy");
            callFromPage(page, "downLoadYsyApp", "{\"params\":{\"url\":\"http://127.0.0.1:" + server.getAddress().getPort()
                    + "/chunked.apk\",\"version\":\"7.2\"}}");
            Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            assertEquals("application/vnd.android.package-archive", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getType());
            // The full 10,000 bytes have to be saved although no length was announced.
            assertArrayEquals(apk, Files.readAllBytes(FileUtil.getApkFile("7.2").toPath()));
        } finally {
            SessionStore.getInstance().setIp(ip);
            server.stop(0);
        }
    }

    @Test
    public void aCachedStyleSheetIsServedAsCss() throws Exception {
        WebActivity page = open("https://h5.example.org/styled");
        WebView web = webViewIn(page.getWindow().getDecorView());
        // The test places the copy under webcache as site.css.css and expects a request for
        // site.css to be answered from it.
        File cached = new File(page.getCacheDir(), "webcache/site.css.css");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), "body{color:red}".getBytes());

        // The request is intercepted directly, as the WebView would do when loading the page.
        WebResourceResponse css = shadowOf(web).getWebViewClient().shouldInterceptRequest(web, "https://h5.example.org/site.css");
        assertEquals("text/css", css.getMimeType());
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = css.getData()) {
            // Reads the whole stream, and try-with-resources closes it.
            body.write(in.readAllBytes());
        }
        assertEquals("body{color:red}", body.toString());
    }

    @Test
    public void aStyleSheetCutOffMidwayIsNotCached() throws Exception {
        // Lets the test wait until the server thread has sent its partial reply and closed the
        // socket.
        CountDownLatch cut = new CountDownLatch(1);
        try (ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            // Promises a 100-byte chunk, sends a few bytes of it and drops the connection.
            new Thread(() -> {
                // Accepts a single connection; a later request is never answered.
                try (Socket socket = server.accept()) {
                    socket.getInputStream().read(new byte[4096]);
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n64\r\nbody{color:".getBytes());
                } catch (Exception ignored) {
                }
                // Counts down even when the exchange failed, so the wait below does not hang.
                cut.countDown();
            }).start();
            WebActivity page = open("https://h5.example.org/styled");
            WebView web = webViewIn(page.getWindow().getDecorView());
            String url = "http://127.0.0.1:" + server.getLocalPort() + "/cut.css";

            // A style sheet that is not cached is not answered from the cache, so the WebView
            // loads it itself.
            assertNull(shadowOf(web).getWebViewClient().shouldInterceptRequest(web, url));
            // Waits up to five seconds for the server to finish, and fails if it never does.
            assertTrue(cut.await(5, TimeUnit.SECONDS));
            // Gives any background fetch time to finish before the cache is checked again.
            Thread.sleep(300);
            // A second null shows the partial body was not kept as a cached copy.
            assertNull(shadowOf(web).getWebViewClient().shouldInterceptRequest(web, url));
        }
    }
}
