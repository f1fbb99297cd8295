/*
 * Keeps named timestamps in a static map and reports the time since each, using elapsedRealtime so
 * wall-clock changes do not affect results. All map access is synchronized on the class.
 */
package com.galbetra.android.lib.util;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Marks named points of the start-up and measures the time since each.
 */
public class StartTimeRecorder {
    private static final Map<String, Long> MARKS = new HashMap<>();
    /**
     * Neither mark nor elapsed touches this; reset is the only writer shown.
     */
    public static long appStartTime;

    public static synchronized void mark(String name) {
        // Marking a name again overwrites it, which restarts its timer.
        MARKS.put(name, SystemClock.elapsedRealtime());
    }

    /**
     * Milliseconds since the named mark, or 0 when it was never marked.
     */
    public static synchronized long elapsed(String name) {
        Long start = MARKS.get(name);
        // Example: marked at 10000 ms and queried at 10350 ms gives 350.
        return start == null ? 0L : SystemClock.elapsedRealtime() - start;
    }

    public static synchronized void reset() {
        MARKS.clear();
        appStartTime = 0L;
    }
}
