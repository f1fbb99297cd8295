package com.gavin.view.flexible.callback;

/**
 * Stand-in for FlexibleLayout's OnRefreshListener (com.gavin.view.flexible, not served here): told
 * when a pull was far enough to refresh.
 */
public interface OnRefreshListener {
    void onRefreshing();
}
