/*
 * Full-screen back-camera capture screen that writes one rotated JPEG to a file chosen by the
 * caller and then closes. onCreate measures the visible window, resolves the output file and wires
 * tap-to-focus. It then opens the camera asynchronously through an RxJava chain that stores the
 * RxCamera in the camera field. The other camera calls check that field first, through
 * isCameraReady or a null check, so they do nothing until the open finishes. The shutter runs
 * takePhoto, which decodes, rotates and saves the frame on the io scheduler, then finishes with
 * RESULT_OK or, on error, finishes without setting a result; onDestroy closes the camera.
 */
package com.lorvario.dcloudnx.others.tools.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvario.dcloudnx.others.R;
import com.galbetra.android.lib.util.LogUtil;
import com.ragnarok.rxcamera.config.CameraUtil;
import com.ragnarok.rxcamera.config.RxCameraConfig;
import com.ragnarok.rxcamera.RxCamera;
import com.ragnarok.rxcamera.RxCameraData;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * 拍照界面
 */
public class CameraActivity extends AppCompatActivity {
    /**
     * Intent extra key under which the caller passes a File, read with getSerializableExtra, that
     * the photo is written to.
     */
    public static final String EXTRA_PHOTO_PATH = "KEY_PHOTO_PATH";

    @BindView(R.id.iv_light)
    ImageView mIvLight;
    @BindView(R.id.preview_surface)
    TextureView textureView;
    @BindView(R.id.iv_take_photo)
    ImageView mIvTakePhoto;
    @BindView(R.id.iv_cancel)
    ImageView mIvCancel;
    /**
     * Null until the async open stores it; checked before any camera call.
     */
    private RxCamera camera;
    private File photoFile;
    /**
     * Toggled only by the flash button; its value at capture time is passed to takePictureRequest.
     */
    private boolean flashOn = false;

