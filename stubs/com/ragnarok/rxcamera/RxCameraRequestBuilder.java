/*
 * On subscription the request sets the format, the supported picture size nearest the one asked
 * for, and the flash mode if supported. It then emits once with the JPEG callback's bytes and
 * RxCamera's rotation matrix.
 */
package com.ragnarok.rxcamera;

import android.hardware.Camera;

import com.ragnarok.rxcamera.request.Func;

import java.util.List;

import io.reactivex.Observable;

/**
 * Stand-in for RxCamera's request builder: the picture request.
 */
public class RxCameraRequestBuilder {
    private final RxCamera rxCamera;

    RxCameraRequestBuilder(RxCamera rxCamera) {
        this.rxCamera = rxCamera;
    }

    /**
     * Takes one picture of about width x height in the given ImageFormat, with the flash on or
     * off; calls shutterAction at the shutter and restarts the preview when continuePreview.
     */
    public Observable<RxCameraData> takePictureRequest(final boolean continuePreview, final Func shutterAction,
                                                       final int width, final int height, final int format,
                                                       final boolean openFlash) {
        return Observable.create(emitter -> {
            Camera camera = rxCamera.camera;
            if (camera == null) {
                emitter.onError(new IllegalStateException("camera closed"));
                return;
            }
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPictureFormat(format);
            Camera.Size size = RxCamera.closestSize(parameters.getSupportedPictureSizes(), width, height, true);
            if (size != null) {
                parameters.setPictureSize(size.width, size.height);
            }
            String flashMode = openFlash ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF;
            List<String> flashModes = parameters.getSupportedFlashModes();
            if (flashModes != null && flashModes.contains(flashMode)) {
                parameters.setFlashMode(flashMode);
            }
            camera.setParameters(parameters);
            camera.takePicture(() -> {
                if (shutterAction != null) {
                    shutterAction.call();
                }
            }, null, (data, taken) -> {
                if (continuePreview) {
                    taken.startPreview();
                }
                RxCameraData result = new RxCameraData();
                result.cameraData = data;
                result.rotateMatrix = rxCamera.rotateMatrix();
                emitter.onNext(result);
                emitter.onComplete();
            });
        });
    }
}
