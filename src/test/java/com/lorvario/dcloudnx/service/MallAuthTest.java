/*
 * Opens the mall page through the router and checks what happens with and without a store client
 * served. With one, the mall's web view appears, loads the url given to the router, and the mall's
 * auth service is signed in with the store id. Without one, the page finishes and the service
 * stays signed out. Both tests share openMall, which sets the token and builds the activity from
 * the intent the router started.
 */
package com.lorvario.dcloudnx.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.common.base.app.SessionStore;
import com.common.base.im.AuthService;
import com.common.base.im.ModuleManager;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.mall.R;
import com.lorvario.dcloudnx.mall.view.MallActivity;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mall SDK's sign-in service the mall page waits for: the store's client from the backend. */
@RunWith(RobolectricTestRunner.class)
public class MallAuthTest {
    @Rule
    public TestBackend backend = new TestBackend();

    private static MallActivity openMall() {
        SessionStore.getInstance().setToken("t");
        RouterHelper.getRouter().openMall(RuntimeEnvironment.getApplication(), "https://shop.example.org/home");
        // The router starts the activity on the application, so its intent is taken from the
        // started-activity queue and built by hand.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(MallActivity.class, open).setup().get();
    }

    @Test
    public void theMallOpensOnceTheStoresClientIsReceived() throws Exception {
        // storeId "s9" is expected back as the auth service's token.
        backend.serve("eshop/youzan/client", "{\"clientId\": \"c1\", \"storeId\": \"s9\", \"storeURL\": \"https://shop.example.org\"}");
        MallActivity mall = openMall();

        // The browser view exists only once the client has been received, so the test waits for it
        // rather than reading it at once.
        Await.until(() -> mall.findViewById(R.id.you_zan_browser) != null);
        // The web view must have loaded the exact url passed to openMall.
        assertEquals("https://shop.example.org/home", shadowOf((WebView) mall.findViewById(R.id.you_zan_browser)).getLastLoadedUrl());
        AuthService auth = ModuleManager.getInstance().get(AuthService.class);
        assertTrue(auth.isAuthenticated());
        assertEquals("s9", auth.getToken());
    }

    @Test
    public void withoutAStoreClientTheMallCloses() {
        // No client is served here, so the page is expected to give up and finish.
        MallActivity mall = openMall();

        Await.until(mall::isFinishing);
        // The auth service must not be signed in when no client was received.
        assertTrue(!ModuleManager.getInstance().get(AuthService.class).isAuthenticated());
    }
}
