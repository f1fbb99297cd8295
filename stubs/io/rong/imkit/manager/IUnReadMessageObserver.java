package io.rong.imkit.manager;

/**
 * Stand-in for Rong Cloud IMKit's IUnReadMessageObserver: told the unread total of the
 * conversation types it watches.
 */
public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
