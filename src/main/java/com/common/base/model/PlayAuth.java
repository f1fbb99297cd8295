/*
 * Serializable wrapper for one playAuth string, read through its single getter.
 */
package com.common.base.model;

import java.io.Serializable;

public class PlayAuth implements Serializable {
    public String playAuth;

    public String getPlayAuth() {
        return playAuth;
    }
}
