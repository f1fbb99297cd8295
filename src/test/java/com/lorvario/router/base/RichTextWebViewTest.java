package com.lorvario.router.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import com.lorvario.router.web.bridge.WebJsBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

/** The "appJs" calls of the rich-text pages embedded in video and live screens (WebJsBridge). */
@RunWith(RobolectricTestRunner.class)
public class RichTextWebViewTest {

    @Test
    public void theEmbeddedPageGetsTheVersionAndOpensTheDoctorCloudAppWhenInstalled() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        RichTextWebView web = new RichTextWebView(screen);
        web.attach(screen);
        WebJsBridge appJs = (WebJsBridge) shadowOf(web).getJavascriptInterface("appJs");

        shadowOf(screen.getPackageManager()).getInternalMutablePackageInfo(screen.getPackageName()).versionName = "5.4.2";
        appJs.getDZJVersion("{\"callback\":\"onVersion\"}");
        ShadowLooper.idleMainLooper();
        assertEquals("javascript:onVersion('{\"version\":\"5.4.2\"}')", shadowOf(web).getLastLoadedUrl());

        appJs.openDoctorCloudApp("{}");
        assertNull(shadowOf(screen).getNextStartedActivity());
        ShadowPackageManager packages = shadowOf(screen.getPackageManager());
        ComponentName launcher = new ComponentName("com.lorvario.dcloud", "com.lorvario.dcloud.Main");
        PackageInfo cloud = new PackageInfo();
        cloud.packageName = launcher.getPackageName();
        packages.installPackage(cloud);
        packages.addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, main);
        appJs.openDoctorCloudApp("{}");
        assertEquals(launcher, shadowOf(screen).getNextStartedActivity().getComponent());
    }
}
