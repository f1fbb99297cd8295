/*
 * Finds a playable stream among several by giving a candidate list to a new StreamUrlResolver on
 * each attempt. When no candidate works, the attempt is re-run on a daemon Timer every 10 s,
 * starting after 1 s, until one resolves. The streams list is shared by setStreams,
 * resolveExcluding and the timer thread, and the first two change it only while holding its own
 * monitor. The timer, the task and the running flag are read and written without that lock.
 */
package com.lorvario.dcloudnx.medicalscience.playback;

import com.common.base.model.medicalScience.Live;
import com.galbetra.android.lib.util.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.annotation.Nonnull;

/**
 * 多路推流地址选择器。
 *
 * <p>工作流程：
 * <ol>
 *   <li>{@link #setStreams(List)} 更新轮询使用的推流列表；</li>
 *   <li>{@link #resolveExcluding(List, Live.PlayStreamsBean)} 依次检测推流地址；</li>
 *   <li>找到第一个可用流时通过 {@link StreamPollCallback#onStreamFound(Live.PlayStreamsBean)}
 *       回调并停止轮询；</li>
 *   <li>全部不可用时回调 {@link StreamPollCallback#onComplete()}，并在 1s 后开始每 10s 轮询一次。</li>
 * </ol>
 */
public class StreamPoller {

    /**
     * Holds the latest stream list; its monitor is the lock that both setStreams and
     * resolveExcluding take.
     */
    private final List<Live.PlayStreamsBean> streams = new ArrayList<>();

    private Timer timer;
    private TimerTask timerTask;
    /**
     * True while a schedule is active. It stops startPolling from scheduling a second time, and it
     * makes stopPolling do nothing when no schedule runs.
     */
    private boolean running;

    private StreamPollCallback callback;

    public StreamPoller(@Nonnull StreamPollCallback callback) {
        this.callback = callback;
    }

    /**
     * 注入推流列表（线程安全）。
     */
    public void setStreams(@Nonnull List<Live.PlayStreamsBean> streams) {
        synchronized (this.streams) {
            this.streams.clear();
            if (!ListUtils.isEmpty(streams)) {
                this.streams.addAll(streams);
            }
        }
    }

    /**
     * 立即解析一次；全部不可用时开始每 10s 自动轮询。
     *
     * @param lastOkStream 本次解析时要排除的流
     */
    public void resolveExcluding(@Nonnull List<Live.PlayStreamsBean> streams, Live.PlayStreamsBean lastOkStream) {
        synchronized (this.streams) {
            // A new resolver and callback are built for every call, so each attempt walks its
            // candidates from the first one with no state left from earlier attempts.
            StreamUrlResolver.ResolveCallback resolveCallback = new StreamUrlResolver.ResolveCallback() {
                @Override
                public void onResolved(Live.PlayStreamsBean stream) {
                    if (callback != null) {
                        callback.onStreamFound(stream);
                    }
                    // A success cancels the timer, so no further ticks run.
                    stopPolling();
                }

                @Override
                public void onAllFailed() {
                    if (callback != null) {
                        StreamPollCallback finished = callback;
                        finished.onComplete();
                    }
                    // On total failure polling starts. When a timer tick's own attempt also fails,
                    // startPolling returns early because running is already true, so only one
                    // schedule exists.
                    startPolling();
                }
            };
            StreamUrlResolver resolver = new StreamUrlResolver(resolveCallback);

            this.streams.clear();
            if (!ListUtils.isEmpty(streams)) {
                this.streams.addAll(streams);
            }
            // The candidates are a copy of the stored list with lastOkStream removed, matched by
            // equals. For example, streams [A, B, C] with lastOkStream B try A and then C. A
            // lastOkStream that is not in the list leaves every candidate in place.
            List<Live.PlayStreamsBean> excluded = new ArrayList<>(this.streams);
            if (lastOkStream != null && this.streams.contains(lastOkStream)) {
                excluded.remove(lastOkStream);
            }
            resolver.start(excluded);
        }
    }

    private void startPolling() {
        if (running) {
            return;
        }
        if (timer == null) {
            // A daemon timer, so it does not keep the process alive.
            timer = new Timer(true);
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Each tick retries the whole current list with nothing removed, working from
                    // a copy of the shared list.
                    resolveExcluding(new ArrayList<>(streams), null);
                }
            };
        }
        // The Timer and its task are recreated after stopPolling has nulled them, because a
        // cancelled Timer or TimerTask cannot be scheduled again.
        timer.schedule(timerTask, 1000, 10000);
        running = true;
    }

    /**
     * 停止轮询闹钟（可重复调用）。
     */
    public void stopPolling() {
        if (!running) {
            return;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        running = false;
    }

    /**
     * 推流轮询回调。
     */
    public interface StreamPollCallback {

        /**
         * 解析到一个可用的推流（保证 url 非空）。
         */
        void onStreamFound(@Nonnull Live.PlayStreamsBean stream);

        /**
         * 所有推流均不可用。
         */
        void onComplete();
    }
}
