package com.gavin.com.library.listener;

import android.view.View;

/**
 * Stand-in for StickyDecoration's PowerGroupListener (com.gavin.com.library, not served here):
 * names a position's group and gives the view drawn as its header.
 */
public interface PowerGroupListener extends GroupListener {
    View getGroupView(int position);
}
