package com.hhl.library;

import android.view.View;

/**
 * Stand-in for FlowTagLayout's OnTagClickListener (com.hhl.library, not served here): told which
 * tag was tapped.
 */
public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
