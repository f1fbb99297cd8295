package com.ragnarok.rxcamera;

import android.graphics.Matrix;

/**
 * Stand-in for RxCamera's picture result: the JPEG bytes and the matrix that turns the picture
 * upright as the preview shows it.
 */
public class RxCameraData {
    public byte[] cameraData;
    public Matrix rotateMatrix;
}
