package com.lorvario.dcloudnx.testing;

import static org.junit.Assert.fail;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * Requests go to the backend stand-in on RxJava's io threads and come back on the main looper:
 * runs the main looper until the condition holds, for five seconds at most. A condition that reads
 * a view a user can't see yet (an AssertionError from {@link Views}) does not hold yet.
 */
public final class Await {
    private Await() {
    }

    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        AssertionError unseen = null;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
                unseen = null;
            } catch (AssertionError e) {
                unseen = e;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        fail("condition not met within five seconds" + (unseen == null ? "" : ": " + unseen.getMessage()));
    }
}
