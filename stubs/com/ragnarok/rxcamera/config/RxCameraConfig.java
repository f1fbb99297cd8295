package com.ragnarok.rxcamera.config;

import android.graphics.Point;

/**
 * Stand-in for RxCamera's camera settings (RxJava 2 port): the camera to open and the preview it
 * prefers. RxCamera applies what the device supports.
 */
public class RxCameraConfig {
    /** Camera.CameraInfo facing to open, or -1 for the first camera. */
    public final int facing;
    public final boolean autoFocus;
    /** Preview frame rates per second; 0 leaves the camera's default. */
    public final int minPreferPreviewFrameRate;
    public final int maxPreferPreviewFrameRate;
    /** Preferred preview size, long side first as the camera counts it; null leaves the default. */
    public final Point preferPreviewSize;
    public final boolean acceptSquarePreview;
    /** When set, the camera waits for the texture to become available instead of failing. */
    public final boolean handleSurfaceEvent;

    private RxCameraConfig(Builder builder) {
        facing = builder.facing;
        autoFocus = builder.autoFocus;
        minPreferPreviewFrameRate = builder.minFrameRate;
        maxPreferPreviewFrameRate = builder.maxFrameRate;
        preferPreviewSize = builder.previewSize;
        acceptSquarePreview = builder.acceptSquare;
        handleSurfaceEvent = builder.handleSurfaceEvent;
    }

    public static class Builder {
        private int facing = -1;
        private boolean autoFocus;
        private int minFrameRate;
        private int maxFrameRate;
        private Point previewSize;
        private boolean acceptSquare;
        private boolean handleSurfaceEvent;

        public Builder useBackCamera() {
            facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
            return this;
        }

        public Builder setAutoFocus(boolean autoFocus) {
            this.autoFocus = autoFocus;
            return this;
        }

        public Builder setPreferPreviewFrameRate(int min, int max) {
            minFrameRate = min;
            maxFrameRate = max;
            return this;
        }

        public Builder setPreferPreviewSize(Point size, boolean acceptSquare) {
            previewSize = size;
            this.acceptSquare = acceptSquare;
            return this;
        }

        public Builder setHandleSurfaceEvent(boolean handleSurfaceEvent) {
            this.handleSurfaceEvent = handleSurfaceEvent;
            return this;
        }

        public RxCameraConfig build() {
            return new RxCameraConfig(this);
        }
    }
}
