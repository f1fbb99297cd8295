package com.lorvario.dcloudnx.mall.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.common.base.app.SessionStore;
import com.common.base.net.TestBackend;
import com.lorvario.dcloudnx.mall.R;
import com.lorvario.dcloudnx.testing.Await;
import com.lorvario.router.navigation.RouterHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** I2 the mall: its shop page opens once the mall's client settings have come. */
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

    @Test
    public void theShopPageLoadsOnceTheMallIsSetUp() throws Exception {
        backend.serve("eshop/youzan/client", "{\"clientId\": \"c1\", \"storeId\": \"s1\", \"storeURL\": \"https://shop.example/\"}");
        Activity mall = openMall();
        Await.until(() -> mall.findViewById(R.id.you_zan_browser) != null);
        assertEquals(SHOP, shadowOf((WebView) mall.findViewById(R.id.you_zan_browser)).getLastLoadedUrl());
    }

    @Test
    public void withoutMallSettingsTheScreenCloses() {
        Activity mall = openMall();
        Await.until(mall::isFinishing);
    }
}
