/*
 * Lets the user paint a grid mosaic over one image and returns the edited copy as a new PNG file.
 * The source path comes from the "path" extra. Once the drawing container has been laid out,
 * loadBitmap prepares the image on an I/O thread, and OpenObserver puts it into the MosaicView on
 * the main thread. Commit renders the mosaic, saveBitmap writes it off the main thread, and
 * SaveObserver returns its absolute path under the "path" result extra before finishing.
 * sourceBitmap and progressDialog are shared by these paths and released by recycleBitmap and
 * dismissProgressDialog, both of which tolerate repeated calls.
 */
package me.nereo.multi_image_selector;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jarlen.photoedit.mosaic.MosaicView;
import cn.jarlen.photoedit.operate.OperateUtils;

import com.common.base.constant.ApiConstants;
import com.common.base.event.cases.RefreshEvent;
import com.common.base.util.GlideUtil;
import com.galbetra.android.lib.util.ScreenUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;

public class ImageEditAct extends FragmentActivity {

    private LinearLayout drawContainer;
    private MosaicView mosaicView;
    private TextView backView;
    private ImageView showCodeView;
    private ImageView bottomView;
    private Button commitButton;
    private ImageView resetButton;
    /**
     * Shared by the opening and saving phases; showProgressDialog makes a new one only when none
     * is showing.
     */
    private ProgressDialog progressDialog;

