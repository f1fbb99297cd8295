/*
 * Exercises the JavaScript bridge WebActivity registers as "appJs" by calling its methods directly
 * with the JSON strings a page would send. Setup builds the screen for a fixed URL, finds its
 * WebView and takes the registered bridge object. It also subscribes this instance to EventBus, so
 * events the bridge posts are collected in posted, and teardown unsubscribes it again. Answers to
 * the page are read as the last URL loaded into the WebView, a javascript: call of the callback
 * named in the request.
 */
package com.lorvario.dcloudnx.others.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.common.base.event.HomeDoctorSignEvent;
import com.common.base.event.PraiseEvent;
import com.common.base.event.WebReloadEvent;
import com.common.base.event.cases.CasePublishEvent;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.others.R;
import com.lorvario.dcloudnx.others.tools.view.CameraActivity;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.dcloudnx.zxing.ScannerActivity;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.router.navigation.WebNavigator;
import com.lorvario.router.web.bridge.WebJsApi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** A web page's calls on the "appJs" object of the web page screen (route "webview"). */
@RunWith(RobolectricTestRunner.class)
public class WebActivityBridgeTest {
    @Rule
    public TestBackend backend = new TestBackend();

    private static final String PAGE = "https://h5.example/page";

    /**
     * Kept so tests can drive pause and resume on the same activity instance.
     */
    private ActivityController<WebActivity> controller;
    private WebActivity page;
    private WebView web;
    private WebJsApi appJs;
    /**
     * Filled by the subscribers in arrival order, so tests index posted in the order the bridge
     * calls were made.
     */
    private final List<Object> posted = new ArrayList<>();

    @Before
    public void openPage() {
        controller = Robolectric.buildActivity(WebActivity.class,
                WebNavigator.buildWebIntent(RuntimeEnvironment.getApplication(), PAGE)).setup();
        page = controller.get();
        // A null text makes find match on type alone.
        web = find(page.getWindow().getDecorView(), WebView.class, null);
        // Robolectric's shadow keeps the object given to addJavascriptInterface, so the test calls
        // the same instance a page's script would.
        appJs = (WebJsApi) shadowOf(web).getJavascriptInterface("appJs");
        // Registering after setup means only events caused by the tests' own bridge calls are
        // collected.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * One subscriber per event type the bridge posts. EventBus dispatches by parameter type, so
     * each method receives only its own type.
     */
    @Subscribe
    public void on(CasePublishEvent event) {
        posted.add(event);
    }

    @Subscribe
    public void on(PraiseEvent event) {
        posted.add(event);
    }

    @Subscribe
    public void on(HomeDoctorSignEvent event) {
        posted.add(event);
    }

    /**
     * Main-thread tasks are run first, since a callback may be posted rather than loaded at once.
     * The returned URL is then the javascript: call the bridge made last.
     */
    private String lastJs() {
        ShadowLooper.idleMainLooper();
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void versionAndInstalledAppsAnswerThePagesCallback() {
        // The mutable PackageInfo lets the test set the versionName the bridge reports, so the
        // expected JSON carries a known value.
        PackageInfo own = shadowOf(page.getPackageManager()).getInternalMutablePackageInfo(page.getPackageName());
        own.versionName = "5.4.2";
        // The request names the callback, and the answer calls that function with a single-quoted
        // JSON string, as the assertion shows.
        appJs.getDZJVersion("{\"callback\":\"onVersion\"}");
        assertEquals("javascript:onVersion('{\"version\":\"5.4.2\"}')", lastJs());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // checkInstalledApp answers from the shadow package manager, so installing here makes this
        // key report as present.
        shadowOf(page.getPackageManager()).installPackage(wechat);
        appJs.checkInstalledApp("{\"params\":{\"key\":\"com.tencent.mm\"},\"callback\":\"onApp\"}");
        // The result is the string "true", unlike checkDownloadedRes, which answers with a JSON
        // boolean.
        assertEquals("javascript:onApp('{\"result\":\"true\"}')", lastJs());
        // A package never installed is expected to report "false".
        appJs.checkInstalledApp("{\"params\":{\"key\":\"com.absent.app\"},\"callback\":\"onApp\"}");
        assertEquals("javascript:onApp('{\"result\":\"false\"}')", lastJs());
    }

    @Test
    public void aPageThatAsksForReloadIsReloadedWhenTheUserComesBack() {
        // A pause and resume before any request shows that coming back alone does not reload.
        controller.pause().resume();
        assertEquals(0, shadowOf(web).getReloadInvocations());
        appJs.needReload("{\"params\":{\"reload\":true}}");
        // The effect of needReload is run on the main looper, so it is idled before the next
        // resume.
        ShadowLooper.idleMainLooper();
        controller.pause().resume();
        // Only the resume after needReload with reload true triggers exactly one reload.
        assertEquals(1, shadowOf(web).getReloadInvocations());
    }

    @Test
    public void checkDownloadedResTellsWhetherTheFileIsCached() throws Exception {
        // The check looks in the external cache dir for a file named after the URL's last path
        // segment. The first URL ends in guide.pdf?v2 and still matches the guide.pdf created
        // here, so the query is dropped when naming the file.
        new java.io.File(page.getExternalCacheDir(), "guide.pdf").createNewFile();
        appJs.checkDownloadedRes("{\"params\":{\"url\":\"https://h5.example/docs/guide.pdf?v2\"},\"callback\":\"onRes\"}");
        // The answer echoes the URL as given, query included, with exist as a JSON boolean.
        assertEquals("javascript:onRes('{\"exist\":true,\"url\":\"https://h5.example/docs/guide.pdf?v2\"}')", lastJs());
        appJs.checkDownloadedRes("{\"params\":{\"url\":\"https://h5.example/docs/other.pdf\"},\"callback\":\"onRes\"}");
        assertEquals("javascript:onRes('{\"exist\":false,\"url\":\"https://h5.example/docs/other.pdf\"}')", lastJs());
    }

    @Test
    public void finishWebAndCloseWebViewCloseThePage() {
        // An unknown type must leave the page open, while closeWebView finishes it.
        appJs.informNativeExecuteFunction("{\"params\":{\"type\":\"unknownType\"}}");
        ShadowLooper.idleMainLooper();
        assertFalse(page.isFinishing());
        appJs.informNativeExecuteFunction("{\"params\":{\"type\":\"closeWebView\"}}");
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());
    }

    @Test
    public void releasedCaseIsAnnouncedAndToasted() {
        appJs.releaseCase("{\"params\":{\"caseId\":\"c42\"}}");
        // posted is checked without idling, so releaseCase posts the event before it returns. The
        // toast is polled for because it appears later.
        assertEquals("c42", ((CasePublishEvent) posted.get(0)).caseId);
        Await.until(() -> Views.toast() != null);
        assertEquals(page.getString(R.string.common_apply_publish_success), Views.toast());
    }

    @Test
    public void syncStateTellsTheNativeListsByTypeAndAction() {
        // historyCase with action dislike becomes a PraiseEvent for h7 with praised false.
        // familyDoctor apply posts status 1 and cancel posts status 0, in call order.
        appJs.syncState("{\"params\":{\"type\":\"historyCase\",\"action\":\"dislike\",\"sourceId\":\"h7\"}}");
        appJs.syncState("{\"params\":{\"type\":\"familyDoctor\",\"action\":\"apply\"}}");
        appJs.syncState("{\"params\":{\"type\":\"familyDoctor\",\"action\":\"cancel\"}}");
        assertEquals(3, posted.size());
        PraiseEvent praise = (PraiseEvent) posted.get(0);
        assertEquals("h7", praise.getId());
        assertFalse(praise.isPraised());
        assertEquals(1, ((HomeDoctorSignEvent) posted.get(1)).status);
        assertEquals(0, ((HomeDoctorSignEvent) posted.get(2)).status);
    }

    @Test
    public void redirectAppOpensTheRouteAndClosesThePagePushAppUrlKeepsIt() {
        // pushAppUrl opens the applink route and copies the query parameter type=2 into a string
        // extra, and the page stays open.
        appJs.pushAppUrl("{\"params\":{\"url\":\"applink://router.example/CAMERA?type=2\"}}");
        ShadowLooper.idleMainLooper();
        Intent pushed = shadowOf(page).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), pushed.getComponent().getClassName());
        assertEquals("2", pushed.getStringExtra("type"));
        assertFalse(page.isFinishing());

