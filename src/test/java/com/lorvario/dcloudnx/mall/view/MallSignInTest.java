/*
 * Checks that the mall's shop sign-in ends up as a cookie. A token is set and the backend is
 * stubbed with the shop client config and the auth answer. The mall is opened through the router
 * and built from the started intent, and the test waits for the YouzanBrowser to appear. It then
 * reaches the browser's private `authEvent` field by reflection and invokes it as the shop page's
 * script would. Finally it waits until `CookieManager` holds a cookie for the shop URL built from
 * the answer's `cookieKey` and `cookieValue`.
 */
package com.lorvario.dcloudnx.mall.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.CookieManager;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.mall.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.router.navigation.RouterHelper;
import com.youzan.androidsdk.basic.YouzanBrowser;
import com.youzan.androidsdk.event.AbsAuthEvent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** I2 the mall: when the shop page asks a signed-in user to sign in, the server's sign-in cookie is given to the shop. */
@RunWith(RobolectricTestRunner.class)
public class MallSignInTest {
    /**
     * The URL the mall opens, and the URL whose cookies are read at the end.
     */
    private static final String SHOP = "https://shop.example/home";

    /**
     * Serves canned JSON per backend path and records what the app sends.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void theShopIsSignedInWithTheServersCookie() throws Exception {
        SessionStore.getInstance().setToken("t");
        // The `storeURL` shares its host with `SHOP`, so a cookie set for the store is returned
        // for the shop page.
        backend.serve("eshop/youzan/client", "{\"clientId\": \"c1\", \"storeId\": \"s1\", \"storeURL\": \"https://shop.example/\"}");
        backend.serve("eshop/youzan/auth.answer", "{\"accessToken\": \"a7\", \"cookieKey\": \"shop_session\", \"cookieValue\": \"v7\"}");
        RouterHelper.getRouter().openMall(RuntimeEnvironment.getApplication(), SHOP);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MallActivity mall = Robolectric.buildActivity(MallActivity.class, open).setup().get();
        // The browser view only exists after the client config has loaded, so the test polls for
        // it.
        Await.until(() -> mall.findViewById(R.id.you_zan_browser) != null);
        YouzanBrowser browser = mall.findViewById(R.id.you_zan_browser);

        // The shop page asks for the user's sign-in, as its script does.
        Field authEvent = YouzanBrowser.class.getDeclaredField("authEvent");
        // `authEvent` is a private field, so it must be made accessible before it can be read.
        authEvent.setAccessible(true);
        ((AbsAuthEvent) authEvent.get(browser)).call(mall, true);

        // The cookie is written after an asynchronous backend call, so the test waits until one
        // exists.
        Await.until(() -> CookieManager.getInstance().getCookie(SHOP) != null);
        // The failure message is the full cookie string, so a mismatch shows what was actually
        // set. The answer's key "shop_session" and value "v7" must appear as "shop_session=v7".
        assertTrue(CookieManager.getInstance().getCookie(SHOP), CookieManager.getInstance().getCookie(SHOP).contains("shop_session=v7"));
    }
}
