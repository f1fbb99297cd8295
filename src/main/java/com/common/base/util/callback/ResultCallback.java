package com.common.base.util.callback;

/**
 * 结果回调
 */
public interface ResultCallback<T> {

    /**
     * 回调结果
     */
    void onResult(T result);

    /**
     * 结果为空
     */
    void onEmpty();
}
