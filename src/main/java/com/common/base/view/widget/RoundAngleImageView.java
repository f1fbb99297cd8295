/*
 * Draws the image with rounded corners by rendering the whole view into an offscreen bitmap,
 * erasing a curved wedge at each corner with a DST_OUT paint, and then copying that bitmap onto
 * the real canvas. Corner radii come from XML attributes or, when the view is built in code, from
 * a 20dp default, and a nonzero round value overrides all four per-corner values. A ratios
 * attribute from 0 to 3 makes onMeasure derive the height from the measured width, while any other
 * value, including the default -1, keeps normal measuring. Each draw allocates and recycles its
 * own bitmap, so no pixels are kept between frames.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.common.base.R;

/**
 * <p>圆角ImageView，通过Xfermode实现圆角效果，并可按比例设置高度</p>
 */
public class RoundAngleImageView extends ImageView {

    /**
     * Shared radius in pixels after initAttrs; the initial 20 is used only on the path with no
     * attributes, where it is scaled by density (20 at density 3 gives 60).
     */
    private int round = 20;
    private int roundLeftUp = 0;
    private int roundLeftDown = 0;
    private int roundRightUp = 0;
    private int roundRightDown = 0;
    private Paint cornerPaint;
    private Paint bitmapPaint;
    /**
     * Height rule read from the ratios attribute and assigned only in initAttrs; 0 to 3 select a
     * fixed proportion in onMeasure, and -1 or any other value leaves measuring to ImageView.
     */
    private int ratio;

    public RoundAngleImageView(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleImageView);
            ratio = ta.getInt(R.styleable.RoundAngleImageView_ratios, -1);
            // Defaults to 0 here rather than 20, so XML without a round attribute leaves the
            // per-corner values in charge.
            round = ta.getDimensionPixelSize(R.styleable.RoundAngleImageView_round, 0);
            roundLeftUp = ta.getDimensionPixelSize(R.styleable.RoundAngleImageView_roundLeftUp, roundLeftUp);
            roundLeftDown = ta.getDimensionPixelSize(R.styleable.RoundAngleImageView_roundLeftDown, roundLeftDown);
            roundRightUp = ta.getDimensionPixelSize(R.styleable.RoundAngleImageView_roundRightUp, roundRightUp);
            roundRightDown = ta.getDimensionPixelSize(R.styleable.RoundAngleImageView_roundRightDown, roundRightDown);
            ta.recycle();
        } else {
            // Without attributes the default radius is treated as 20dp and converted to pixels.
            float density = context.getResources().getDisplayMetrics().density;
            round = (int) (round * density);
        }
        // round不为0时，四个角都使用round的圆角
        if (round != 0) {
            // Example: round=8px with roundLeftUp=30px in XML gives all four corners 8px.
            roundLeftUp = roundLeftDown = roundRightUp = roundRightDown = round;
        }

        cornerPaint = new Paint();
        // 设置画笔颜色为白色（任意一个有颜色的都可以）,抗锯齿
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setAntiAlias(true);
        // 设置图像的叠加模式,四个角圆角图像都应该是叠加DST_OUT模式
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        // bitmapPaint画笔
        // 设置图像Xfermode为null，不设置叠加图样，因为此画笔用来绘制位图bitmap，它是不需要叠加模式的
        bitmapPaint = new Paint();
        // A null xfermode means default source-over compositing, so the finished bitmap is drawn
        // over whatever the parent has already drawn.
        bitmapPaint.setXfermode(null);
    }

    @Override
    public void draw(Canvas canvas) {
        Bitmap bitmap;

        try {
            try {
                // A zero width or height makes createBitmap throw, and the outer catch turns that
                // into a silent return, so an unmeasured view draws nothing.
                bitmap = Bitmap.createBitmap(getWidth(), getHeight(),
                        Bitmap.Config.ARGB_8888);
                if (bitmap == null) {
                    return;
                }
            } catch (OutOfMemoryError orr) {
                // Retries at half the bytes per pixel when the full-colour bitmap cannot be
                // allocated; a second failure is swallowed by the outer catch.
                bitmap = Bitmap.createBitmap(getWidth(), getHeight(),
                        Bitmap.Config.ARGB_4444);
                if (bitmap == null) {
                    return;
                }
            }
        } catch (Throwable throwable) {
            return;
        }
        Canvas mCanvas = new Canvas(bitmap);

        // 全部绘制到bitmap的Canvas的上面mCanvas
        super.draw(mCanvas);
        // Corners are erased only after super.draw has filled the bitmap, because DST_OUT removes
        // pixels that already exist; erasing earlier would clear nothing.
        drawLeftUpCorner(mCanvas);
        drawLeftDownCorner(mCanvas);
        drawRightUpCorner(mCanvas);
        drawRightDownCorner(mCanvas);
        // 最后将画好的内容画到canvas上
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        bitmap.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);

        // Example with width 1080: case 0 gives 607 (16:9), case 1 gives 810 (4:3), case 2 gives
        // 432 (5:2) and case 3 gives 280 (width over 3.85); the result replaces the parent's
        // height spec as EXACTLY.
        switch (ratio) {
            case 0:
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (w / 16.0 * 9f), MeasureSpec.EXACTLY));
                break;
            case 1:
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (w / 4.0 * 3f), MeasureSpec.EXACTLY));
                break;
            case 2:
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (w / 2.5), MeasureSpec.EXACTLY));
                break;
            case 3:
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (w / 3.85), MeasureSpec.EXACTLY));
                break;
            default:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                break;
        }
    }

    /**
     * The closed path covers the area between the r-by-r corner square and a quarter circle of
     * radius r centred at (r, r), so erasing it leaves a rounded corner; with r=20 the square runs
     * from (0,0) to (20,20).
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
     * Bottom-left wedge: the arc on the oval from (0, h-2r) to (2r, h) starts at 90 degrees, the
     * bottom point (r, h), and sweeps 90 to (0, h-r).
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
     * Bottom-right wedge: the arc starts at 0 degrees, the point (w, h-r), and sweeps 90 to the
     * bottom point (w-r, h).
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
     * Top-right wedge: the arc starts at -90 degrees, the point (w-r, 0), and sweeps 90 to the
     * rightmost point (w, r).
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
     * 设置长宽比
     */
    public enum AspectRatio {
        /**
         * Each value matches a case in onMeasure, from 0 for 16:9 up to 3 for 77:20.
         */
        SIXTEEN_AND_NINE_RATIO(0),
        FOUR_AND_THREE_RATIO(1),
        FIVE_AND_TWO_RATIO(2),
        SEVENTYSEVEN_AND_TWENTY_RATIO(3);

        final int value;

        AspectRatio(int value) {
            this.value = value;
        }
    }
}
