/*
 * Glide bitmap transformation that crops the centre square of an image and paints it as a circle
 * on a transparent square bitmap. The side of that square is the source's shorter side. transform
 * hands the work to cropToCircle. The class has no parameters, so equals, hashCode and
 * updateDiskCacheKey make every instance count as the same transformation.
 */
package com.common.base.view.widget.transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class CircleTransform extends BitmapTransformation {

    /**
     * hashCode uses this string, and updateDiskCacheKey writes its UTF-8 bytes, so changing it
     * changes every cache key.
     */
    private static final String ID = "com.common.base.view.widget.transformation.FillSpace";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    /**
     * The context is not used; instances hold no state.
     */
    public CircleTransform(Context context) {
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored; the result is always min(width, height) pixels
        // square.
        return cropToCircle(pool, toTransform);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
    private Bitmap cropToCircle(BitmapPool bitmapPool, Bitmap originalBitmap) {

        // For a 300x200 source, min is 200, w is 50 and h is 0, so the output is 200x200 and the
        // shader shifts 50 pixels left to show the middle columns.
        int min = Math.min(originalBitmap.getWidth(), originalBitmap.getHeight());

        int w = (originalBitmap.getWidth() - min) / 2;
        int h = (originalBitmap.getHeight() - min) / 2;

        // The ARGB_8888 alpha channel keeps the area outside the circle transparent.
        Bitmap bitmap = bitmapPool.get(min, min, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(originalBitmap,  Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        if (w != 0 || h != 0) {
            // source isn't square, move viewport to center
            Matrix matrix = new Matrix();
            matrix.setTranslate(-w, -h);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);

        // Centre and radius are both half the side, so the circle touches all four edges.
        float r = min / 2.0f;
        canvas.drawCircle(r, r, r, paint);

        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