    /**
     * Visible window size in pixels from onCreate, reused as the preferred preview size, the
     * capture size and the centre of the first focus.
     */
    int width;
    int height;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.others_activity_camera);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.common_black));
        }
        ButterKnife.bind(this);

        // The visible display frame leaves out system bars such as the status bar, so these are
        // the usable dimensions, not the full screen.
        Rect outRect1 = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect1);
        width = outRect1.width();
        height = outRect1.height();

        LogUtil.e("request size ——> width : " + width + "  height : " + height);
        loadPhotoFile();
        initTouchListener();
        openCamera();
        // Focuses at the screen centre after 500 ms to give the async open time to finish; if
        // camera is still null by then, focusAt returns and no first focus happens.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                focusAt(width / 2, height / 2);
            }
        }, 500);

    }

    @OnClick({R.id.iv_take_photo, R.id.iv_cancel, R.id.iv_light})
    void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_take_photo) {
            // Taps before the camera opens are ignored. The button is disabled so a second tap
            // cannot start another capture, and it is never re-enabled because both save outcomes
            // finish the activity.
            if (isCameraReady()) {
                takePhoto();
                mIvTakePhoto.setEnabled(false);
            }

        } else if (i == R.id.iv_cancel) {
            finish();

        } else if (i == R.id.iv_light) {
            // Only the flag and icon change here; the camera itself is not told until the next
            // capture.
            flashOn = !flashOn;
            if (flashOn) {
                mIvLight.setImageResource(R.drawable.camera_flash_on);
            } else {
                mIvLight.setImageResource(R.drawable.camera_flash_off);
            }
        }
    }

    private void loadPhotoFile() {
        // A non-null extra wins; otherwise it falls back to a file named temp in the dzj folder of
        // external storage, which must be writable for the save to succeed.
        photoFile = (File) getIntent().getSerializableExtra(EXTRA_PHOTO_PATH);
        if (photoFile == null) {
            photoFile = new File(Environment.getExternalStorageDirectory() + "/dzj/temp");
        }
    }

    /**
     * 聚焦调用相机测光方法
     */
    private void initTouchListener() {

        textureView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Both branches return false, leaving the touch unconsumed; only ACTION_DOWN
                // focuses, so a drag focuses once, at its starting point.
                if (!isCameraReady()) {
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    float x = event.getX();
                    float y = event.getY();
                    focusAt(x, y);
                }
                return false;
            }
        });
    }

    /**
     * 聚焦调用相机测光方法
     *
     * @param x 相机预览界面上触摸点在 x 轴的拍照坐标点。
     * @param y 相机预览界面上触摸点在 y 轴的拍照坐标点。
     */
    private void focusAt(final float x, final float y) {
        // Guards the delayed centre focus from onCreate, which can fire before the open completes.
        if (camera == null) {
            return;
        }
        // Maps the touch point from TextureView pixels into the camera's area space, where
        // Camera.Area uses -1000 to 1000 on each axis.
        final Rect area = CameraUtil.transferCameraAreaFromOuterSize(new Point((int) x, (int) y),
                new Point(textureView.getWidth(), textureView.getHeight()),
                100);
        // A single area at weight 1000, the top of Camera.Area's 1 to 1000 range, shared by focus
        // and metering.
        List<Camera.Area> areaList = Collections.singletonList(new Camera.Area(area, 1000));
        // zip emits only once both the focus and metering actions have emitted, keeping the first
        // camera; an error from either goes straight to onError, which only logs.
        Observable.zip(
                camera.action().areaFocusAction(areaList),
                camera.action().areaMeteringAction(areaList),
                new BiFunction<RxCamera, RxCamera, RxCamera>() {
                    @Override
                    public RxCamera apply(RxCamera camera1, RxCamera camera2) throws Exception {
                        return camera1;
                    }
                }
        ).subscribe(new Observer<RxCamera>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RxCamera camera) {
                LogUtil.log(String.format(
                        "area focus and metering success, x: %s, y: %s, area: %s",
                        x,
                        y,
                        area.toShortString()));
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.log("area focus and metering failed: " + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }


    private void openCamera() {
        // The preferred preview size passes height as x and width as y, so the window dimensions
        // are swapped; the frame rate range of 15 to 30 is only a preference.
        RxCameraConfig config = new RxCameraConfig.Builder()
                .useBackCamera()
                .setAutoFocus(true)
                .setPreferPreviewFrameRate(15, 30)
                .setPreferPreviewSize(new Point(height, width), false)
                .setHandleSurfaceEvent(true)
                .build();

        // Opens, binds to the TextureView, then starts preview, each step waiting for the previous
        // one to emit; an error at any step skips the rest and is only logged, leaving no preview.
        RxCamera.open(this, config)
                // Open camera
                .flatMap(new Function<RxCamera, Observable<RxCamera>>() {
                    @Override
                    public Observable<RxCamera> apply(RxCamera camera) throws Exception {
                        LogUtil.log("isopen: " + camera.isOpenCamera() + ", thread: " + Thread.currentThread());
                        // Stored before binding, so onDestroy can still close the camera if
                        // binding or preview later fails.
                        CameraActivity.this.camera = camera;
                        return camera.bindTexture(textureView);
                    }
                })
                .flatMap(new Function<RxCamera, Observable<RxCamera>>() {
                    @Override
                    public Observable<RxCamera> apply(RxCamera camera) throws Exception {
                        LogUtil.log("isbindsurface: " + camera.isBindSurface() + ", thread: " + Thread.currentThread());
                        return camera.startPreview();
                    }
                })
                // Main thread
                .observeOn(AndroidSchedulers.mainThread())
                // Subscribe the stream with the handling result
                .subscribe(new Observer<RxCamera>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RxCamera cam) {
                        // Reassigned on the main thread with the instance emitted after preview
                        // starts.
                        CameraActivity.this.camera = cam;
                        LogUtil.log("open camera success: " + camera);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.log("open camera error: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    private void takePhoto() {
        if (!isCameraReady()) {
            return;
        }

        final CameraActivity activity = this;

        // The requested capture size is the window size from onCreate, and the flash flag is read
        // at this moment.
        camera.request()
                .takePictureRequest(true,
                        new com.ragnarok.rxcamera.request.Func() {

                            @Override
                            public void call() {
                                LogUtil.log("Captured!");
                            }
                        }, width, height, 256, flashOn
                )
                .observeOn(Schedulers.io())
                .map(new Function<RxCameraData, String>() {
                    @Override
                    public String apply(RxCameraData photo) throws Exception {
                        // Rotate bitmap here.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(photo.cameraData, 0, photo.cameraData.length);
                        // Applies the rotation matrix supplied with the frame to the whole bitmap,
                        // so the saved JPEG carries that rotation.
                        Bitmap rotateBitmap = Bitmap.createBitmap(
                                bitmap, 0, 0, bitmap.getWidth(),
                                bitmap.getHeight(), photo.rotateMatrix, false);
                        try {
                            // Overwrites photoFile as a quality-100 JPEG. On IOException the trace
                            // is printed and the error is rethrown, so onSaveError runs.
                            photoFile.createNewFile();
                            FileOutputStream ostream = new FileOutputStream(photoFile);
                            rotateBitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
                            ostream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            throw e;
                        }
                        // photoFile is never null here because loadPhotoFile always sets a
                        // fallback, so the absolute path is returned.
                        return photoFile != null ? photoFile.getAbsolutePath() : "";
                    }

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> activity.onSaveSuccess(s), e -> {
                    activity.onSaveError(e);
                });


    }

    private void onSaveSuccess(String s) throws Exception {
        // Sends the incoming intent back unchanged; the caller finds the photo through the File it
        // passed in, not through the path string s.
        setResult(RESULT_OK, getIntent());
        finish();
        LogUtil.log("Save file on " + photoFile.getPath());
    }

    /**
     * Finishes without calling setResult, so unless a result was set earlier the caller receives
     * RESULT_CANCELED.
     */
    private void onSaveError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        finish();
    }

    private boolean isCameraReady() {
        return camera != null && camera.isOpenCamera();
    }


    @Override
    protected void onDestroy() {
        // Null when the open never produced a camera, leaving nothing to close.
        if (camera != null) {
            camera.closeCamera();
        }
        super.onDestroy();

    }

    /**
     * Sends the flash mode straight to the camera, unlike the flash button, which only flips
     * flashOn.
     */
    private void setFlash(final boolean flash) {
        if (!isCameraReady()) {
            return;
        }
        camera.action().flashAction(flash).subscribe(new Observer<RxCamera>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RxCamera rxCamera) {
                LogUtil.log("open flash");

            }

            @Override
            public void onError(Throwable e) {
                LogUtil.log("open flash error: " + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
