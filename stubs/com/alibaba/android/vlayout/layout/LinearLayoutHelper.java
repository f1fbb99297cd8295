package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

/**
 * Stand-in for vlayout's LinearLayoutHelper (not served here): its items are stacked as
 * full-width rows.
 */
public class LinearLayoutHelper extends LayoutHelper {
}
