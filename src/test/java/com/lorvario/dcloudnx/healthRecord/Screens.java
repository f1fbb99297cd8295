/*
 * Turns a route key into an intent through the router, and starts whatever activity an intent
 * names inside Robolectric. Tests can chain route then start, or start an intent captured from
 * another screen.
 */
package com.lorvario.dcloudnx.healthRecord;

import android.app.Activity;
import android.content.Intent;

import com.lorvario.router.navigation.RouterHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Opens a screen as the program does: by its route key, or by the intent a calling screen sent. */
public final class Screens {
    private Screens() {
    }

    public static Intent route(String key) {
        return RouterHelper.resolveRouteIntent(RuntimeEnvironment.getApplication(), key);
    }

    public static <T extends Activity> T start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            // Idling the main looper runs the work the activity posted during setup before the
            // caller inspects it.
            ShadowLooper.idleMainLooper();
            return activity;
        } catch (ClassNotFoundException e) {
            // A component whose class is not on the test classpath fails the test as an assertion
            // error.
            throw new AssertionError(e);
        }
    }
}
