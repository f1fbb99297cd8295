/*
 * Draws one-line dividers between items of a vertical or horizontal linear list. getItemOffsets
 * reserves dividerSize before every item except position 0, on the top or the left. onDrawOver
 * paints a bar after each attached child. The bar after one child therefore falls into the gap
 * reserved before the next one.
 */
package com.common.base.view.base.adapter.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 线性-分割线
 */
public class LinearDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Bar thickness in pixels, used both for the reserved gap and for the painted bar.
     */
    private final int dividerSize;

    private int orientation;

    private Paint paint;
    public static final int VERTICAL = LinearLayoutManager.VERTICAL;
    public static final int HORIZONTAL = LinearLayoutManager.HORIZONTAL;

    public LinearDividerDecoration(int orientation, int dividerSize) {
        this(orientation, dividerSize, Color.parseColor("#e8e8e8"));
    }

    public LinearDividerDecoration(int orientation, int dividerSize, int color) {
        setOrientation(orientation);
        this.dividerSize = dividerSize;
        paint = new Paint();
        paint.setColor(color);
    }

    /**
     * Only the VERTICAL and HORIZONTAL values are accepted, so getItemOffsets and onDrawOver can
     * treat any non-vertical value as horizontal.
     */
    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 gets no offset, so the list starts flush. For example, with dividerSize 2 in
        // a vertical list, each later item is pushed down 2 pixels from the one before it.
        int position = parent.getChildLayoutPosition(view);
        if (orientation == VERTICAL) {
            if (position != 0) {
                outRect.set(0, dividerSize, 0, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        } else {
            if (position != 0) {
                outRect.set(dividerSize, 0, 0, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // Draws a bar after every attached child: under it when vertical, to its right when
        // horizontal, dividerSize thick and spanning the child plus its margins.
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();

            final int left;
            final int right;
            final int top;
            final int bottom;
            if (orientation == VERTICAL) {
                left = child.getLeft() - params.leftMargin;
                right = child.getRight() + params.rightMargin;
                top = child.getBottom() + params.bottomMargin;
                bottom = top + dividerSize;
            } else {
                left = child.getRight() + params.rightMargin;
                right = left + dividerSize;
                top = child.getTop() - params.topMargin;
                bottom = child.getBottom() + params.bottomMargin;
            }

            c.drawRect(left, top, right, bottom, paint);
        }
    }
}
