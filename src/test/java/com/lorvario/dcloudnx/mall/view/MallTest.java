package com.lorvario.dcloudnx.mall.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.mall.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.dcloudnx.testing.Views;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** I2 the mall (route yzmall): the shop page in the Youzan browser, which asks the app for the mall's sign-in. */
@RunWith(RobolectricTestRunner.class)
public class MallTest {
    private static final String SHOP = "https://shop.example/goods/1";

    @Rule
    public TestBackend backend = new TestBackend();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        SessionStore.getInstance().setToken("t");
    }

    private Activity openMall() {
        RouterHelper.getRouter().openMall(app, SHOP);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(MallActivity.class, intent).setup().get();
    }

    private boolean signInAsked() {
        try {
            return backend.stored("eshop/youzan/auth") != null;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theShopPageOpensAndAsksForTheMallsSignIn() throws Exception {
        backend.serve("eshop/youzan/client", "{\"clientId\": \"c1\", \"storeId\": \"s1\", \"storeURL\": \"https://shop.example/\"}");
        Activity mall = openMall();
        Await.until(() -> mall.findViewById(R.id.you_zan_browser) != null);
        WebView shop = mall.findViewById(R.id.you_zan_browser);
        assertEquals(SHOP, shadowOf(shop).getLastLoadedUrl());
        // The shop page, loaded for a visitor, asks the app to sign in, and the app asks the backend for the mall's sign-in.
        Await.until(() -> signInAsked());
        // The page has loaded: the loading cover goes and the shop shows under the mall's title.
        shadowOf(shop).getWebChromeClient().onProgressChanged(shop, 100);
        assertTrue(Views.texts(mall.getWindow().getDecorView()).contains(app.getString(R.string.health_mall)));
        assertTrue(shop.isShown());
    }

    /** Opens the mall, lets its page report half loaded and answers whether the loading bar spans half the screen. */
    private boolean loadingBarSpansHalfTheScreen() throws Exception {
        Activity mall = openMall();
        Await.until(() -> mall.findViewById(R.id.you_zan_browser) != null);
        WebView shop = mall.findViewById(R.id.you_zan_browser);
        shadowOf(shop).getWebChromeClient().onProgressChanged(shop, 50);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return mall.getResources().getDisplayMetrics().widthPixels / 2 == mall.findViewById(R.id.v_loading).getLayoutParams().width;
    }

    @Test
    public void theLoadingBarFollowsTheScreenWidthAfterTheDeviceTurns() throws Exception {
        backend.serve("eshop/youzan/client", "{\"clientId\": \"c1\", \"storeId\": \"s1\", \"storeURL\": \"https://shop.example/\"}");
        assertTrue(loadingBarSpansHalfTheScreen());
        RuntimeEnvironment.setQualifiers("+land");
        assertTrue(loadingBarSpansHalfTheScreen());
    }
}
