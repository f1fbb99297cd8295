package com.gavin.com.library;

import android.graphics.Canvas;
import android.util.SparseArray;
import android.view.View;

import com.gavin.com.library.listener.PowerGroupListener;

/**
 * Stand-in for PowerfulStickyDecoration (com.gavin.com.library, not served here): a
 * StickyDecoration whose group headers are views from the PowerGroupListener, measured to the
 * list's width and the group height and drawn in place of the text bar. Header views are kept per
 * position until clearCache().
 */
public class PowerfulStickyDecoration extends StickyDecoration {

    private final PowerGroupListener powerGroupListener;
    private final SparseArray<View> headerViews = new SparseArray<>();

    private PowerfulStickyDecoration(PowerGroupListener listener) {
        super(listener);
        this.powerGroupListener = listener;
    }

    @Override
    protected void drawGroup(Canvas c, int position, int left, int top, int right, int bottom) {
        View header = headerViews.get(position);
        if (header == null) {
            header = powerGroupListener.getGroupView(position);
            if (header == null) {
                return;
            }
            headerViews.put(position, header);
        }
        header.measure(View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(bottom - top, View.MeasureSpec.EXACTLY));
        header.layout(0, 0, right - left, bottom - top);
        c.save();
        c.translate(left, top);
        header.draw(c);
        c.restore();
    }

    /** Forgets the header views, so they are asked for again (after the data changed). */
    public void clearCache() {
        headerViews.clear();
    }

    public static class Builder {
        private final PowerfulStickyDecoration decoration;

        private Builder(PowerGroupListener listener) {
            decoration = new PowerfulStickyDecoration(listener);
        }

        public static Builder init(PowerGroupListener listener) {
            return new Builder(listener);
        }

        public Builder setGroupHeight(int height) {
            decoration.groupHeight = height;
            return this;
        }

        /** Adapter rows before the grouped data (list headers) that get no group. */
        public Builder setHeaderCount(int count) {
            decoration.headerCount = count;
            return this;
        }

        public PowerfulStickyDecoration build() {
            return decoration;
        }
    }
}
