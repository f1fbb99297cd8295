/*
 * LinearLayoutManager whose smooth scrolls stop with the target item aligned to the start of the
 * list, rather than scrolling only until it becomes visible. Each smoothScrollToPosition call
 * creates a fresh scroller that asks the outer manager for the scroll direction.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

/**
 * 平滑滚动时将目标项对齐到顶部
 */

public class ToTopLinearLayoutManager extends LinearLayoutManager {
    public ToTopLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        // A new scroller is made on every call, aimed at the requested adapter position.
        TopSmoothScroller topSmoothScroller = new TopSmoothScroller(recyclerView.getContext());
        topSmoothScroller.setTargetPosition(position);
        startSmoothScroll(topSmoothScroller);
    }

    private class TopSmoothScroller extends LinearSmoothScroller {
        TopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Uses the outer manager's direction, which respects its orientation and
            // reverseLayout.
            return ToTopLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected int getVerticalSnapPreference() {
            // SNAP_TO_START aligns the target's top with the list's top. Only the vertical
            // preference is overridden, so horizontal scrolls keep the default snapping.
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }
}
