package com.ragnarok.rxcamera.config;

import android.graphics.Point;
import android.graphics.Rect;

/**
 * Stand-in for RxCamera's CameraUtil: maps a point on the preview view to a Camera.Area rectangle
 * in the camera's -1000..1000 coordinates.
 */
public class CameraUtil {

    /**
     * A square of the given side (in camera units) centred on the point, kept inside the camera's
     * coordinate range.
     */
    public static Rect transferCameraAreaFromOuterSize(Point center, Point outerSize, int size) {
        int width = Math.max(outerSize.x, 1);
        int height = Math.max(outerSize.y, 1);
        int x = center.x * 2000 / width - 1000;
        int y = center.y * 2000 / height - 1000;
        int half = size / 2;
        int left = clamp(x - half, -1000, 1000 - size);
        int top = clamp(y - half, -1000, 1000 - size);
        return new Rect(left, top, left + size, top + size);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
