/*
 * Keeps three numbers, start, count and the picked index, and derives everything else from the
 * current width. left() and step() place the points; onDraw paints the track, dots, thumb and
 * value from them; and onTouchEvent maps a finger position back to an index. The value from
 * getValueCountent is start plus index, so changing start shifts the value without moving the
 * thumb.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.common.base.R;

/**
 * A scale of count points, valued start, start + 1, ...; a tap or drag picks the nearest point and
 * its value is shown above it. The first point is picked until the user chooses.
 */
public class SeekBarView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int start;
    private int count = 1;
    /**
     * Always between 0 and count - 1: it starts at 0, touches clamp it, and setCount clamps it
     * when the count shrinks.
     */
    private int index;

    public SeekBarView(Context context) {
        this(context, null);
    }

    public SeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        trackPaint.setColor(getResources().getColor(R.color.common_gray_cc));
        trackPaint.setStrokeWidth(2 * density);
        activePaint.setColor(getResources().getColor(R.color.main));
        activePaint.setStrokeWidth(2 * density);
        textPaint.setColor(getResources().getColor(R.color.main));
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setStart(int start) {
        this.start = start;
        invalidate();
    }

    public void setCount(int count) {
        // A count of zero or less becomes 1, a single point. Going from index 4 to a count of 3
        // leaves index 2.
        this.count = Math.max(1, count);
        index = Math.min(index, this.count - 1);
        invalidate();
    }

    public int getValueCountent() {
        return start + index;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 48 dp leaves room for the value text above the line, which is drawn 12 dp from the
        // bottom.
        int height = (int) (48 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float left() {
        // Keeping 12 dp in from each side holds the 8 dp thumb inside the view at both ends.
        return getPaddingLeft() + 12 * density;
    }

    private float step() {
        float width = getWidth() - getPaddingRight() - 12 * density - left();
        // Width 300 px at density 1 with no padding leaves 276 px between the end points, so a
        // count of 4 gives a step of 92. A single point gives 0.
        return count > 1 ? width / (count - 1) : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() - getPaddingBottom() - 12 * density;
        float step = step();
        float selectedX = left() + step * index;
        canvas.drawLine(left(), y, left() + step * (count - 1), y, trackPaint);
        canvas.drawLine(left(), y, selectedX, y, activePaint);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left() + step * i, y, 3 * density, i <= index ? activePaint : trackPaint);
        }
        canvas.drawCircle(selectedX, y, 8 * density, activePaint);
        canvas.drawText(String.valueOf(getValueCountent()), selectedX, y - 14 * density, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking the drag; released on UP or CANCEL.
                disallowParentIntercept(true);
            // DOWN falls through to here, so a tap picks a point just as a drag does.
            case MotionEvent.ACTION_MOVE:
                float step = step();
                if (step > 0) {
                    // With left 12 and step 92, a touch at x 120 gives 108 / 92 = 1.17, rounded to
                    // index 1. Touches past either end clamp to the first or last point.
                    int nearest = Math.round((event.getX() - left()) / step);
                    index = Math.max(0, Math.min(count - 1, nearest));
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                disallowParentIntercept(false);
                break;
            default:
                break;
        }
        // Returning true for every event, DOWN included, keeps the rest of the gesture coming to
        // this view.
        return true;
    }

    private void disallowParentIntercept(boolean disallow) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(disallow);
        }
    }
}
