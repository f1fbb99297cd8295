/*
 * Process-wide singleton that holds one StoreCallback. notifyPending passes a list id to that
 * callback's onFailed, and notifyCleared calls its onLoaded. Setting a new listener replaces the
 * old one.
 */
package com.common.base.util.support;

import com.common.base.app.StoreCallback;

/**
 * 持有并转发 StoreCallback 回调
 */
public class EventCallbackHolder {

    private StoreCallback listener;

    private static class SingletonHolder {
        private static final EventCallbackHolder instance = new EventCallbackHolder();
    }

    public static EventCallbackHolder getInstance() {
        return SingletonHolder.instance;
    }

    public void setListener(StoreCallback listener) {
        this.listener = listener;
    }

    public void notifyPending(String listId) {
        // The listener is read into a local once, so the null check and the call use the same
        // reference.
        StoreCallback callback = this.listener;
        if (callback != null) {
            callback.onFailed(listId);
        }
    }

    public void notifyCleared() {
        StoreCallback callback = this.listener;
        if (callback != null) {
            callback.onLoaded();
        }
    }

}
