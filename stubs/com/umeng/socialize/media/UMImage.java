package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for Umeng Share's UMImage: an image to share, by address or bitmap, with its
 * thumbnail.
 */
public class UMImage {
    public enum CompressStyle {
        SCALE,
        QUALITY
    }

    public CompressStyle compressStyle = CompressStyle.SCALE;
    private final String imageUrl;
    private final Bitmap bitmap;
    private UMImage thumb;

    public UMImage(Context context, String imageUrl) {
        this.imageUrl = imageUrl;
        this.bitmap = null;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.imageUrl = null;
        this.bitmap = bitmap;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
