/*
 * Holds the extra key for handing a last-time value back through activity results.
 */
package com.common.base.constant;

/**
 * startActivityForResult()与Activity的onActivityResult()会使用
 */

public interface ResultConstants {
    /**
     * LastTime
     */
    public interface LastTimeKeys {
        String RESULT_LAST_TIME = "RESULT_LAST_TIME";
    }
}
