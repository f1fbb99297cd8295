/*
 * Immutable progress snapshot: all three values are final and set once in the constructor, so an
 * instance never changes after it is handed on.
 */
package com.common.base.util.download;

/**
 * 功能：一次进度回调的数据，由 MainThreadProgressListener 带到主线程
 */
public class ProgressInfo {
    private final long current;
    private final long total;
    private final boolean done;

    public ProgressInfo(long current, long total, boolean done) {
        this.current = current;
        this.total = total;
        this.done = done;
    }

    public long getCurrent() {
        return current;
    }

    public long getTotal() {
        return total;
    }

    public boolean isDone() {
        return done;
    }
}
