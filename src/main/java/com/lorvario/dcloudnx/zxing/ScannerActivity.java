/*
 * Camera work follows the surface. surfaceCreated opens the camera, shows the preview and makes
 * this activity the frame callback; onPause and surfaceDestroyed release the camera, and onResume
 * reopens it when a surface is still held. Frames go to ZXing until one decodes, and that frame
 * hands its text to onScanned, which returns it or opens it and then finishes.
 */
package com.lorvario.dcloudnx.zxing;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.common.base.constant.ExtraKeys;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.lorvario.router.navigation.DeepLinkHelper;

/**
 * Scans a QR code with the camera (route "zxingScan"). With "return_scanner_result" the text
 * goes back to the caller under "scanResult"; otherwise it is opened as an app link or web page.
 */
public class ScannerActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private final MultiFormatReader reader = new MultiFormatReader();
    private Camera camera;
    /**
     * Set by the first decoded frame and never cleared, so frames still arriving before release
     * are skipped and onScanned runs once per activity instance.
     */
    private boolean done;
    private SurfaceHolder surfaceHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurfaceView surfaceView = new SurfaceView(this);
        surfaceView.getHolder().addCallback(this);
        setContentView(surfaceView);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        try {
            // Camera.open() gives null when the device has no back-facing camera; the next call
            // then throws and ends in this catch too.
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            // No camera, or no permission for it: nothing can be scanned.
            releaseCamera();
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (done) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            // The source reads the first width × height bytes as brightness, which is the Y plane
            // of the default NV21 preview buffer. It crops nothing (left 0, top 0, full size) and
            // does not mirror, so a 640 × 480 preview uses the first 307200 bytes.
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false))));
            done = true;
            // done is set first, so any frame delivered after this one returns at the check above.
            onScanned(result.getText());
        } catch (Exception e) {
            // No code in this frame; the next one is tried.
        } finally {
            // Runs after a hit and after a miss alike, so no decoder state carries into the next
            // frame.
            reader.reset();
        }
    }

    private void onScanned(String text) {
        if (getIntent().getBooleanExtra("return_scanner_result", false)) {
            setResult(RESULT_OK, new Intent().putExtra(ExtraKeys.ScanKeys.SCAN_RESULT, text));
        } else {
            DeepLinkHelper.openLinkOrWeb(this, text);
        }
        finish();
    }

    /**
     * The frame callback is removed before stopping, so no frame arrives for a released camera.
     * The null check makes a second call, such as surfaceDestroyed after onPause, do nothing.
     */
    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Before surfaceCreated has run, surfaceHolder is null and nothing is opened here. After a
        // pause that kept the surface, the camera is reopened on it. The camera == null check
        // avoids opening a second camera while one is still held.
        if (camera == null && surfaceHolder != null) {
            surfaceCreated(surfaceHolder);
        }
    }
}
