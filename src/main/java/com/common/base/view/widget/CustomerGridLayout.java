/*
 * Lays children out row by row in a fixed number of columns. onMeasure gives every child the same
 * exact width and its own height, and sums the tallest item of each row; onLayout walks the
 * children the same way to place them. Both passes skip GONE children, so a hidden item frees its
 * cell and the following items move up.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Grid of equal-width cells, two columns unless android:columnCount says otherwise. Items are
 * placed in their order among the children; each row is as tall as its tallest item.
 */
public class CustomerGridLayout extends ViewGroup {

    private int columnCount = 2;

    public CustomerGridLayout(Context context) {
        this(context, null);
    }

    public CustomerGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // The value is read straight from the android namespace and forced to at least 1,
            // which keeps the column division below from dividing by zero.
            columnCount = Math.max(1, attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android",
                    "columnCount", columnCount));
        }
    }

    public void addItemView(View view) {
        addItemView(view, getChildCount());
    }

    /**
     * The index is clamped to the current child count, so items may be added in any order.
     */
    public void addItemView(View view, int index) {
        // onMeasure does not read these params; it sizes every child itself.
        addView(view, Math.max(0, Math.min(index, getChildCount())),
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cellWidth = (width - getPaddingLeft() - getPaddingRight()) / columnCount;
        int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, cellWidth), MeasureSpec.EXACTLY);
        int height = getPaddingTop() + getPaddingBottom();
        int rowHeight = 0;
        int column = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // An unspecified height lets each child take its natural height. With width 300, no
            // padding and two columns, children of height 40, 60 and 50 get cells 150 wide and
            // rows of 60 and 50, so 110 in all.
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if (++column == columnCount) {
                height += rowHeight;
                rowHeight = 0;
                column = 0;
            }
        }
        // Adds the last, unfinished row. When the children fill whole rows, rowHeight is already 0
        // here.
        height += rowHeight;
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = (r - l - getPaddingLeft() - getPaddingRight()) / columnCount;
        int top = getPaddingTop();
        int rowHeight = 0;
        int column = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int left = getPaddingLeft() + column * cellWidth;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if (++column == columnCount) {
                top += rowHeight;
                rowHeight = 0;
                column = 0;
            }
        }
    }
}
