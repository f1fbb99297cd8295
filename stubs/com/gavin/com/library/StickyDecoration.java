package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.gavin.com.library.listener.GroupListener;

/**
 * Stand-in for StickyDecoration (com.gavin.com.library, not served here): leaves room above the
 * first row of each group and draws the group's name there as a coloured bar; the bar of the group
 * at the top of the list stays pinned until the next group's row pushes it up. Rows inside a group
 * are separated by a divider line. The first headerCount adapter rows (list headers) have no
 * group, and the listener is asked about positions counted after them.
 */
public class StickyDecoration extends RecyclerView.ItemDecoration {

    private final GroupListener groupListener;
    protected int groupHeight = 120;
    protected int headerCount;
    private int groupBackground = 0xFFF0F0F0;
    private int divideColor = 0xFFCCCCCC;
    private int divideHeight;
    private int textSideMargin = 10;
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected StickyDecoration(GroupListener groupListener) {
        this.groupListener = groupListener;
        textPaint.setTextSize(40);
        textPaint.setColor(0xFF000000);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) - headerCount;
        if (position < 0 || groupName(position) == null) {
            return;
        }
        outRect.top = isFirstInGroup(position) ? groupHeight : divideHeight;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int itemCount = state.getItemCount() - headerCount;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child) - headerCount;
            if (position < 0 || groupName(position) == null) {
                continue;
            }
            boolean first = isFirstInGroup(position);
            if (!first && divideHeight > 0) {
                backgroundPaint.setColor(divideColor);
                c.drawRect(left, child.getTop() - divideHeight, right, child.getTop(), backgroundPaint);
            }
            boolean topOfList = i == 0 || parent.getChildAdapterPosition(parent.getChildAt(i - 1)) < headerCount;
            if (first || topOfList) {
                int bottom = topOfList ? Math.max(groupHeight, child.getTop()) : child.getTop();
                boolean lastInGroup = position + 1 >= itemCount
                        || !TextUtils.equals(groupName(position), groupName(position + 1));
                if (topOfList && lastInGroup) {
                    bottom = Math.min(bottom, child.getBottom());
                }
                drawGroup(c, position, left, bottom - groupHeight, right, bottom);
            }
        }
    }

    /** Draws one group header in the given box. */
    protected void drawGroup(Canvas c, int position, int left, int top, int right, int bottom) {
        backgroundPaint.setColor(groupBackground);
        c.drawRect(left, top, right, bottom, backgroundPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = (top + bottom - metrics.ascent - metrics.descent) / 2f;
        c.drawText(groupName(position), left + textSideMargin, baseline, textPaint);
    }

    protected String groupName(int position) {
        return groupListener.getGroupName(position);
    }

    private boolean isFirstInGroup(int position) {
        return position == 0 || !TextUtils.equals(groupName(position - 1), groupName(position));
    }

    public static class Builder {
        private final StickyDecoration decoration;

        private Builder(GroupListener listener) {
            decoration = new StickyDecoration(listener);
        }

        public static Builder init(GroupListener listener) {
            return new Builder(listener);
        }

        public Builder setGroupBackground(int color) {
            decoration.groupBackground = color;
            return this;
        }

        public Builder setGroupHeight(int height) {
            decoration.groupHeight = height;
            return this;
        }

        public Builder setDivideColor(int color) {
            decoration.divideColor = color;
            return this;
        }

        public Builder setDivideHeight(int height) {
            decoration.divideHeight = height;
            return this;
        }

        public Builder setGroupTextColor(int color) {
            decoration.textPaint.setColor(color);
            return this;
        }

        public Builder setGroupTextSize(int size) {
            decoration.textPaint.setTextSize(size);
            return this;
        }

        public Builder setTextSideMargin(int margin) {
            decoration.textSideMargin = margin;
            return this;
        }

        public StickyDecoration build() {
            return decoration;
        }
    }
}
