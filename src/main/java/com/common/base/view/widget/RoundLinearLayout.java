/*
 * Rounds the corners of a LinearLayout's children by drawing them into an offscreen layer and
 * erasing a curved wedge at each corner before the layer is merged back. Radii in pixels come from
 * rll_ attributes or, when the layout is built in code, from a 20dp default, and a nonzero round
 * overrides every corner. The setters change radii at runtime and request a redraw, and a radius
 * of 0 skips that corner.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.common.base.R;

/**
 * <p>圆角LinearLayout，通过Xfermode实现圆角效果</p>
 */
public class RoundLinearLayout extends LinearLayout {

    /**
     * Used unscaled only as a starting value: without attributes it becomes 20dp in pixels, and
     * with attributes it is replaced by rll_round or 0.
     */
    private int round = 20;
    private int roundLeftUp = 0;
    private int roundLeftDown = 0;
    private int roundRightUp = 0;
    private int roundRightDown = 0;
    private Paint cornerPaint;

    public RoundLinearLayout(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundLinearLayout);
            round = ta.getDimensionPixelSize(R.styleable.RoundLinearLayout_rll_round, 0);
            roundLeftUp = ta.getDimensionPixelSize(R.styleable.RoundLinearLayout_rll_round_left_up, roundLeftUp);
            roundLeftDown = ta.getDimensionPixelSize(R.styleable.RoundLinearLayout_rll_round_left_down, roundLeftDown);
            roundRightUp = ta.getDimensionPixelSize(R.styleable.RoundLinearLayout_rll_round_right_up, roundRightUp);
            roundRightDown = ta.getDimensionPixelSize(R.styleable.RoundLinearLayout_rll_round_right_down, roundRightDown);
            ta.recycle();
        } else {
            float density = context.getResources().getDisplayMetrics().density;
            round = (int) (round * density);
        }
        // round不为0时，四个角都使用round的圆角
        if (round != 0) {
            // Example: rll_round=10px with rll_round_left_up=40px still gives 10px on every
            // corner.
            roundLeftUp = roundLeftDown = roundRightUp = roundRightDown = round;
        }

        cornerPaint = new Paint();
        // No xfermode is set here; one is added only for the span of dispatchDraw.
        cornerPaint.setAntiAlias(true);
    }

    /**
     * Children draw into a layer bounded by the view, and the corner paths then erase that
     * layer only. Pixels under a corner shape are cleared, whether or not a child drew there.
     * restore composites the layer back onto the parent.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // DST_OUT makes each corner path remove layer pixels where it covers them; only the
        // paint's alpha matters, and the default colour is opaque.
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // The layer holds only what dispatchDraw renders; the layout's own background and onDraw
        // output are drawn earlier by View.draw, stay outside it and keep square corners.
        canvas.saveLayer(new RectF(0, 0, getWidth(), getHeight()), null, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        drawLeftUpCorner(canvas);
        drawLeftDownCorner(canvas);
        drawRightDownCorner(canvas);
        drawRightUpCorner(canvas);
        // Cleared again so the paint carries no blend mode outside this method.
        cornerPaint.setXfermode(null);
        canvas.restore();
    }

    /**
     * Closed path between the r-by-r top-left square and the quarter circle centred at (r, r),
     * with the arc running counter-clockwise from (r, 0) to (0, r); r=12 erases the curved sliver
     * inside (0,0) to (12,12).
     */
    private void drawLeftUpCorner(Canvas canvas) {
        if (roundLeftUp == 0) {
            return;
        }
        Path path = new Path();
        path.moveTo(0, roundLeftUp);
        path.lineTo(0, 0);
        path.lineTo(roundLeftUp, 0);
        // 没有特殊要求，矩形中心点一般和圆心重合
        path.arcTo(new RectF(0, 0, roundLeftUp * 2, roundLeftUp * 2), -90, -90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    /**
     * Bottom-left wedge: the arc runs from the bottom point (r, h), sweeping 90 degrees to (0,
     * h-r).
     */
    private void drawLeftDownCorner(Canvas canvas) {
        if (roundLeftDown == 0) {
            return;
        }
        Path path = new Path();
        path.moveTo(0, getHeight() - roundLeftDown);
        path.lineTo(0, getHeight());
        path.lineTo(roundLeftDown, getHeight());
        path.arcTo(new RectF(0, getHeight() - roundLeftDown * 2, roundLeftDown * 2, getHeight()), 90, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    /**
     * Bottom-right wedge: the arc runs from (w, h-r), sweeping 90 degrees to (w-r, h).
     */
    private void drawRightDownCorner(Canvas canvas) {
        if (roundRightDown == 0) {
            return;
        }
        Path path = new Path();
        path.moveTo(getWidth() - roundRightDown, getHeight());
        path.lineTo(getWidth(), getHeight());
        path.lineTo(getWidth(), getHeight() - roundRightDown);
        path.arcTo(new RectF(getWidth() - roundRightDown * 2, getHeight() - roundRightDown * 2, getWidth(), getHeight()), 0, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    /**
     * Top-right wedge: the arc runs from (w-r, 0), sweeping 90 degrees to (w, r).
     */
    private void drawRightUpCorner(Canvas canvas) {
        if (roundRightUp == 0) {
            return;
        }
        Path path = new Path();
        path.moveTo(getWidth(), roundRightUp);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth() - roundRightUp, 0);
        path.arcTo(new RectF(getWidth() - roundRightUp * 2, 0, getWidth(), roundRightUp * 2), -90, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    /**
     * Takes pixels with no density conversion and overwrites all four corners, discarding earlier
     * per-corner values; invalidate schedules the redraw that applies them.
     */
    public void setRound(int round) {
        roundLeftUp = roundLeftDown = roundRightUp = roundRightDown = this.round = round;
        invalidate();
    }

    /**
     * Changes only the top-left radius in pixels; a later setRound call replaces it.
     */
    public void setRoundLeftUp(int roundLeftUp) {
        this.roundLeftUp = roundLeftUp;
        invalidate();
    }

    public void setRoundLeftDown(int roundLeftDown) {
        this.roundLeftDown = roundLeftDown;
        invalidate();
    }

    public void setRoundRightUp(int roundRightUp) {
        this.roundRightUp = roundRightUp;
        invalidate();
    }

    public void setRoundRightDown(int roundRightDown) {
        this.roundRightDown = roundRightDown;
        invalidate();
    }
}
