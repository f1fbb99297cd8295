/*
 * Measures and clears the app's cache directories. getTotalCacheSize sums the internal cache and,
 * when external storage is mounted, the external cache using getDirSize. It then renders the byte
 * count with formatSize. clearAllCache deletes those same directories through deleteRecursively.
 */
package com.lorvario.dcloudnx.peoplecenter.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {

    public static String getTotalCacheSize(Context context) throws Exception {
        // getDirSize catches its own exceptions, so a null directory, such as a missing external
        // cache dir, adds 0 rather than failing.
        long cacheSize = getDirSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getDirSize(context.getExternalCacheDir());
        }
        return formatSize(cacheSize);
    }

    public static boolean clearAllCache(Context context) {
        // The result of deleting the internal cache is ignored.
        deleteRecursively(context.getCacheDir());
        boolean sdBool = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdBool) {
            if (context.getExternalCacheDir() != null) {
                deleteRecursively(context.getExternalCacheDir());
            }
        } else {
            sdBool = false;
        }

        // Only reports whether external storage was mounted, not whether anything was deleted.
        return sdBool;
    }

    /**
     * Deletes children depth first and returns false at the first failure, leaving the rest and
     * the directory in place. On success the directory itself is removed too, not just emptied.
     */
    private static boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * 取得文件夹大小
     */
    public static long getDirSize(File f) throws Exception {
        long size = 0;
        try {
            // Any exception, including a null listing, is caught and printed, and the bytes
            // counted so far are returned.
            File flist[] = f.listFiles();
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + getDirSize(flist[i]);
                } else {
                    size = size + flist[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    /**
     * Divides by 1024 until the value falls below one unit of the next size. For example, 1536
     * bytes gives 1.5 KB, printed as "1.50KB", and 5242880 bytes gives "5.00MB". Anything under
     * 1024 bytes prints "0KB".
     */
    public static String formatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString rounds the printed decimal rather than the exact
            // binary double, to two places, half up.
            BigDecimal result = new BigDecimal(Double.toString(kiloByte));
            return result.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }
}
