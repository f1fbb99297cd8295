package com.alibaba.android.vlayout;

/**
 * Stand-in for vlayout's LayoutHelper (com.alibaba.android:vlayout, not served here): tells the
 * VirtualLayoutManager how many grid columns one sub-adapter's rows take. The plain helpers give
 * each row the full width; GridLayoutHelper overrides getSpanCount.
 */
public abstract class LayoutHelper {

    /** Columns this helper lays its rows in; 1 means one full-width row per item. */
    public int getSpanCount() {
        return 1;
    }

    /** Whether the items of a short last row widen to fill it. */
    public boolean isAutoExpand() {
        return false;
    }
}
