/*
 * Glide transformation that redraws a bitmap at its own size with rounded corners and leaves the
 * cut-off corners transparent. The radius is computed once in the constructor and then drives the
 * drawing. Together with the class, it also decides equality, the hash and the disk cache key.
 */
package com.common.base.view.widget.transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.galbetra.android.lib.util.DensityUtil;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 裁剪圆角
 */
public class CornersTransform extends BitmapTransformation {

	private static final String ID = "com.common.base.view.widget.transformation.CornersTransform";
	private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));
	private float radius;

	public CornersTransform(Context context) {
		// The default radius of 10 goes through DensityUtil.dpToPx, and only the converted value
		// is stored and compared.
		this.radius = DensityUtil.dpToPx( context, 10.0F);
	}

	public CornersTransform(Context context, float radius) {
		this.radius = DensityUtil.dpToPx( context, radius);
	}

	@Override
	protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
		// The requested outWidth and outHeight are ignored; the output keeps the source's
		// dimensions.
		return roundCorners(pool, toTransform);
	}

	private Bitmap roundCorners(BitmapPool bitmapPool, Bitmap originalBitmap) {
		// A null source yields null rather than a bitmap.
		if (originalBitmap == null) {
			return null;
		} else {
			Bitmap bitmap = bitmapPool.get(originalBitmap.getWidth(),  originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
			if (bitmap == null) {
				bitmap = Bitmap.createBitmap( originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
			}
			Canvas canvas = new Canvas(bitmap);
			Paint paint = new Paint();
			// The shader is not translated, so each pixel inside the rounded rectangle copies the
			// same pixel of the source.
			paint.setShader( new BitmapShader(  originalBitmap,  Shader.TileMode.CLAMP,  Shader.TileMode.CLAMP));
			paint.setAntiAlias(true);
			RectF rectF = new RectF( 0.0F, 0.0F,  (float)( originalBitmap.getWidth()),  (float)( originalBitmap.getHeight()));
			// The same radius on both axes gives circular rather than elliptical corners.
			canvas.drawRoundRect(rectF, radius, radius, paint);
			return bitmap;
		}
	}

	/**
	 * Equality, hash and disk key all depend on the class and the radius. They must stay consistent for
	 * Glide's caches.
	 */
	@Override
	public boolean equals(Object o) {
		if (o instanceof CornersTransform) {
			return Float.compare(((CornersTransform) o).radius, radius) == 0;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Float.floatToIntBits agrees with the Float.compare test in equals, so equal instances
		// hash alike.
		return 31 * ID.hashCode() + Float.floatToIntBits(radius);
	}

	@Override
	public void updateDiskCacheKey(MessageDigest messageDigest) {
		messageDigest.update(ID_BYTES);
		// The radius is appended as four big-endian bytes, so instances with different radii get
		// different disk cache keys.
		messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
	}
}
