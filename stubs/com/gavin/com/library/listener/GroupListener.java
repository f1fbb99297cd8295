package com.gavin.com.library.listener;

/**
 * Stand-in for StickyDecoration's GroupListener (com.gavin.com.library, not served here): names
 * the group of a list position; positions with the same name form one group, null means none.
 */
public interface GroupListener {
    String getGroupName(int position);
}
