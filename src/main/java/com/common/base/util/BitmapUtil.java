/*
 * Renders text or a View into ARGB_8888 bitmaps sized to fit, and writes bitmaps to a timestamped
 * file in the app's image directory on external storage. The text bitmaps use one anti-aliased
 * Paint whose ascent and descent give the line height. The View capture forces an exact measure
 * and layout before drawing.
 */
package com.common.base.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Environment;
import android.view.View;

import com.common.base.constant.ApiConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * bitmap工具
 *
 */

public class BitmapUtil {
    /**
     * 把文字转bitmap
     *
     * @param text     文字
     * @param fontSize 文字大小
     * @param color    文字颜色
     * @return bitmap
     */
    public static Bitmap createTextBitmap(String text, float fontSize, int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextSize(fontSize);
        p.setColor(color);
        p.setTextAlign(Paint.Align.LEFT);
        float baseline = -p.ascent(); // ascent() is negative
        // Width is the measured advance of the text and height is ascent plus descent; ascent -30
        // and descent 8 give a 38-pixel-high bitmap with the baseline at y 30. Empty text gives
        // width 0, for which Bitmap.createBitmap throws IllegalArgumentException.
        int width = (int) (p.measureText(text) + 0.0f);
        int height = (int) (baseline + p.descent() + 0.0f);
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, p);
        return image;
    }

    /**
     * 把两行文字转bitmap
     *
     * @param text1    第一行文字
     * @param text2    第二行文字
     * @param fontSize 文字大小
     * @param color    文字颜色
     * @return bitmap
     */
    public static Bitmap createTwoLineTextBitmap(String text1, String text2, float fontSize, int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextSize(fontSize);
        p.setColor(color);
        p.setTextAlign(Paint.Align.LEFT);
        float baseline = -p.ascent(); // ascent() is negative
        // Width comes only from the first line, so the part of a longer second line beyond that
        // width is not drawn.
        int width = (int) (p.measureText(text1) + 0.0f);
        int height = (int) (baseline + p.descent() + 0.0f);
        Bitmap image = Bitmap.createBitmap(width, height * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text1, 0, baseline, p);
        // The second baseline sits at twice the first plus 10 pixels, while the bitmap is two line
        // heights tall. With baseline 30 and descent 8 it lands at 70 in a 76-pixel-high bitmap,
        // so glyph parts below 76 are not drawn.
        canvas.drawText(text2, 0, baseline * 2 + 10, p);
        return image;
    }

    public static String saveBitmapAsPng(Bitmap bitmap) {
        return saveBitmap(bitmap, Bitmap.CompressFormat.PNG);
    }

    public static String saveBitmapAsJpeg(Bitmap bitmap) {
        return saveBitmap(bitmap, Bitmap.CompressFormat.JPEG);
    }

    public static String saveBitmap(Bitmap bitmap, Bitmap.CompressFormat type) {
        // Returns null without writing anything when external storage is not mounted.
        boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            File file = new File(ApiConstants.IMAGE_SAVE_DIR);
            if (!file.exists()) {
                // mkdir creates only the last level of the directory path.
                file.mkdir();
            }
            // The file name is the current time in milliseconds plus .jpg, whichever format is
            // passed in.
            File imgFile = new File(ApiConstants.IMAGE_SAVE_DIR + System.currentTimeMillis() + ".jpg");
            try {
                FileOutputStream fos = new FileOutputStream(imgFile);
                // Quality 100 has no effect for PNG. The path is returned even when compress
                // reports false.
                if (bitmap.compress(type, 100, fos)) {
                    fos.flush();
                    fos.close();
                }
                return imgFile.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 把view按指定宽高转成bitmap
     */
    public static Bitmap captureView(View view, int targetWidth, int targetHeight) {
        //先测量view
        int widthSpec = View.MeasureSpec.makeMeasureSpec(targetWidth, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(targetHeight, View.MeasureSpec.EXACTLY);
        // EXACTLY specs force the view to the target size whatever its layout params are, so a
        // view that is not attached to a window can still be drawn into the bitmap.
        view.measure(widthSpec, heightSpec);
        //再布局view
        view.layout(0, 0, targetWidth, targetHeight);
        Bitmap captureBitmap = Bitmap.createBitmap(targetWidth, targetHeight,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(captureBitmap);
        view.draw(canvas);
        return captureBitmap;
    }
}
