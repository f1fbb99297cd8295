package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

/**
 * Stand-in for vlayout's GridLayoutHelper (not served here): its items fill rows of spanCount
 * cells. With auto-expand on (the default), the items of a short last row share the whole row.
 */
public class GridLayoutHelper extends LayoutHelper {

    private final int spanCount;
    private boolean autoExpand = true;

    /**
     * @param spanCount columns per row
     * @param itemCount the number of items the helper lays out (the adapter's count decides here)
     */
    public GridLayoutHelper(int spanCount, int itemCount) {
        this.spanCount = Math.max(1, spanCount);
    }

    public void setAutoExpand(boolean autoExpand) {
        this.autoExpand = autoExpand;
    }

    @Override
    public int getSpanCount() {
        return spanCount;
    }

    @Override
    public boolean isAutoExpand() {
        return autoExpand;
    }
}
