/*
 * Walks through a full sign-in. The test starts signed out and stubs the backend for the current
 * user and their personal info. A plain caller activity opens the login web page through
 * `WebNavigator`, and the intent it starts is used to build the real page. URLs are then fed to
 * `shouldOverrideUrl`: an ordinary page is left to the WebView, while the redirect carrying an id
 * token is taken over. The test then waits for the page to finish and checks the stored token, the
 * fetched doctor and the result code.
 */
package com.lorvario.dcloudnx.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.common.base.util.session.UserInfoManager;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.router.navigation.WebNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** I3 log in: the sign-in page's redirect carries the token, and the doctor is fetched with it. */
@RunWith(RobolectricTestRunner.class)
public class LoginWebTest {
    /**
     * Serves canned JSON per backend path and records what the app sends.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void theRedirectsTokenSignsTheDoctorInAndClosesThePage() throws Exception {
        // Clears any token left over from another test, so only the redirect can supply "tok1".
        SessionStore.getInstance().logout();
        backend.serve("bdc/users/current", "{\"userId\": \"u1\", \"phoneNumber\": \"13800000000\"}");
        backend.serve("bdc/users/personal_info", "{\"age\": \"40\", \"ageUnit\": \"YEAR\"}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WebNavigator.openLoginWeb(caller, 5);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertTrue(intent.getBooleanExtra("isLogin", false));
        LoginWebActivity page = Robolectric.buildActivity(LoginWebActivity.class, intent).setup().get();

        // Returning false leaves the WebView to load an ordinary sign-in page itself.
        assertFalse(page.shouldOverrideUrl("https://login.example/page", false));
        // The token is read from the fragment after '#'. Here "state=1&id-token=tok1" yields
        // "tok1".
        assertTrue(page.shouldOverrideUrl("https://native.redirect/#state=1&id-token=tok1", false));
        // The doctor is fetched asynchronously after the redirect, so the test polls until the
        // page finishes.
        Await.until(page::isFinishing);
        assertEquals("tok1", SessionStore.getInstance().getToken());
        assertEquals("u1", UserInfoManager.getInstance().getDoctorInfo().getUserId());
        // The page reports success to its caller only after the sign-in completes.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }
}
