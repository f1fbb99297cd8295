/*
 * Draws a bitmap inside a fixed centred ring and, while running, a second ring that keeps growing
 * outward as its stroke thins to zero. onSizeChanged derives all geometry from the view's width
 * and height and then builds the ObjectAnimator, which drives the radius and stroke properties
 * through their public setters. startAnimation does nothing until that first size pass has built
 * the animator. The running flag is shared by the draw pass, the size pass and start/stop.
 * stopAnimation snaps the moving ring back onto the inner ring.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 外圆扩展+内点动画 动效图
 */

public class CircleAndShortStrokeView extends View {
    //动画路径画笔
    private Paint animatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    //中心外圆
    private Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    //背景图
    private Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);


    //路径线条宽度
    private float stroke = 10;
    //中心圆线条宽度
    private float innerStroke = 10;
    //路径圆半径
    private float radius = 0;
    //中心外圆半径
    private float innerRadius = 0;

    /**
     * Recomputed as 2% of the width on every size change; the 3 only holds before the first
     * layout.
     */
    public float offset = 3;

    /**
     * Integers, so odd sizes round down: a width of 101 gives centerX 50.
     */
    private int centerX, centerY;
    private Bitmap bitmap;

    private RectF bounds = new RectF();

    public CircleAndShortStrokeView(Context context) {
        super(context);
        initPaints();
    }

    /**
     * initPaints runs from every constructor; this one is used when inflating from XML.
     */
    public CircleAndShortStrokeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public CircleAndShortStrokeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public float getStroke() {
        return stroke;
    }

    /**
     * ObjectAnimator finds setStroke and setRadius by the property names "stroke" and "radius", so
     * renaming them stops the animation; each call redraws.
     */
    public void setStroke(float stroke) {
        this.stroke = stroke;
        invalidate();
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        animatorPaint.setColor(Color.RED);
        animatorPaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;

        offset = getWidth() * 0.02f;

        // Bitmap box example: width 200, height 100 gives offset 4 and bounds left 54, top 19,
        // right 146, bottom 81.
        bounds.set(getWidth() * 0.25f + offset, getHeight() * 0.15f + offset, getWidth() - (getWidth() * 0.25f) - offset, getHeight() - (getHeight() * 0.15f) - offset);

        // Both rings get the same width; a 200-wide view gives 8.
        innerStroke = stroke = getWidth() * 0.04f;

        // For width 200: 100 - 40 - 4 + 8 / 2 = 60 for both radii.
        innerRadius = radius = centerX - getWidth() * 0.2f - offset + innerStroke / 2;

        // Only end values are given, so each cycle starts from what the getters return when the
        // animator first starts; with width 200 the ring grows to 60 * 3 / 2 - 4 = 86 while the
        // stroke falls to 0.
        radiusHolder = PropertyValuesHolder.ofFloat("radius", innerRadius * 3 / 2 - offset);
        strokeHolder = PropertyValuesHolder.ofFloat("stroke", 0f);

        // The old animator is cancelled so it stops calling the setters, and it is restarted with
        // the new targets if it was running.
        if (animator != null) {
            animator.cancel();
        }
        animator = ObjectAnimator.ofPropertyValuesHolder(this, radiusHolder, strokeHolder);
        if (running) {
            startAnimation();
        }
    }

    private boolean running = false;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        animatorPaint.setStrokeWidth(stroke);
        // The outer ring is drawn only while running and its stroke is above zero, so it fades out
        // as the stroke reaches 0.
        if (stroke > 0 && running) {
            canvas.drawCircle(centerX, centerY, radius, animatorPaint);
        }
        circlePaint.setStrokeWidth(innerStroke);
        canvas.drawCircle(centerX, centerY, innerRadius, circlePaint);

        if (bitmap != null) {
            // A null source rect draws the whole bitmap, stretched into bounds.
            canvas.drawBitmap(bitmap, null, bounds, bitmapPaint);
        }
    }

    /**
     * The first decode reads only the size, so the second decode can use the width as inDensity.
     */
    public void setDrawable(int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), resId, options);
        options.inJustDecodeBounds = false;
        options.inDensity = options.outWidth;
        bitmap = BitmapFactory.decodeResource(getResources(), resId, options);
        invalidate();
    }

    public void setAnimatorColor(int color) {
        animatorPaint.setColor(color);
        invalidate();
    }

    public void setCircleInColor(int color) {
        circlePaint.setColor(color);
        invalidate();
    }

    private ObjectAnimator animator;
    private PropertyValuesHolder radiusHolder, strokeHolder;

    public void startAnimation() {
        if (animator == null) {
            return;
        }
        running = true;
        // On cancel or end, setRadius(radius) keeps the current value and only triggers a redraw.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                setRadius(radius);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setRadius(radius);
            }
        });

        animator.setDuration(800);
        animator.setRepeatMode(ValueAnimator.RESTART);
        // Repeats without end, each 800 ms cycle restarting from the start values.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null) {
            running = false;
            // running is cleared before the cancel, and then both rings are reset to their inner
            // values. The next start therefore begins from the inner ring.
            animator.cancel();
            stroke = innerStroke;
            radius = innerRadius;
            invalidate();
        }
    }
}
