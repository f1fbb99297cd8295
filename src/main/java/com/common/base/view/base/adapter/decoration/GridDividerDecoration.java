/*
 * Draws grid dividers over a RecyclerView laid out by GridLayoutManager or
 * StaggeredGridLayoutManager. getItemOffsets reserves dividerWidth on the right and dividerHeight
 * below each item, leaving out the bottom on the last row and the right side on the last column.
 * onDrawOver then paints bars into that space below and to the right of each attached child.
 * getSpanCount, isLastRow and isLastColumn hold the span arithmetic used in both passes, and
 * hideEdge turns off every vertical bar and right-hand offset.
 */
package com.common.base.view.base.adapter.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Grid RecyclerView的divider分割线
 */
public class GridDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * When true, right-hand offsets and vertical bars are left out.
     */
    private boolean hideEdge = false;
    private int dividerColor = Color.parseColor("#E8E8E8");
    /**
     * The height and width in pixels of the horizontal and vertical bars.
     */
    private int dividerHeight = 2;
    private int dividerWidth = 2;
    private Paint paint;

    public GridDividerDecoration() {
        this(false);

    }

    public GridDividerDecoration(boolean hideEdge) {
        this.hideEdge = hideEdge;
        paint = new Paint();
        paint.setColor(dividerColor);
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        paint.setColor(dividerColor);
    }

    private void setDividerSize(int dividerSize) {
        this.dividerHeight = dividerSize;
        this.dividerWidth = dividerSize;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Horizontal bars are always drawn, and vertical bars only when hideEdge is false.
        drawHorizontalDividers(c, parent);
        if (!hideEdge) {
            drawVerticalDividers(c, parent);
        }
    }

    /**
     * Returns -1 for any other layout manager; the row and column checks read the count only
     * inside their grid branches, so with a linear manager they return false.
     */
    private int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {

            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    /**
     * The row check here uses the index among attached children and the attached count, not
     * adapter positions, so it follows what is on screen.
     */
    public void drawHorizontalDividers(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        int spanCount = getSpanCount(parent);
        for (int i = 0; i < childCount; i++) {
            if (isLastRow(parent, i, spanCount, childCount)) {//如果是最后一行，则不需要绘制底部
                continue;
            }

            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();

            final int left = child.getLeft() - params.leftMargin;
            final int right = child.getRight() + params.rightMargin;
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerHeight;

            c.drawRect(left, top, right, bottom, paint);
        }
    }

    /**
     * A bar goes to the right of every attached child, including those in the last column.
     */
    public void drawVerticalDividers(Canvas c, RecyclerView parent) {

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();

            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerWidth;

            c.drawRect(left, top, right, bottom, paint);
        }
    }

    /**
     * For a grid or vertical staggered layout, the last column is each position where (pos + 1) is
     * a multiple of spanCount; with 3 columns that is 2, 5, 8. For horizontal staggered layouts
     * the row and column rules swap.
     */
    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount,
                                 int childCount) {

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if ((pos + 1) % spanCount == 0) {// 如果是最后一列，则不需要绘制右边
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0) {// 如果是最后一列，则不需要绘制右边
                    return true;
                }
            } else {
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount)// 如果是最后一列，则不需要绘制右边
                    return true;
            }
        }
        return false;
    }

    private boolean isLastRow(RecyclerView parent, int pos, int spanCount,
                              int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            // childCount is rounded down to a multiple of spanCount, and positions at or past that
            // count as the last row. With 7 items and 3 columns the cutoff is 6, so only item 6
            // counts; with 6 items the cutoff is also 6, so no item counts.
            childCount = childCount - childCount % spanCount;
            if (pos >= childCount) {// 如果是最后一行，则不需要绘制底部
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            // StaggeredGridLayoutManager 且纵向滚动
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {

                childCount = childCount - childCount % spanCount;
                if (pos >= childCount) {// 如果是最后一行，则不需要绘制底部
                    return true;
                }
            } else {
                if ((pos + 1) % spanCount == 0) {// 如果是最后一行，则不需要绘制底部
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * RecyclerView reaches this overload through the default four-argument getItemOffsets, passing
     * the child's layout position. Unlike the draw pass, it uses adapter positions and the
     * adapter's item count.
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {

        int spanCount = getSpanCount(parent);
        int childCount = parent.getAdapter().getItemCount();
        // The last-row check runs first, so an item in both the last row and the last column takes
        // the last-row rule. With 3 columns and 7 items, item 6 gets (0,0,2,0), item 2 gets
        // (0,0,0,2) and item 0 gets (0,0,2,2).
        if (isLastRow(parent, itemPosition, spanCount, childCount)) {// 如果是最后一行，则不需要绘制底部
            outRect.set(0, 0, hideEdge ? 0 : dividerWidth, 0);
        } else if (isLastColumn(parent, itemPosition, spanCount, childCount)) {// 如果是最后一列，则不需要绘制右边
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, hideEdge ? 0 : dividerWidth, dividerHeight);
        }
    }
}
