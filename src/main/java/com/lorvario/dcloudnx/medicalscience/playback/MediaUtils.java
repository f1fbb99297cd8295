/*
 * Static helpers for local media files: the file-name part of a path, the first frame and the
 * duration read through MediaMetadataRetriever, and a millisecond count turned into localized day,
 * hour, minute and second text. Each extractor opens its own retriever and releases it in a
 * finally block, so calls do not depend on each other. Failures come back as null or 0 rather than
 * as exceptions.
 */
package com.lorvario.dcloudnx.medicalscience.playback;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.common.base.app.SessionStore;
import com.lorvario.dcloudnx.medicalscience.R;

public class MediaUtils {

    /**
     * Returns the text after the last '/'. A path with no '/' comes back whole, because
     * lastIndexOf gives -1 and the substring then starts at 0. A null or empty path yields the
     * fixed placeholder text.
     */
    public static String getFileName(String path) {
        return !TextUtils.isEmpty(path) ? path.substring(path.lastIndexOf("/") + 1) : "未知";
    }

    public static Bitmap extractFrame(String path) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            Bitmap bitmap = null;
            try {
                // Any failure while setting the source or grabbing the frame is swallowed, which
                // leaves the method returning null.
                mediaMetadataRetriever.setDataSource(path);
                bitmap = mediaMetadataRetriever.getFrameAtTime();
            } catch (Exception exception) {
            }
            return bitmap;
        } finally {
            // release() declares an IOException on newer platforms; nothing is left to undo then.
            try {
                mediaMetadataRetriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static long extractDuration(String path) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            long duration = 0;
            try {
                mediaMetadataRetriever.setDataSource(path);
                // The duration is reported as a millisecond string; if it is missing or does not
                // parse, the result stays 0.
                String durationString = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (!TextUtils.isEmpty(durationString)) {
                    duration = Long.parseLong(durationString);
                }
            } catch (Exception exception) {
            }
            return duration;
        } finally {
            // release() declares an IOException on newer platforms; nothing is left to undo then.
            try {
                mediaMetadataRetriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Splits the total into days, hours, minutes and whole seconds, and appends only the nonzero
     * parts with their resource suffixes. For example, 3,725,000 ms is 3725 s, which gives 1 hour,
     * 2 minutes and 5 seconds with no day part. Leftover milliseconds are dropped, and input under
     * 1000 ms gives an empty string.
     */
    public static String formatDuration(long durationMs) {
        long totalSeconds = durationMs / 1000;
        long days = totalSeconds / (60 * 60 * 24);
        long hours = (totalSeconds % (60 * 60 * 24)) / (60 * 60);
        long minutes = (totalSeconds % (60 * 60)) / 60;
        long seconds = totalSeconds % 60;
        StringBuffer duration = new StringBuffer(10);
        if (days > 0) {
            duration.append(days);
            duration.append(SessionStore.getInstance().getString(R.string.common_day));
        }
        if (hours > 0) {
            duration.append(hours);
            duration.append(SessionStore.getInstance().getString(R.string.common_hour));
        }
        if (minutes > 0) {
            duration.append(minutes);
            duration.append(SessionStore.getInstance().getString(R.string.common_minute));
        }
        if (seconds > 0) {
            duration.append(seconds);
            duration.append(SessionStore.getInstance().getString(R.string.common_second));
        }
        return duration.toString();
    }
}
