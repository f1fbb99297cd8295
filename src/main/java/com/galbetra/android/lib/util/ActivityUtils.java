/*
 * Registers lifecycle callbacks on the Application that update one static weak reference, which
 * getTopActivity then reads; until track has run the reference stays null.
 */
package com.galbetra.android.lib.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Keeps the activity that was last created or resumed; Utils.init starts the tracking.
 */
public class ActivityUtils {
    /**
     * Weak, so holding the last activity here never keeps a finished one from being garbage
     * collected.
     */
    private static WeakReference<Activity> top;

    static void track(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // A new activity is recorded at creation, before it reaches resume.
                top = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Resume also records, so returning to an older activity after the one above it
                // finishes makes that older one the top again.
                top = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Cleared only when the destroyed activity is the one held: with A then B resumed,
                // destroying A leaves B as the top.
                if (top != null && top.get() == activity) {
                    top = null;
                }
            }
        });
    }

    /**
     * The activity in front, or null when none is alive.
     */
    public static Activity getTopActivity() {
        // The weak reference can also be cleared by the collector, which gives null as well.
        return top == null ? null : top.get();
    }
}
