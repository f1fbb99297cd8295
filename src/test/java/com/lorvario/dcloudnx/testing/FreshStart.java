/*
 * Resets shared static state before each test: the default EventBus, the ThreadUtils executor
 * queue and RxJava's schedulers. It then installs CountedIo so that each immediate io task is
 * recorded in Await.IO_WORK. The order matters: the reset waits for running work while the old
 * schedulers still exist, clears IO_WORK, and only then restarts the schedulers and sets the
 * handler. Tasks from the new threads are therefore the only ones Await sees.
 */
package com.lorvario.dcloudnx.testing;

import com.galbetra.android.lib.util.ThreadUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Robolectric runs this before every test (it is registered as a service in META-INF): the test
 * starts without what earlier tests in the same sandbox left behind. Their screens stay open and
 * subscribed to the static default EventBus, so it is replaced by a new one; what they left
 * running on RxJava's threads (timers, polls, late answers) is stopped with those threads, and the
 * tasks they left waiting on the app's shared executor (ThreadUtils) are dropped. Work they left
 * running on RxJava's io threads or on that executor (a login's cookie sync) is let end first, for five
 * seconds at most, so that it does not run on into this test. RxJava's io scheduler hands Await each
 * task it is to run at once, for {@link Await#ioWorkEnded()}.
 */
public class FreshStart implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            // EventBus creates its default instance lazily when the static field is null, so
            // clearing the field makes the next getDefault() build a new bus with no old
            // subscribers.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            Field executor = ThreadUtils.class.getDeclaredField("EXECUTOR");
            executor.setAccessible(true);
            ThreadPoolExecutor shared = (ThreadPoolExecutor) executor.get(null);
            // Clearing the queue drops tasks still waiting; tasks already running keep running and
            // are waited for below.
            shared.getQueue().clear();
            long end = System.currentTimeMillis() + 5000;
            // Waits until both io work and the executor's active tasks are done, for five seconds
            // at most; at the deadline it simply goes on, with no failure.
            while ((!Await.ioIdle() || shared.getActiveCount() > 0) && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            // A renamed or missing field fails the test setup here instead of leaving old state
            // behind.
            throw new AssertionError(e);
        }
        // Also forgets tasks still running past the deadline, so they cannot keep a later
        // ioWorkEnded waiting.
        Await.IO_WORK.clear();
        // Shutting down stops the old threads with their timers and polls; start then creates new
        // ones for this test.
        Schedulers.shutdown();
        Schedulers.start();
        // RxJava passes the default io scheduler to this handler, so CountedIo wraps the real
        // scheduler that start() just recreated.
        RxJavaPlugins.setIoSchedulerHandler(CountedIo::new);
    }

    /** RxJava's io scheduler, on its own threads, handing Await each task that is to run at once. */
    private static final class CountedIo extends Scheduler {
        /**
         * The real io scheduler; every worker and task is delegated to it.
         */
        private final Scheduler io;

        CountedIo(Scheduler io) {
            this.io = io;
        }

        @Override
        public Worker createWorker() {
            // Each worker returned wraps exactly one worker of the real scheduler.
            Worker worker = io.createWorker();
            return new Worker() {
                @Override
                public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                    Disposable task = worker.schedule(run, delay, unit);
                    // Only tasks with no delay are counted, so delayed timers and polls never keep
                    // ioWorkEnded waiting.
                    if (delay <= 0) {
                        Await.IO_WORK.add(task);
                    }
                    return task;
                }

                @Override
                public void dispose() {
                    // Disposing the real worker disposes its tasks too, so they count as ended in
                    // ioIdle.
                    worker.dispose();
                }

                @Override
                public boolean isDisposed() {
                    return worker.isDisposed();
                }
            };
        }
    }
}
