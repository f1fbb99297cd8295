/*
 * Reports the outcome of a load: success, or failure with a message.
 */
package com.common.base.app;

public interface StoreCallback {

    void onLoaded();

    void onFailed(String message);
}
