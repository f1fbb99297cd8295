package com.lorvario.dcloudnx.others.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lorvario.router.navigation.WebNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** An H5 page (route webview through WebNavigator.openWeb) with the appJs bridge its script calls. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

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

    @Test
    public void loadsThePageAndItsScriptCanCloseIt() throws Exception {
        WebNavigator.openWeb(RuntimeEnvironment.getApplication(), "https://h5.example.org/news/view/n7");
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WebActivity page = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper();

        WebView web = webViewIn(page.getWindow().getDecorView());
        assertEquals("https://h5.example.org/news/view/n7", shadowOf(web).getLastLoadedUrl());
        Object appJs = shadowOf(web).getJavascriptInterface("appJs");
        appJs.getClass().getMethod("finishWeb").invoke(appJs);
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());
    }
}
