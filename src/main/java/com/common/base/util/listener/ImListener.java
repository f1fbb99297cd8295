/*
 * Listener whose only method defaults to doing nothing, so overriding it is optional.
 */
package com.common.base.util.listener;

public interface ImListener {

    // Listeners that take the count from the UnReadCount event need not implement it.
    default void onUnreadCountChanged(int unreadCount) {
    }
}
