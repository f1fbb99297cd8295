/*
 * Callback with no argument and no result, run through call().
 */
package com.common.base.util.callback;

/**
 * 通用无返回值的回调
 */

public interface Callback {

    void call();
}
