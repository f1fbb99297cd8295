/*
 * Callback for a tap on a list item, with its position and the tapped view.
 */
package com.common.base.view.base.adapter;

import android.view.View;

/**
 * Item点击
 */
public interface OnItemClickListener {

    void onItemClick(int position, View view);
}
