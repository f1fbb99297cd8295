/*
 * Adds even spacing around the items of a linear list. The orientation is checked when set, and
 * getItemOffsets reads it together with the child's layout position to choose each item's margins.
 */
package com.common.base.view.base.adapter.decoration;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 空间间隔
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    private int orientation;

    public static final int VERTICAL = LinearLayoutManager.VERTICAL;
    public static final int HORIZONTAL = LinearLayoutManager.HORIZONTAL;

    public SpacingItemDecoration(int orientation, int spacing) {
        setOrientation(orientation);
        this.spacing = spacing;
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the first item gets spacing on its leading side; the others get it only on the
        // trailing side, so gaps between items equal spacing, not twice it. With spacing 8 in a
        // vertical list, the first item gets (8,8,8,8) and later items (8,0,8,8). In a horizontal
        // list, later items get (0,8,8,8).
        int position = parent.getChildLayoutPosition(view);
        if (orientation == VERTICAL) {
            if (position == 0) {
                outRect.set(spacing, spacing, spacing, spacing);
            } else {
                outRect.set(spacing, 0, spacing, spacing);
            }
        } else {
            if (position == 0) {
                outRect.set(spacing, spacing, spacing, spacing);
            } else {
                outRect.set(0, spacing, spacing, spacing);
            }
        }
    }
}
