package cn.jarlen.photoedit.mosaic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PhotoEdit's MosaicView (cn.jarlen.photoedit, not served here): shows an image at
 * its own size and lets the finger paint mosaic over it. Each stroke is one path of the set width;
 * where the strokes run, the image shows as coarse grid cells. undo() drops the last stroke,
 * getGridCount() counts the strokes, getMosaicBitmap() gives the image with the mosaic. The show
 * and hide listener hears onHide when a stroke starts and onShow when it ends, so controls can
 * make way while drawing.
 */
public class MosaicView extends View {

    private static final int GRID_CELL = 24;
    private Bitmap image;
    private Bitmap mosaic;
    private final List<Path> strokes = new ArrayList<>();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint maskPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private OnShowAndHideListener showAndHideListener;
    private Path current;

    public MosaicView(Context context) {
        this(context, null);
    }

    public MosaicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeWidth(10);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    public void setMosaicBackgroundResource(Bitmap bitmap) {
        image = bitmap;
        strokes.clear();
        mosaic = bitmap == null ? null : makeGrid(bitmap);
        invalidate();
    }

    /** Rebuilds the mosaic layer in the given effect (the grid). */
    public void setEffect(Effect effect) {
        mosaic = image == null ? null : makeGrid(image);
        invalidate();
    }

    public void setPathWidth(int width) {
        strokePaint.setStrokeWidth(width);
    }

    public void setonShowAndHideListener(OnShowAndHideListener listener) {
        this.showAndHideListener = listener;
    }

    public void undo() {
        if (!strokes.isEmpty()) {
            strokes.remove(strokes.size() - 1);
            invalidate();
        }
    }

    public int getGridCount() {
        return strokes.size();
    }

    /** The image with the mosaic strokes, at the image's size. */
    public Bitmap getMosaicBitmap() {
        Bitmap result = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(image, 0, 0, null);
        canvas.drawBitmap(mosaicLayer(image.getWidth(), image.getHeight()), 0, 0, null);
        return result;
    }

    /** Each cell of the grid filled with the colour at its centre. */
    private Bitmap makeGrid(Bitmap source) {
        int width = source.getWidth(), height = source.getHeight();
        Bitmap grid = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(grid);
        Paint cell = new Paint();
        for (int top = 0; top < height; top += GRID_CELL) {
            for (int left = 0; left < width; left += GRID_CELL) {
                cell.setColor(source.getPixel(Math.min(left + GRID_CELL / 2, width - 1), Math.min(top + GRID_CELL / 2, height - 1)));
                canvas.drawRect(left, top, left + GRID_CELL, top + GRID_CELL, cell);
            }
        }
        return grid;
    }

    /** The grid, kept only where the strokes run. */
    private Bitmap mosaicLayer(int width, int height) {
        Bitmap layer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(layer);
        for (Path stroke : strokes) {
            canvas.drawPath(stroke, strokePaint);
        }
        canvas.drawBitmap(mosaic, 0, 0, maskPaint);
        return layer;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image == null) {
            return;
        }
        canvas.drawBitmap(image, 0, 0, null);
        if (!strokes.isEmpty()) {
            canvas.drawBitmap(mosaicLayer(image.getWidth(), image.getHeight()), 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (image == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Path();
                current.moveTo(event.getX(), event.getY());
                strokes.add(current);
                if (showAndHideListener != null) {
                    showAndHideListener.onHide();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                current.lineTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                current.lineTo(event.getX(), event.getY());
                if (showAndHideListener != null) {
                    showAndHideListener.onShow();
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    /** The brush effect; GRID paints coarse square cells. */
    public enum Effect {
        GRID
    }

    public interface OnShowAndHideListener {
        void onShow();

        void onHide();
    }
}
