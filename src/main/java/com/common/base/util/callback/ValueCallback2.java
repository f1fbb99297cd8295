/*
 * Callback that receives one value of type T and returns nothing.
 */
package com.common.base.util.callback;

/**
 * 通用带参数的回调
 */

public interface ValueCallback2<T> {

    void call(T result);
}
