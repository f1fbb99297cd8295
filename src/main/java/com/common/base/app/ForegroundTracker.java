/*
 * Tracks whether the app has any resumed activity and tells registered listeners when it moves to
 * the foreground or the background. It registers itself once as the Application's lifecycle
 * callback. A resume marks the app foreground at once, while a pause only schedules a background
 * check on a main-thread handler after BACKGROUND_DELAY_MS. A resume inside that window cancels
 * the check, so switching between activities fires no background event. init, getOrInit or
 * get(Context) must run before getInstance.
 */
package com.common.base.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    public static final String TAG = ForegroundTracker.class.getName();

    public static final long BACKGROUND_DELAY_MS = 800;

    private static ForegroundTracker instance;

    /**
     * paused starts true and foreground starts false, so the first resume reports onForeground.
     */
    private boolean foreground = false, paused = true;

    /**
     * The copy-on-write list lets listeners add or remove themselves while a notification loop is
     * running.
     */
    private List<ForegroundListener> listeners = new CopyOnWriteArrayList<>();

    private Handler handler;

    private Runnable backgroundTask;

    private ForegroundTracker(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    /**
     * Registers the callbacks only on the first call; later calls return the existing instance
     * whatever application is passed.
     */
    public static ForegroundTracker init(Application application) {
        if (instance == null) {
            instance = new ForegroundTracker(application);
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public static ForegroundTracker getOrInit(Application application) {
        if (instance == null) {
            init(application);
        }
        return instance;
    }

    /**
     * When not yet initialised, falls back to the context's application; throws if
     * getApplicationContext does not yield an Application.
     */
    public static ForegroundTracker get(Context ctx) {
        if (instance == null) {
            Context appContext = ctx.getApplicationContext();
            if (appContext instanceof Application) {
                init((Application) appContext);
            } else {
                throw new IllegalStateException(
                        "Foreground is not initialised and cannot obtain the Application object");
            }
        }
        return instance;
    }

    public static ForegroundTracker getInstance() {

        if (instance == null) {
            throw new IllegalStateException("Foreground is not initialised");
        }

        return instance;
    }

    public boolean isForeground() {

        return foreground;
    }

    public boolean isBackground() {

        return !foreground;
    }

    public void addListener(ForegroundListener listener) {

        listeners.add(listener);
    }

    public void removeListener(ForegroundListener listener) {

        listeners.remove(listener);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        // Listeners hear onForeground only on a change from background to foreground, not on every
        // resume.
        boolean wasBackground = !foreground;
        foreground = true;

        if (backgroundTask != null && handler != null) {
            handler.removeCallbacks(backgroundTask);
        }

        if (wasBackground) {
            for (ForegroundListener l : listeners) {
                try {
                    l.onForeground();
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;

        if (handler != null) {
            if (backgroundTask != null) {
                handler.removeCallbacks(backgroundTask);
            }

            // Replacing any earlier task keeps at most one pending check, timed from the latest
            // pause.
            handler.postDelayed(backgroundTask = () -> notifyBackground(), BACKGROUND_DELAY_MS);
        }
    }

    private void notifyBackground() {
        // Both flags are checked again because a resume may have happened after posting.
        // Exceptions from listeners are swallowed so one failure does not stop the rest.
        if (foreground && paused) {
            foreground = false;
            for (ForegroundListener l : listeners) {
                try {
                    l.onBackground();
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    public interface ForegroundListener {

        void onForeground();

        void onBackground();
    }
}
