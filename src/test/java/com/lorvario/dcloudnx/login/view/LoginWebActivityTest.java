/*
 * Exercises the login web screen from both directions: the page side, by calling the `finishWeb`
 * method on the object the activity registers as "appJs", and the native side, by posting a WeChat
 * answer on the default EventBus. Each test opens a fresh activity through the router and finds
 * its WebView by walking the view tree. The session token is read and written through
 * `SessionStore.getInstance()`, so a value set in one step is what the later assertion sees.
 */
package com.lorvario.dcloudnx.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.common.base.app.SessionStore;
import com.common.base.event.WXEntryEvent;
import com.lorvario.router.navigation.RouterHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The login web page's calls on "appJs", and the WeChat answer handed back to it. */
@RunWith(RobolectricTestRunner.class)
public class LoginWebActivityTest {

    /**
     * Resolves the "login/loginWeb" route into an intent for the activity, then adds the page url
     * and the isLogin flag. `setup()` runs create, start and resume, so the WebView and its
     * JavaScript interface exist once this returns.
     */
    private static LoginWebActivity open() {
        Intent intent = RouterHelper.resolveRouteIntent(RuntimeEnvironment.getApplication(), "login/loginWeb")
                .putExtra("url", "https://h5.example/login?x=1").putExtra("isLogin", true);
        return Robolectric.buildActivity(LoginWebActivity.class, intent).setup().get();
    }

    /**
     * Depth-first search that returns the first WebView found under the given view, or null if
     * there is none.
     */
    private static WebView webOf(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        // The `instanceof ViewGroup` check is part of the loop condition, so a leaf view that is
        // not a WebView skips the loop and falls through to null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView found = webOf(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void finishWebWithoutASignedInDoctorClearsTheSessionAndClosesThePage() throws Exception {
        LoginWebActivity page = open();
        SessionStore.getInstance().setToken("half-done");
        // The Robolectric shadow returns whatever object the activity registered under the name
        // "appJs".
        Object appJs = shadowOf(webOf(page.getWindow().getDecorView())).getJavascriptInterface("appJs");
        java.lang.reflect.Method finishWeb = appJs.getClass().getMethod("finishWeb");
        finishWeb.setAccessible(true); // as the WebView calls it: an anonymous class's public method
        finishWeb.invoke(appJs);
        // Runs any work queued on the main looper before the assertions read the session and the
        // finishing state.
        ShadowLooper.idleMainLooper();
        // The token "half-done" set above must have been cleared to the empty string.
        assertEquals("", SessionStore.getInstance().getToken());
        assertTrue(page.isFinishing());
    }

    @Test
    public void theWeChatAnswerIsHandedToThePage() {
        LoginWebActivity page = open();
        // The assertion follows the post without idling any looper, so the page load has to happen
        // while the post is being delivered. For example, code "code9" and status 0 become
        // `javascript:wxloginCallBack('code9',0)`.
        EventBus.getDefault().post(new WXEntryEvent("code9", 0));
        assertEquals("javascript:wxloginCallBack('code9',0)",
                shadowOf(webOf(page.getWindow().getDecorView())).getLastLoadedUrl());
    }
}
