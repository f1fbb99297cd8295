package com.gavin.view.flexible.callback;

/**
 * Stand-in for FlexibleLayout's OnReadyPullListener (com.gavin.view.flexible, not served here):
 * says whether the content is scrolled to its top, so a downward drag may pull the header.
 */
public interface OnReadyPullListener {
    boolean isReady();
}
