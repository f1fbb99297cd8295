/*
 * Adjusts nested flings from a scrolling child before handing them to the stock
 * AppBarLayout.Behavior. Each nested pre-scroll first runs the default handling and then records
 * whether it moved downward. The next fling reads that flag and reverses a velocity whose sign
 * disagrees with it. For an upward fling from a RecyclerView, it also marks the fling consumed
 * only when the list's first visible item is past a fixed position.
 */
package com.common.base.view.widget.behavior;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class FlingBehavior extends AppBarLayout.Behavior {
    /**
     * Adapter positions at or below this value count as near the top; with 3, a first visible
     * position of 4 or more makes an upward fling count as consumed.
     */
    private static final int FLING_POSITION_THRESHOLD = 3;
    /**
     * Direction of the most recent nested pre-scroll, true when its dy was positive;
     * handleNestedPreScroll writes it and handleNestedFling reads it, so it reflects the last
     * scroll step before the fling.
     */
    private boolean scrollingDown;

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        return handleNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed) {
        handleNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
    }

    public FlingBehavior() {
        super();
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean handleNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        float fixedVelocityY = velocityY;
        // Reverse the fling velocity when it disagrees with the direction of the last pre-scroll
        boolean scrollingDownAndAppBarHidden = velocityY > 0 && !scrollingDown;
        boolean scrollingUpAndAppBarExpanded = velocityY < 0 && scrollingDown;
        // Example: a velocityY of -800 arriving right after a pre-scroll with dy 12 (scrollingDown
        // true) becomes 800.
        if (scrollingDownAndAppBarHidden || scrollingUpAndAppBarExpanded) fixedVelocityY *= -1;

        // Check the RecyclerView first visible position. The fling counts as consumed
        // only when that position is beyond the threshold.
        if (target instanceof RecyclerView && fixedVelocityY < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;
            // getChildAt(0) is the top laid-out child, so its adapter position is the first
            // visible item; a position of 5 gives consumed true, and 2 gives false.
            final int firstChild = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
            consumed = firstChild > FLING_POSITION_THRESHOLD;
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, fixedVelocityY, consumed);
    }

    public void handleNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                                      View target, int dx, int dy, int[] consumed) {
        // The flag is written after the default handling on every pre-scroll, so a dy of 0 counts
        // as not scrolling down.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        scrollingDown = dy > 0;
    }
}
