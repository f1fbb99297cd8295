/*
 * Launches LaunchAct and reads back what TestBackend stored for the analytics upload path,
 * checking the session event's osVersion and deviceType against Robolectric's Build values. Before
 * the test, the static instance fields of AnalyseTracker and AnalyticsApiHolder are cleared by
 * reflection. Both singletons are then built again during this launch instead of being reused from
 * an earlier test in the same JVM.
 */
package com.lorvario.dcloudnx.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Build;

import com.common.base.net.TestBackend;
import com.common.base.util.analyse.AnalyseTracker;
import com.common.base.util.analyse.AnalyticsApiHolder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvario.dcloudnx.testing.Await;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;

/** The launch's analytics session: the tracker uploads the device's fields under their own names. */
@RunWith(RobolectricTestRunner.class)
public class LaunchAnalyticsTest {
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Wraps the checked IOException so that uploaded can be called inside the Await lambda.
     */
    private String uploaded() {
        try {
            return backend.stored("analytic/event_track");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A fresh process: the tracker and its client are built after the launch saves the device id. */
    @Before
    public void freshProcess() throws Exception {
        for (Class<?> type : new Class<?>[]{AnalyseTracker.class, AnalyticsApiHolder.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            // Both arguments are null: there is no object for a static field, and null is the
            // value written.
            instance.set(null, null);
        }
    }

    @Test
    public void theLaunchUploadsTheSessionEventWithTheDeviceFields() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.buildActivity(LaunchAct.class, new Intent(Intent.ACTION_MAIN)
                .setClass(RuntimeEnvironment.getApplication(), LaunchAct.class)).setup();
        // Polls until a stored upload contains the text 101001; uploaded is read twice, so a body
        // that changes between the two reads only delays the loop.
        Await.until(() -> uploaded() != null && uploaded().contains("101001"));

        JsonElement stored = new JsonParser().parse(uploaded());
        // The stored body may be a JSON array of events or a single event object; for an array,
        // the first element is checked.
        JsonObject event = (stored.isJsonArray() ? stored.getAsJsonArray().get(0) : stored).getAsJsonObject();
        JsonObject body = event.getAsJsonObject("eventBody");
        assertEquals(Build.VERSION.RELEASE, body.get("osVersion").getAsString());
        // deviceType must be the manufacturer and the model joined by one space.
        assertEquals(Build.MANUFACTURER + " " + Build.MODEL, body.get("deviceType").getAsString());
    }
}
