/*
 * Shares one scheduled pool of two threads across the app, so at most two tasks run at once and
 * the rest wait in its queue.
 */
package com.galbetra.android.lib.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs work on a shared background executor.
 */
public class ThreadUtils {
    private static final ScheduledExecutorService EXECUTOR = Executors.newScheduledThreadPool(2);

    public static void execute(Runnable task) {
        // Returns at once; the task runs later on a pool thread.
        EXECUTOR.execute(task);
    }

    /**
     * Runs the task on the background executor after delayMillis.
     */
    public static void execute(Runnable task, long delayMillis) {
        // The returned ScheduledFuture is not kept, so callers cannot cancel the task.
        EXECUTOR.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }
}
