/*
 * Success carries typed user info; failure carries no detail.
 */
package com.common.base.util.listener;

public interface ImUserInfoCallback<T> {

    void onSuccess(T userInfo);

    void onFailure();
}
