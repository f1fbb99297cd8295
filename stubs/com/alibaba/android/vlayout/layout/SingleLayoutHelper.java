package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

/**
 * Stand-in for vlayout's SingleLayoutHelper (not served here): its one item is a full-width row.
 */
public class SingleLayoutHelper extends LayoutHelper {
}
