/*
 * Callback for a long press on a list item, with its position and view.
 */
package com.common.base.view.base.adapter;

import android.view.View;

/**
 * Item长按
 */
public interface OnItemLongClickListener {

    void onItemLongClick(int position, View view);
}
