/*
 * Draws a divider drawable below and to the right of each attached RecyclerView item and reserves
 * space for it through item offsets. onDraw paints a horizontal strip under each child and a
 * vertical strip beside it, using the drawable's intrinsic size plus the child's margins.
 * getItemOffsets reserves the divider width on the right of every item. It also reserves the
 * divider height below each item not judged to be in the last row, or in the last column for
 * horizontal staggered grids, taking the span count from a GridLayoutManager or
 * StaggeredGridLayoutManager.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.common.base.R;

public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private static final int[] attrs = new int[]{R.drawable.common_divider_bg};
    /**
     * Loaded once from common_divider_bg; its intrinsic width and height set both the drawn
     * thickness and the space reserved in getItemOffsets.
     */
    private Drawable divider;

    public DividerGridItemDecoration(Context context) {
        divider = context.getResources().getDrawable(R.drawable.common_divider_bg);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Both passes loop only over children currently attached to the RecyclerView, not over
        // every adapter item.
        drawHorizontal(c, parent);

        drawVertical(c, parent);

    }

    /***
     * 得到列（或行）数
     *
     * @return 列(行)数目
     * -1:error
     */
    private int getSpanCount(RecyclerView parent) {
        // -1 stays for any other layout manager; isLastSpanItem then returns false because neither
        // of its branches matches.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // The horizontal strip runs past the right margin by the divider width so it covers
            // the corner where it meets the vertical strip.
            final int left = child.getLeft() - params.leftMargin;
            final int right = child.getRight() + params.rightMargin
                    + divider.getIntrinsicWidth();
            // The strip starts just below the child's bottom margin, inside the space reserved by
            // getItemOffsets.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }


    public void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            // The vertical strip starts at the child's right edge plus its right margin and spans
            // the child's full height including vertical margins.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * 判断是否是最后一行（列）
     *
     * @param pos        在adapter总的位置
     * @param spanCount  列(行)数
     * @param childCount item的总个数
     */
    private boolean isLastSpanItem(RecyclerView parent, int pos, int spanCount, int childCount) {
        boolean isLastSpan = false;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Position counts as last row when it lies past the last full row, e.g. 10 items with
            // 3 spans give 10 - 10 % 3 = 9, so only position 9 qualifies.
            if (pos >= childCount - childCount % spanCount) {
                isLastSpan = true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if (pos >= childCount - childCount % spanCount) {
                    // 如果是最后一行，则不需要绘制底部
                    isLastSpan = true;
                }
            } else {

                // Horizontal staggered grids treat every spanCount-th position as last, e.g. with
                // 3 spans positions 2, 5 and 8.
                if ((pos + 1) % spanCount == 0) {
                    // 如果是最后一列，则不需要绘制右边
                    isLastSpan = true;
                }
            }
        }
        return isLastSpan;
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // The position arrives as an adapter position, and the total comes from the adapter's item
        // count, not from the attached children.
        boolean isLastSpan = isLastSpanItem(parent, itemPosition, getSpanCount(parent), parent.getAdapter().getItemCount());
        if (isLastSpan) {
            // 最后一行（列）不留底部间距
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), divider.getIntrinsicHeight());
        }
    }

}
