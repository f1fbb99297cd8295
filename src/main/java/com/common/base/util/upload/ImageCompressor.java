/*
 * Turns an image file into a Base64 JPEG string off the main thread. compressAsync runs
 * compressUri on an io thread, which calls decodeSampled to decode the file at a reduced sample
 * size. compressToLimit then lowers the JPEG quality until the encoding fits a byte threshold. The
 * reduced bitmap is encoded once more at quality 100, Base64-encoded and delivered to the consumer
 * on the main thread. toCircleUrl is unrelated and only appends an image-processing query to a
 * URL.
 */
package com.common.base.util.upload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * 图片压缩
 */
public class ImageCompressor {

    /**
     * 压缩图片
     */
    public static void compressAsync(Uri uri, Consumer<String> consumer) {
        // The emitted 1 only triggers the chain; compressUri receives it but ignores it. Errors
        // end in ignoreError, and RxJava 2 also turns a null map result into an error, so when
        // compressUri returns null the consumer is never called.
        Observable.just(1)
                .subscribeOn(Schedulers.io())
                .map(integer -> compressUri(uri, integer))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, ImageCompressor::ignoreError);
    }

    private static void ignoreError(Throwable error) {
    }

    /**
     * The URI's path is passed to BitmapFactory as a plain file path. Any exception is printed and
     * the method returns null.
     */
    private static String compressUri(Uri uri, Integer integer) {
        String anImgBase64Str = null;
        Bitmap mBitmap;
        ByteArrayOutputStream outputStream = null;
        try {
            mBitmap = ImageCompressor.decodeSampled(uri.getPath(), 1024, 1024);
            outputStream = new ByteArrayOutputStream();
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            byte[] bytes = outputStream.toByteArray();
            anImgBase64Str = Base64.encodeToString(bytes, Base64.NO_WRAP);
            mBitmap.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return anImgBase64Str;
    }

    /**
     * 1024 * 1024 = 1,048,576 bytes, the JPEG size limit that decodeSampled passes on.
     */
    private static final double MAX_BYTES = 1024 * 1024;

    /**
     * Caps the longer side near width or height and the intermediate JPEG at MAX_BYTES.
     */
    public static Bitmap decodeSampled(String path, float width, float height) {
        return decodeScaled(path, width, height, MAX_BYTES);
    }

    /**
     * 按大小压缩
     */
    public static Bitmap decodeScaled(String path, float width, float height, double threshold) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only fills outWidth/outHeight, without allocating pixels; the flag must
        // be reset before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;
        int inSampleSize = 1;
        // Only the longer side sets the factor. For example, a 4000x3000 file with width 1024
        // gives (int)(4000/1024) = 3. BitmapFactory rounds a non-power-of-two value down to 2, so
        // the decode is 2000x1500.
        if (w >= h && w > width) {
            inSampleSize = (int) (options.outWidth / width);
        } else if (w < h && h > height) {
            inSampleSize = (int) (options.outHeight / height);
        }
        // Keeps the factor at least 1, for example when a negative width or height makes the
        // quotient negative.
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;

        // If the file cannot be decoded, this returns null and compressToLimit fails on
        // bitmap.compress.
        Bitmap scaledBitmap = BitmapFactory.decodeFile(path, options);
        return compressToLimit(scaledBitmap, threshold);
    }

    /**
     * Encodes at quality 100, then re-encodes at 100, 90, 80 and so on while the bytes exceed
     * threshold. For example, if 100 gives 1.5 MB and 90 gives 0.9 MB, the loop stops after 90. If
     * even quality 0 is too large, the next pass uses -10, which Bitmap.compress rejects with an
     * exception.
     */
    public static Bitmap compressToLimit(Bitmap bitmap, double threshold) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        int option = 100;
        while (outputStream.toByteArray().length > threshold) {
            // Clearing the stream makes each pass measure only its own encoding.
            outputStream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, option, outputStream);
            option -= 10;
        }
        ByteArrayInputStream inputStream = new ByteArrayInputStream(outputStream.toByteArray());
        // Returns a fresh decode of the last JPEG, so only the encoded size was bounded, not the
        // bitmap's memory. The input bitmap is left unrecycled here.
        return BitmapFactory.decodeStream(inputStream, null, null);
    }

    public static String toCircleUrl(String url) {
        if (url == null) {
            return null;
        }
        // A URL that already has a query string would get a second '?'.
        return url + "?x-oss-process=image/circle,r_1000/format,png";
    }
}
