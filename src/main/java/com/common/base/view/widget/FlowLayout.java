/*
 * Lays children out in a grid of square cells, three per row, each a third of the container's
 * width. onMeasure fixes the cell size, measures every child to exactly that size and sets the
 * height to rows times cell height. onLayout then places children left to right, centring each in
 * its cell and wrapping after as many cells as fit the width.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 每行固定列3列
 * 根据子view的数量调整高度
 */
public class FlowLayout extends LinearLayout {
    // 单元格的宽度
    private int cellWidth;
    // 单元格的高度
    private int cellHeight;
    // 保存所有的行数据
    private List<List<View>> rows = new ArrayList<List<View>>();
    // 保存子view的数量
    private List<Integer> rowCounts = new ArrayList<Integer>();

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 设置单元格宽度
    public void setmCellWidth(int mCellWidth) {
        // onMeasure recomputes cellWidth from the width, so the value set here only lasts until
        // that pass runs.
        this.cellWidth = mCellWidth;
        requestLayout();
    }

    // 设置单元格高度
    public void setmCellHeight(int mCellHeight) {
        // As with the width setter, the next onMeasure overwrites this with the cell width.
        this.cellHeight = mCellHeight;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int mLeft = 0;
        int mTop = 0;
        int mCellWidth = cellWidth;
        int mCellHeight = cellHeight;

        // 自身的总宽度
        int width = r - l;
        // 列数
        int colum = mCellWidth > 0 ? width / mCellWidth : 1;
        // Columns are the width divided by the cell width, at least 1, e.g. width 900 with 300 px
        // cells gives 3.
        colum = colum < 1 ? 1 : colum;
        // 遍历所有的childView根据其宽和高，在ViewGroup中画出
        int count = getChildCount();
        int col = 0;
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            int childW = view.getMeasuredWidth();
            int childH = view.getMeasuredHeight();
            // 在单元格内居中
            int left = mLeft + (mCellWidth - childW) / 2;
            int top = mTop + (mCellHeight - childH) / 2;
            view.layout(left, top, left + childW, top + childH);
            // Wraps after the last column, e.g. with 3 columns children 0 to 2 fill the first row
            // and child 3 starts one cell height down at the left.
            if (col >= colum - 1) {
                // 超出自身的宽度换行
                mTop += mCellHeight;
                mLeft = 0;
                col = 0;
            } else {
                // 右移
                col++;
                mLeft += mCellWidth;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 获取该容器的宽度
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // 1行 只能3列
        int maxNum = 3;
        // Integer division, e.g. width 1000 gives 333 px cells and leaves 1 px unused at the
        // right.
        cellWidth = width / maxNum;
        cellHeight = cellWidth;

        int cellWidthSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
        int cellHeightSpec = MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY);
        // 获取子View的数量
        int childCount = getChildCount();

        // 测量子View
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            view.measure(cellWidthSpec, cellHeightSpec);
        }
        // 计算ViewGroup的宽高
        int w = resolveSize(width, widthMeasureSpec);
        // Rows round up, e.g. 7 children give 7 / 3 + 1 = 3 rows, while 6 children give exactly 2.
        int h = cellHeight * (childCount % maxNum != 0 ? (childCount / maxNum + 1) : childCount / maxNum);
        h = resolveSize(h, heightMeasureSpec);

        setMeasuredDimension(w, h);
    }
}
