/*
 * Draws five stars from one Path that is rebuilt for each star. Each star is painted grey, then an
 * orange copy is clipped to the filled share of it, so half ratings show as half stars. The rating
 * starts full at five, and a touch anywhere in the view updates it.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.common.base.R;

/**
 * A row of five stars; a touch sets the rating to the star under the finger, in half steps.
 * Callers that only display a rating swallow the touches with their own OnTouchListener.
 */
public class StarBar extends View {

    private static final int STAR_COUNT = 5;

    private final Paint fullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating = STAR_COUNT;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        fullPaint.setColor(getResources().getColor(R.color.common_orange));
        emptyPaint.setColor(getResources().getColor(R.color.common_gray_cc));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int starSize = (int) (16 * getResources().getDisplayMetrics().density);
        int height = resolveSize(starSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        // Each cell is 5/4 of a star wide, which leaves gaps. At density 2 a star is 32 px, and
        // the five cells need 200 px plus padding.
        int width = resolveSize(starSize * STAR_COUNT * 5 / 4 + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
        // The star is four fifths of its cell but never taller than the space between the top and
        // bottom padding.
        float size = Math.min(cell * 4 / 5, getHeight() - getPaddingTop() - getPaddingBottom());
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * cell + (cell - size) / 2;
            buildStar(left, top, size);
            canvas.drawPath(star, emptyPaint);
            // This is the share of star i that is filled. A rating of 3.5 gives 1 for stars 0 to
            // 2, 0.5 for star 3 and 0 for star 4.
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                canvas.drawPath(star, fullPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top, float size) {
        star.reset();
        float cx = left + size / 2;
        float cy = top + size / 2;
        // Ten corners, 36 degrees apart and starting straight up, alternate between the outer
        // radius (half the size) and the inner radius (a fifth of it).
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? size / 2 : size / 5;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (k == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
        if (cell > 0) {
            float stars = (event.getX() - getPaddingLeft()) / cell;
            // Rounds up to the next half star and keeps the rating between 0.5 and 5. With cells
            // 40 px wide, a touch at x 50 gives 1.25 stars; doubled that is 2.5, ceiled 3, so the
            // rating becomes 1.5.
            rating = Math.max(0.5f, Math.min(STAR_COUNT, (float) Math.ceil(stars * 2) / 2));
            invalidate();
        }
        return true;
    }
}
