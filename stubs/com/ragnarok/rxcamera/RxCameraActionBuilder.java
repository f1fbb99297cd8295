/*
 * Each action reads RxCamera's camera field when subscribed and fails with IllegalStateException
 * if the camera is closed or lacks the feature. The focus action switches to auto focus where
 * offered and cancels any running focus. It then completes or fails from the camera's focus
 * callback.
 */
package com.ragnarok.rxcamera;

import android.hardware.Camera;

import java.util.List;

import io.reactivex.Observable;

/**
 * Stand-in for RxCamera's action builder: focus and metering areas and the flash.
 */
public class RxCameraActionBuilder {
    private final RxCamera rxCamera;

    RxCameraActionBuilder(RxCamera rxCamera) {
        this.rxCamera = rxCamera;
    }

    /**
     * Focuses on the areas; emits when the camera reports it focused, fails otherwise.
     */
    public Observable<RxCamera> areaFocusAction(final List<Camera.Area> areas) {
        return Observable.create(emitter -> {
            Camera camera = rxCamera.camera;
            Camera.Parameters parameters = camera == null ? null : camera.getParameters();
            if (parameters == null || parameters.getMaxNumFocusAreas() <= 0) {
                emitter.onError(new IllegalStateException("focus areas not supported"));
                return;
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            parameters.setFocusAreas(areas);
            camera.setParameters(parameters);
            camera.cancelAutoFocus();
            camera.autoFocus((success, focused) -> {
                if (success) {
                    emitter.onNext(rxCamera);
                    emitter.onComplete();
                } else {
                    emitter.onError(new IllegalStateException("focus failed"));
                }
            });
        });
    }

    public Observable<RxCamera> areaMeteringAction(final List<Camera.Area> areas) {
        return Observable.create(emitter -> {
            Camera camera = rxCamera.camera;
            Camera.Parameters parameters = camera == null ? null : camera.getParameters();
            if (parameters == null || parameters.getMaxNumMeteringAreas() <= 0) {
                emitter.onError(new IllegalStateException("metering areas not supported"));
                return;
            }
            parameters.setMeteringAreas(areas);
            camera.setParameters(parameters);
            emitter.onNext(rxCamera);
            emitter.onComplete();
        });
    }

    /**
     * Turns the torch on or off.
     */
    public Observable<RxCamera> flashAction(final boolean on) {
        return Observable.create(emitter -> {
            Camera camera = rxCamera.camera;
            String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
            Camera.Parameters parameters = camera == null ? null : camera.getParameters();
            List<String> modes = parameters == null ? null : parameters.getSupportedFlashModes();
            if (modes == null || !modes.contains(mode)) {
                emitter.onError(new IllegalStateException("flash mode not supported: " + mode));
                return;
            }
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
            emitter.onNext(rxCamera);
            emitter.onComplete();
        });
    }
}
