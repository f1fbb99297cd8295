/*
 * Builds a RichTextWebView on a plain activity, records every URL it loads, and calls its appJs
 * bridge directly, as the page's script would. One test checks that the patch check answers the
 * named callback exactly once with the app's version name. The other checks that a share through
 * WeChat answers the share callback with result true.
 */
package com.lorvario.router.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.web.bridge.WebJsBridge;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A rich-text web view (video and live descriptions) with the appJs bridge its page's script calls. */
@RunWith(RobolectricTestRunner.class)
public class RichTextWebViewTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * A bare Activity hosts the view and the share dialog. JUnit makes a new test instance per
     * test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Holds every loadUrl call in order. The tests compare it with single-element lists, so any
     * extra load fails them.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * The subclass records each URL before loading it. attach then wires the view to the activity,
     * and the bridge is fetched under appJs; the cast fails if the bridge has another type.
     */
    private WebJsBridge appJs() {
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
        // Sets the version name the package manager reports, so the answer carries a known value.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionName = "5.4.2";
        appJs().checkPatch("{\"callback\":\"onPatch\"}");
        // The answer is posted to the main looper, so the looper is idled before the check.
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("javascript:onPatch('{\"version\":\"5.4.2\"}')"), calls);
    }

    @Test
    public void theShareResultGoesToThePagesCallback() {
        appJs().share("{\"params\":{\"title\":\"Talk\",\"url\":\"https://h5.example/talk\",\"resourceType\":\"ARTICLE\"},\"callback\":\"onShared\"}");
        // The share opens a chooser dialog, and idling lets it show before the latest alert dialog
        // is read.
        ShadowLooper.idleMainLooper();
        Views.clickText(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "WEIXIN"); // WeChat, which reports the share done
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("javascript:onShared('{\"result\":\"true\"}')"), calls);
    }
}
