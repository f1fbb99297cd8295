package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

/**
 * Stand-in for vlayout's StickyLayoutHelper (not served here): its item is a full-width row; the
 * stand-in scrolls it with the list instead of pinning it to the top.
 */
public class StickyLayoutHelper extends LayoutHelper {
}