        // A route the router does not know starts nothing, and the page is not closed.
        appJs.redirectApp("{\"params\":{\"url\":\"applink://router.example/noSuchRoute\"}}");
        ShadowLooper.idleMainLooper();
        assertEquals(null, shadowOf(page).getNextStartedActivity());
        assertFalse(page.isFinishing());

        // redirectApp to a known route starts it and finishes the web page, unlike pushAppUrl.
        appJs.redirectApp("{\"params\":{\"url\":\"applink://router.example/CAMERA\"}}");
        ShadowLooper.idleMainLooper();
        assertEquals(CameraActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void shareOpensTheBoardAndTheShareResultGoesToThePagesCallback() {
        // Sharing shows a list dialog with three targets. The outcome of the chosen target goes
        // back to the page through the onShared callback named in the request.
        appJs.share("{\"params\":{\"title\":\"Talk\",\"url\":\"https://h5.example/talk\",\"resourceType\":\"ARTICLE\"},\"callback\":\"onShared\"}");
        ShadowLooper.idleMainLooper();
        assertEquals(3, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
        Views.clickText(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "WEIXIN"); // WeChat, which reports the share done
        assertEquals("javascript:onShared('{\"result\":\"true\"}')", lastJs());
    }

    @Test
    public void reloadDataCallbackRunsWhenTheAppAsksForAReload() {
        // reloadData registers the callback name. Posting WebReloadEvent afterwards is what makes
        // the bridge load javascript:refreshList() with no arguments.
        appJs.reloadData("{\"params\":{\"callback\":\"refreshList\"}}");
        EventBus.getDefault().post(new WebReloadEvent());
        assertEquals("javascript:refreshList()", lastJs());
    }

    @Test
    public void scanCodeOpensTheScannerAndHandsItsResultToThePage() {
        // Camera and storage permissions are granted beforehand so the scanCode request can go on
        // to start the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        appJs.invokeHardwareFeatures("{\"params\":{\"type\":\"scanCode\"},\"callback\":\"onScan\"}");
        ShadowLooper.idleMainLooper();
        Intent scan = shadowOf(page).getNextStartedActivity();
        assertEquals(ScannerActivity.class.getName(), scan.getComponent().getClassName());

        // receiveResult delivers the scanner's answer as the activity's result. The exact JSON
        // around the value is not asserted, so only the callback prefix and the scanned value QR-1
        // are checked.
        shadowOf(page).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("scanResult", "QR-1"));
        String js = lastJs();
        assertNotNull(js);
        assertTrue(js, js.startsWith("javascript:onScan('") && js.contains("QR-1"));
    }

    /**
     * Depth-first search from v for the first view of the given type, matching its exact text when
     * text is non-null, and null when nothing matches. A non-null text is only valid with TextView
     * types, since the view is cast to TextView to read it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> type, String text) {
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) {
            return (T) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
