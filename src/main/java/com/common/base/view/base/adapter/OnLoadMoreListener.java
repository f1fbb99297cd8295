/*
 * Callback raised when a list should fetch its next page of items.
 */
package com.common.base.view.base.adapter;

public interface OnLoadMoreListener {

    void onLoadMore();
}
