package com.alibaba.android.vlayout;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Stand-in for vlayout's VirtualLayoutManager (com.alibaba.android:vlayout, not served here): a
 * vertical GridLayoutManager whose rows follow the LayoutHelper of the sub-adapter each position
 * belongs to. Full-width helpers take the whole row; a GridLayoutHelper splits it into its columns.
 */
public class VirtualLayoutManager extends GridLayoutManager {

    private DelegateAdapter delegate;

    public VirtualLayoutManager(Context context) {
        // vlayout's VirtualLayoutManager lets each range's LayoutHelper lay out its own views;
        // this stub only hands every position a span width within one grid.
        super(context, 1);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return spanSizeAt(position);
            }
        });
    }

    void attach(DelegateAdapter delegate) {
        this.delegate = delegate;
    }

    /** Sets the span count to a multiple of every grid's columns (and short-row widths). */
    void updateSpanCount() {
        int spans = 1;
        for (LayoutHelper helper : delegate.helpers()) {
            int columns = helper.getSpanCount();
            for (int n = helper.isAutoExpand() ? 1 : columns; n <= columns; n++) {
                spans = lcm(spans, n);
            }
        }
        if (spans != getSpanCount()) {
            setSpanCount(spans);
        }
    }

    private int spanSizeAt(int position) {
        int total = getSpanCount();
        if (delegate == null) {
            return total;
        }
        DelegateAdapter.Slot slot = delegate.slotAt(position);
        if (slot == null) {
            return total;
        }
        int columns = slot.helper.getSpanCount();
        int count = slot.adapter.getItemCount();
        int shortRow = count % columns;
        if (slot.helper.isAutoExpand() && shortRow != 0 && slot.local >= count - shortRow) {
            return total / shortRow;
        }
        return total / columns;
    }

    private static int lcm(int a, int b) {
        int x = a, y = b;
        while (y != 0) {
            int t = x % y;
            x = y;
            y = t;
        }
        return a / x * b;
    }
}
