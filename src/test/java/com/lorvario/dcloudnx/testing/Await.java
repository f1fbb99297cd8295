/*
 * Gives tests a polling wait that runs the main looper between checks, and a wait for RxJava io
 * work to end. FreshStart fills IO_WORK through its io scheduler and calls ioIdle directly,
 * without the looper, before each test.
 */
package com.lorvario.dcloudnx.testing;

import static org.junit.Assert.fail;

import org.robolectric.shadows.ShadowLooper;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import io.reactivex.disposables.Disposable;

/**
 * Requests go to the backend stand-in on RxJava's io threads and come back on the main looper:
 * runs the main looper until the condition holds, for five seconds at most. A condition that reads
 * a view a user can't see yet (an AssertionError from {@link Views}) does not hold yet.
 */
public final class Await {
    /** The tasks handed to RxJava's io threads to run at once (FreshStart counts them); each is disposed once it has run or been dropped. */
    static final Set<Disposable> IO_WORK = ConcurrentHashMap.newKeySet();

    private Await() {
    }

    /**
     * Runs the main looper until the work handed to RxJava's io threads so far has ended, so that
     * what a step started there (a login's cookie sync) does not run on into the next step.
     */
    public static void ioWorkEnded() {
        // Uses the same five-second loop, so io work still running after five seconds fails the
        // test.
        until(Await::ioIdle);
    }

    static boolean ioIdle() {
        // Drops tasks that have run or been dropped first, so only live tasks count.
        IO_WORK.removeIf(Disposable::isDisposed);
        return IO_WORK.isEmpty();
    }

    public static void until(BooleanSupplier condition) {
        // The deadline is wall-clock time, five seconds from the first check.
        long end = System.currentTimeMillis() + 5000;
        AssertionError unseen = null;
        while (System.currentTimeMillis() < end) {
            // Idling the main looper first lets callbacks posted from io threads run before the
            // condition is read.
            ShadowLooper.idleMainLooper();
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
                // A plain false clears the last error, so the failure message only reports an
                // error from the latest attempt.
                unseen = null;
            } catch (AssertionError e) {
                unseen = e;
            }
            try {
                // The short sleep gives io threads time to post their results between looper runs.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the caller's thread still sees it.
                Thread.currentThread().interrupt();
                return;
            }
        }
        // Adds the last AssertionError's message, for example a view that was still not visible.
        fail("condition not met within five seconds" + (unseen == null ? "" : ": " + unseen.getMessage()));
    }
}
