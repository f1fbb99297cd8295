/*
 * Moves ProgressListener progress reports onto the main thread. onProgress can be called from any
 * thread; it packs the values into a ProgressInfo message for a main-looper handler, which then
 * calls onProgressChanged there. Subclasses still implement onError, which is not rerouted and
 * runs on the caller's thread.
 */
package com.common.base.util.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 功能：进度切换到主线程
 */

public abstract class MainThreadProgressListener implements ProgressListener {

    private static final int MSG_PROGRESS = 1;

    /**
     * The handler keeps only a weak reference, so queued messages do not keep the listener alive;
     * once it is collected, pending progress is dropped.
     */
    private final Handler handler = new ProgressMessageHandler(Looper.getMainLooper(), this);

    @Override
    public void onProgress(long current, long total, boolean done) {
        Message message = Message.obtain();
        // Each call creates a new ProgressInfo, so values carried by earlier messages that have
        // not been handled yet are not overwritten.
        message.obj = new ProgressInfo(current, total, done);
        message.what = MSG_PROGRESS;
        handler.sendMessage(message);
    }

    //回调到主线程
    abstract public void onProgressChanged(long current, long total, boolean done);

    private static class ProgressMessageHandler extends Handler {
        private final WeakReference<MainThreadProgressListener> listenerRef;

        public ProgressMessageHandler(Looper looper, MainThreadProgressListener listener) {
            super(looper);
            listenerRef = new WeakReference<>(listener);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PROGRESS:
                    MainThreadProgressListener listener = listenerRef.get();
                    if (listener != null) {
                        ProgressInfo progress = (ProgressInfo) msg.obj;
                        listener.onProgressChanged(progress.getCurrent(), progress.getTotal(), progress.isDone());
                    }
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    }
}
