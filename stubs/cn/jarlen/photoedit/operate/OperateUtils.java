package cn.jarlen.photoedit.operate;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

/**
 * Stand-in for PhotoEdit's OperateUtils (cn.jarlen.photoedit, not served here): scales an image to
 * fill a container's width, keeping its proportions, no taller than the container (or the screen
 * while the container has no size yet). A file is decoded at a reduced sample size first.
 */
public class OperateUtils {

    private final Activity activity;

    public OperateUtils(Activity activity) {
        this.activity = activity;
    }

    public Bitmap compressionFiller(String path, View container) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int[] box = box(container);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= box[0]
                && options.outHeight / (options.inSampleSize * 2) >= box[1]) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return compressionFiller(BitmapFactory.decodeFile(path, options), container);
    }

    public Bitmap compressionFiller(Bitmap bitmap, View container) {
        if (bitmap == null) {
            return null;
        }
        int[] box = box(container);
        float scale = Math.min(box[0] / (float) bitmap.getWidth(), box[1] / (float) bitmap.getHeight());
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    private int[] box(View container) {
        int width = container.getWidth();
        int height = container.getHeight();
        if (width <= 0 || height <= 0) {
            width = activity.getResources().getDisplayMetrics().widthPixels;
            height = activity.getResources().getDisplayMetrics().heightPixels;
        }
        return new int[]{width, height};
    }
}
