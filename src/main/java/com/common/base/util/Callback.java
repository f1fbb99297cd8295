/*
 * Callback with no arguments and no result, run through execute.
 */
package com.common.base.util;

public interface Callback {
    public void execute();
}
