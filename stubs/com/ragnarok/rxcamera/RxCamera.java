/*
 * Subscribing to the Observable from open builds the camera and opens the first device whose
 * facing matches the config, or any device for -1, throwing IllegalStateException if none matches.
 * It then applies continuous-picture focus where supported and the frame-rate range and preview
 * size nearest the config's. bindTexture attaches the preview texture, either at once or when the
 * TextureView's surface appears, and startPreview starts frames after that. The request and action
 * builders read the shared camera field, which closeCamera sets to null after stopping and
 * releasing the device. The display orientation and the picture matrix come from the chosen
 * camera's info.
 */
package com.ragnarok.rxcamera;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;

import com.ragnarok.rxcamera.config.RxCameraConfig;

import java.io.IOException;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Stand-in for RxCamera (RxJava 2 port), the camera library of CameraActivity: opens an
 * android.hardware.Camera with the config's settings, shows its preview on a TextureView and
 * hands out the picture and focus requests. Each step is an Observable that emits this camera.
 */
public class RxCamera {
    Camera camera;
    private final RxCameraConfig config;
    private final Camera.CameraInfo info = new Camera.CameraInfo();
    private boolean bindSurface;

    private RxCamera(RxCameraConfig config) {
        this.config = config;
    }

    public static Observable<RxCamera> open(final Context context, final RxCameraConfig config) {
        return Observable.fromCallable(() -> {
            RxCamera rxCamera = new RxCamera(config);
            rxCamera.openCamera();
            return rxCamera;
        });
    }

    private void openCamera() {
        int id = -1;
        for (int i = 0; i < Camera.getNumberOfCameras() && id < 0; i++) {
            Camera.getCameraInfo(i, info);
            if (config.facing < 0 || info.facing == config.facing) {
                id = i;
            }
        }
        if (id < 0) {
            throw new IllegalStateException("no camera to open");
        }
        camera = Camera.open(id);
        boolean front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        camera.setDisplayOrientation(front ? (360 - info.orientation) % 360 : info.orientation);
        Camera.Parameters parameters = camera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (config.autoFocus && focusModes != null
                && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        int[] fps = closestFpsRange(parameters.getSupportedPreviewFpsRange());
        if (fps != null) {
            parameters.setPreviewFpsRange(fps[0], fps[1]);
        }
        if (config.preferPreviewSize != null) {
            Camera.Size size = closestSize(parameters.getSupportedPreviewSizes(), config.preferPreviewSize.x,
                    config.preferPreviewSize.y, config.acceptSquarePreview);
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
            }
        }
        camera.setParameters(parameters);
    }

    private int[] closestFpsRange(List<int[]> ranges) {
        if (config.maxPreferPreviewFrameRate <= 0 || ranges == null) {
            return null;
        }
        int[] best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int[] range : ranges) {
            int distance = Math.abs(range[0] - config.minPreferPreviewFrameRate * 1000)
                    + Math.abs(range[1] - config.maxPreferPreviewFrameRate * 1000);
            if (distance < bestDistance) {
                best = range;
                bestDistance = distance;
            }
        }
        return best;
    }

    /**
     * The size nearest to width x height, whichever way round either is given.
     */
    static Camera.Size closestSize(List<Camera.Size> sizes, int width, int height, boolean acceptSquare) {
        if (sizes == null) {
            return null;
        }
        int wantLong = Math.max(width, height);
        int wantShort = Math.min(width, height);
        Camera.Size best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (Camera.Size size : sizes) {
            if (!acceptSquare && size.width == size.height) {
                continue;
            }
            int distance = Math.abs(Math.max(size.width, size.height) - wantLong)
                    + Math.abs(Math.min(size.width, size.height) - wantShort);
            if (distance < bestDistance) {
                best = size;
                bestDistance = distance;
            }
        }
        return best;
    }

    /**
     * Shows the preview on the texture: at once when it is available, else (with
     * handleSurfaceEvent) as soon as it becomes available.
     */
    public Observable<RxCamera> bindTexture(final TextureView textureView) {
        return Observable.create((ObservableEmitter<RxCamera> emitter) -> {
            if (textureView.isAvailable()) {
                bind(textureView.getSurfaceTexture(), emitter);
            } else if (config.handleSurfaceEvent) {
                textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                    @Override
                    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                        bind(surface, emitter);
                    }

                    @Override
                    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                    }

                    @Override
                    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                        bindSurface = false;
                        return true;
                    }

                    @Override
                    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                    }
                });
            } else {
                emitter.onError(new IllegalStateException("texture not available"));
            }
        });
    }

    private void bind(SurfaceTexture surface, ObservableEmitter<RxCamera> emitter) {
        try {
            camera.setPreviewTexture(surface);
            bindSurface = true;
            emitter.onNext(this);
            emitter.onComplete();
        } catch (IOException | RuntimeException e) {
            emitter.onError(e);
        }
    }

    public Observable<RxCamera> startPreview() {
        return Observable.fromCallable(() -> {
            camera.startPreview();
            return this;
        });
    }

    public boolean isOpenCamera() {
        return camera != null;
    }

    public boolean isBindSurface() {
        return bindSurface;
    }

    public RxCameraRequestBuilder request() {
        return new RxCameraRequestBuilder(this);
    }

    public RxCameraActionBuilder action() {
        return new RxCameraActionBuilder(this);
    }

    public void closeCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        bindSurface = false;
    }

    /**
     * Turns a picture as the preview is turned; a front camera's picture is mirrored too.
     */
    Matrix rotateMatrix() {
        Matrix matrix = new Matrix();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            matrix.postScale(-1, 1);
        }
        matrix.postRotate(info.orientation);
        return matrix;
    }
}
