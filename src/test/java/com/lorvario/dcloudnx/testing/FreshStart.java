package com.lorvario.dcloudnx.testing;

import com.galbetra.android.lib.util.ThreadUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;

import io.reactivex.schedulers.Schedulers;

/**
 * Robolectric runs this before every test (it is registered as a service in META-INF): the test
 * starts without what earlier tests in the same sandbox left behind. Their screens stay open and
 * subscribed to the static default EventBus, so it is replaced by a new one; what they left
 * running on RxJava's threads (timers, polls, late answers) is stopped with those threads, and the
 * tasks they left waiting on the app's shared executor (ThreadUtils) are dropped.
 */
public class FreshStart implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            Field executor = ThreadUtils.class.getDeclaredField("EXECUTOR");
            executor.setAccessible(true);
            ((ThreadPoolExecutor) executor.get(null)).getQueue().clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Schedulers.shutdown();
        Schedulers.start();
    }
}
