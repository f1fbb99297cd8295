/*
 * Callback that produces a value of type T when get() runs.
 */
package com.common.base.util.callback;

/**
 * 返回T值的回调
 */
public interface Provider<T> {

    T get();
}
