package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo.cropper, not served
 * here): shows an image loaded from a Uri off the main thread, with a crop box over it (square when
 * the aspect ratio is fixed). Dragging inside the box moves it; dragging its lower-right corner
 * resizes it. saveCroppedImageAsync writes the boxed part of the image as a JPEG to the given Uri
 * off the main thread and reports the outcome to the OnCropImageCompleteListener.
 */
public class CropImageView extends ImageView {

    private static final int MAX_SIDE = 2048;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private final float corner;
    private Bitmap bitmap;
    private boolean fixedAspectRatio;
    private OnCropImageCompleteListener listener;
    private float lastX, lastY;
    private boolean resizing;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        dimPaint.setColor(0x88000000);
        borderPaint.setColor(0xFFFFFFFF);
        borderPaint.setStyle(Paint.Style.STROKE);
        corner = 24 * getResources().getDisplayMetrics().density;
        borderPaint.setStrokeWidth(corner / 12);
    }

    public void setImageUriAsync(final Uri uri) {
        new Thread(() -> {
            Bitmap loaded = null;
            try {
                loaded = decode(uri);
            } catch (Exception e) {
                // A failed load is only printed and the view then shows no image; the library
                // reports the outcome to an OnSetImageUriCompleteListener, which this stub has no
                // way to set.
                e.printStackTrace();
            }
            final Bitmap result = loaded;
            mainHandler.post(() -> {
                bitmap = result;
                setImageBitmap(result);
                post(this::resetBox);
            });
        }).start();
    }

    /**
     * The EXIF orientation is never read, so a photo stored sideways stays sideways; the library
     * turns the image upright by its EXIF data when loading.
     */
    private Bitmap decode(Uri uri) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        resetBox();
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.listener = listener;
    }

    /** Crops the image to the box and writes it to uri as a JPEG, then tells the listener. */
    public void saveCroppedImageAsync(final Uri uri) {
        final Bitmap source = bitmap;
        final RectF area = boxInImage();
        new Thread(() -> {
            Exception error = null;
            try {
                if (source == null || area == null || area.width() < 1 || area.height() < 1) {
                    throw new IllegalStateException("no image to crop");
                }
                Bitmap cropped = Bitmap.createBitmap(source, (int) area.left, (int) area.top,
                        (int) area.width(), (int) area.height());
                try (OutputStream out = getContext().getContentResolver().openOutputStream(uri)) {
                    if (!cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                        throw new IllegalStateException("image not written");
                    }
                }
            } catch (Exception e) {
                error = e;
            }
            final CropResult result = new CropResult(uri, error);
            mainHandler.post(() -> {
                if (listener != null) {
                    listener.onCropImageComplete(this, result);
                }
            });
        }).start();
    }

    /** The image's bounds on screen. */
    private RectF imageBounds() {
        if (getDrawable() == null) {
            return null;
        }
        RectF bounds = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        getImageMatrix().mapRect(bounds);
        bounds.offset(getPaddingLeft(), getPaddingTop());
        return bounds;
    }

    /** The box in the bitmap's pixels, kept inside the bitmap. */
    private RectF boxInImage() {
        if (bitmap == null || getDrawable() == null) {
            return null;
        }
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        RectF area = new RectF(box);
        area.offset(-getPaddingLeft(), -getPaddingTop());
        inverse.mapRect(area);
        float sx = bitmap.getWidth() / (float) getDrawable().getIntrinsicWidth();
        float sy = bitmap.getHeight() / (float) getDrawable().getIntrinsicHeight();
        area.set(area.left * sx, area.top * sy, area.right * sx, area.bottom * sy);
        area.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return area;
    }

    private void resetBox() {
        RectF bounds = imageBounds();
        if (bounds == null) {
            box.setEmpty();
            return;
        }
        box.set(bounds);
        box.inset(bounds.width() / 10, bounds.height() / 10);
        if (fixedAspectRatio) {
            float side = Math.min(box.width(), box.height());
            box.set(box.centerX() - side / 2, box.centerY() - side / 2, box.centerX() + side / 2, box.centerY() + side / 2);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (box.isEmpty()) {
            return;
        }
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(box, Path.Direction.CW);
        canvas.drawPath(outside, dimPaint);
        canvas.drawRect(box, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RectF bounds = imageBounds();
        if (bounds == null || box.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                resizing = Math.abs(x - box.right) < corner && Math.abs(y - box.bottom) < corner;
                if (!resizing && !box.contains(x, y)) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX, dy = y - lastY;
                if (resizing) {
                    if (fixedAspectRatio) {
                        dx = dy = Math.min(dx, dy);
                    }
                    float right = Math.min(bounds.right, Math.max(box.left + corner * 2, box.right + dx));
                    float bottom = Math.min(bounds.bottom, Math.max(box.top + corner * 2, box.bottom + dy));
                    if (fixedAspectRatio) {
                        float side = Math.min(right - box.left, bottom - box.top);
                        right = box.left + side;
                        bottom = box.top + side;
                    }
                    box.right = right;
                    box.bottom = bottom;
                } else {
                    dx = Math.max(bounds.left - box.left, Math.min(dx, bounds.right - box.right));
                    dy = Math.max(bounds.top - box.top, Math.min(dy, bounds.bottom - box.bottom));
                    box.offset(dx, dy);
                }
                invalidate();
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** The outcome of saveCroppedImageAsync: the Uri written, or the error that stopped it. */
    public static class CropResult {
        private final Uri uri;
        private final Exception error;

        CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public boolean isSuccessful() {
            return error == null;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