    /**
     * Bitmap shown in mosaicView, kept so recycleBitmap can free it; it is null before a load
     * succeeds and after recycling.
     */
    private Bitmap sourceBitmap = null;
    /**
     * Starts as the incoming "path" extra, which may be a local file path or an http(s) URL;
     * handleSavedPath overwrites it with the saved file's path.
     */
    private String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.act_image_edit);

        // Window.setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.BLACK);
        }

        backView = (TextView) findViewById(R.id.iv_back);
        showCodeView = (ImageView) findViewById(R.id.iv_show_code);
        bottomView = (ImageView) findViewById(R.id.iv_bottom);
        commitButton = (Button) findViewById(R.id.btn_commit);
        resetButton = (ImageView) findViewById(R.id.btn_reset);

        drawContainer = (LinearLayout) findViewById(R.id.drawLayout);
        mosaicView = (MosaicView) findViewById(R.id.drawView);

        imagePath = getIntent().getStringExtra("path");

        // Loading waits for the first global layout because drawContainer is handed to
        // compressionFiller, so it needs its measured size by then.
        drawContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the load run once; later layout passes, such
                // as the one caused when showBitmap resizes mosaicView, would otherwise start
                // another load.
                drawContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Observable.create(loadBitmap(imagePath))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new OpenObserver());
            }
        });

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving this way posts a RefreshEvent and finishes without calling setResult, so
                // the caller receives RESULT_CANCELED with no data.
                EventBus.getDefault().post(new RefreshEvent());
                recycleBitmap();
                finish();
            }
        });
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After mosaicView.undo(), the reset button reflects whether any grid remains. At
                // zero it turns gray and is disabled.
                mosaicView.undo();
                if (mosaicView.getGridCount() > 0) {
                    resetButton.setImageResource(R.drawable.common_cancel_white);
                    resetButton.setEnabled(true);
                } else {
                    resetButton.setImageResource(R.drawable.common_cancel_gray);
                    resetButton.setEnabled(false);
                }
            }
        });
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mosaic is rendered and written to disk on an I/O thread; an exception from
                // either step goes to SaveObserver.onError, which shows the failure toast.
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        try {
                            Bitmap bitmap = mosaicView.getMosaicBitmap();
                            String path = saveBitmap(bitmap);
                            emitter.onNext(path);
                            emitter.onComplete();
                        } catch (Exception e) {
                            emitter.onError(e);
                        }
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SaveObserver());
            }
        });
        // onShow() shows the overlay controls and re-syncs the reset button with the grid count.
        // onHide() hides them.
        mosaicView.setonShowAndHideListener(new MosaicView.OnShowAndHideListener() {
            @Override
            public void onShow() {
                showCodeView.setVisibility(View.VISIBLE);
                resetButton.setVisibility(View.VISIBLE);
                bottomView.setVisibility(View.VISIBLE);

                if (mosaicView.getGridCount() > 0) {
                    resetButton.setImageResource(R.drawable.common_cancel_white);
                    resetButton.setEnabled(true);
                } else {
                    resetButton.setImageResource(R.drawable.common_cancel_gray);
                    resetButton.setEnabled(false);
                }
            }

            @Override
            public void onHide() {
                showCodeView.setVisibility(View.GONE);
                resetButton.setVisibility(View.GONE);
                bottomView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds, but does not run, the source for the initial bitmap; nothing loads until it is
     * subscribed to. The branch is picked from the imagePath field, while the chosen source loads
     * the path argument; onGlobalLayout passes imagePath, so the two agree.
     */
    private ObservableOnSubscribe<Bitmap> loadBitmap(final String path) {
        ObservableOnSubscribe<Bitmap> observable;
        if (isHttpUrl(imagePath)) {
            // Screen size is read here on the calling thread and captured as the target size for
            // Glide's decode.
            final int width = ScreenUtils.getScreenWidth(ImageEditAct.this);
            final int height = ScreenUtils.getScreenHeight(ImageEditAct.this);
            observable = new ObservableOnSubscribe<Bitmap>() {
                @Override
                public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                    try {
                        OperateUtils imageOperator = new OperateUtils(ImageEditAct.this);
                        // submit(width, height).get() blocks the I/O thread until Glide has
                        // fetched and decoded the remote image; the result is then passed with
                        // drawContainer to compressionFiller.
                        Bitmap target = GlideUtil.with(ImageEditAct.this).asBitmap().load(path).submit(width, height).get();
                        emitter.onNext(imageOperator.compressionFiller(target, drawContainer));
                        emitter.onComplete();
                    } catch (Exception e) {
                        emitter.onError(e);
                    } catch (OutOfMemoryError ex) {
                        emitter.onError(ex);
                    }
                }
            };
        } else {
            observable = new ObservableOnSubscribe<Bitmap>() {
                @Override
                public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                    try {
                        OperateUtils imageOperator = new OperateUtils(ImageEditAct.this);
                        emitter.onNext(imageOperator.compressionFiller(path, drawContainer));
                        emitter.onComplete();
                    } catch (Exception e) {
                        emitter.onError(e);
                    } catch (OutOfMemoryError ex) {
                        emitter.onError(ex);
                    }
                }
            };
        }
        return observable;
    }

    /**
     * 判断是不是http请求的地址
     */
    public static boolean isHttpUrl(String loadUrl) {
        boolean isHttp = false;
        if (loadUrl == null) {
            isHttp = false;
        } else if (loadUrl.startsWith("http://") || loadUrl.startsWith("https://")) {
            isHttp = true;
        }
        return isHttp;
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes away so it does not outlive the activity;
        // recycleBitmap does nothing if back or save already freed the bitmap.
        dismissProgressDialog();
        recycleBitmap();
        System.gc();
        super.onDestroy();
    }

    /**
     * Receives the loaded bitmap; a progress dialog covers the load from subscription until
     * completion or error.
     */
    private class OpenObserver implements Observer {

        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {
            showProgressDialog(getString(R.string.opening));
        }

        @Override
        public void onNext(Object o) {
            showBitmap((Bitmap) o);
        }

        @Override
        public void onError(Throwable e) {
            // A failed load only logs and closes the dialog, leaving the editor without an image.
            e.printStackTrace();
            dismissProgressDialog();
        }

        @Override
        public void onComplete() {
            dismissProgressDialog();
        }

        public void showBitmap(Bitmap bitmap) {
            if (null == bitmap) {
                Log.i("ImageEditAct", "bitmap is null");
                return;
            }
            sourceBitmap = bitmap;
            // mosaicView fills the container's width and takes the bitmap's pixel height; a
            // 1080x1500 bitmap, for example, makes the view 1500 px tall.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, sourceBitmap.getHeight());
            mosaicView.setLayoutParams(lp);
            mosaicView.setMosaicBackgroundResource(sourceBitmap);

            //------马赛克画笔设置开始------
            mosaicView.setEffect(MosaicView.Effect.GRID);//设置画笔效果为点阵
            mosaicView.setPathWidth(10);//设置画笔宽度为10
        }
    }

    /**
     * Receives the saved file path; the progress dialog stays up from subscription until
     * handleSavedPath or onError closes it.
     */
    private class SaveObserver implements Observer {

        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {
            showProgressDialog(getString(R.string.saving));
        }

        @Override
        public void onNext(Object o) {
            handleSavedPath((String) o);
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            dismissProgressDialog();
            Toast.makeText(ImageEditAct.this, R.string.saveFailed, Toast.LENGTH_SHORT).show();
        }

        /**
         * Nothing is needed on completion because handleSavedPath, run from onNext, has already
         * finished the activity.
         */
        @Override
        public void onComplete() {

        }

        public void handleSavedPath(String outputPath) {
            imagePath = outputPath;
            // The result extra is set only for a non-null path; otherwise the activity still
            // finishes and the caller gets RESULT_CANCELED.
            if (imagePath != null) {
                Intent intent = new Intent();
                intent.putExtra("path", imagePath);
                setResult(RESULT_OK, intent);
            }
            dismissProgressDialog();
            // The source bitmap is freed before finish, so onDestroy's later recycleBitmap call
            // finds it null.
            recycleBitmap();
            System.gc();
            finish();
        }
    }

    /**
     * Writes bmp as a PNG into ApiConstants.IMAGE_SAVE_DIR and returns its absolute path, or null
     * when external storage is not mounted, compression fails or an IOException occurs.
     */
    public String saveBitmap(Bitmap bmp) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File appDir = new File(ApiConstants.IMAGE_SAVE_DIR);
            if (!appDir.exists()) {
                // mkdir creates only the last directory level; if it cannot, opening the stream
                // below throws FileNotFoundException, an IOException, and null is returned.
                appDir.mkdir();
            }
            String fileName = System.currentTimeMillis() + ".png";
            // The path is built by plain concatenation, so the directory constant must end in a
            // separator: "/pics/" + "1234.png" gives "/pics/1234.png", the name being the current
            // epoch milliseconds.
            File file = new File(ApiConstants.IMAGE_SAVE_DIR + fileName);
            try {
                FileOutputStream fos = new FileOutputStream(file);
                // PNG is lossless, so the quality value 100 does not change the output.
                if (bmp.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                    fos.flush();
                    fos.close();
                    //Notify system to add this file to media database
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    return file.getAbsolutePath();
                }
                fos.close();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    private void showProgressDialog(String text) {
        // isDestroyed exists only from API 17, so older versions skip the check; on newer ones no
        // dialog is shown for a destroyed activity.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN && isDestroyed()) {
            return;
        }
        // When a dialog is already visible nothing is created, so it keeps its current message
        // instead of taking the new text.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(text);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
    }

    private void dismissProgressDialog() {
        // A null or already dismissed dialog is ignored, so repeated calls from onError,
        // onComplete and onDestroy do nothing extra.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void recycleBitmap() {
        if (sourceBitmap != null) {
            sourceBitmap.recycle();
            // Clearing the reference stops a second call, such as back followed by onDestroy, from
            // recycling the same bitmap twice.
            sourceBitmap = null;
        }
    }
}
