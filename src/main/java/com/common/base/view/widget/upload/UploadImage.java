/*
 * A compound view that uploads one local image and shows its state. It has an image, a percentage
 * bar, a tappable error text and a delete icon. setUploadPath starts the upload through
 * UploadUtil, and its callbacks switch views and the shared uploaded flag. Progress values are
 * posted through a Handler to progressRunnable, which updates the bar and fades the image in. Taps
 * on the children go to onClick, which forwards them to the OnImageActionListener or retries after
 * an error.
 */
package com.common.base.view.widget.upload;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.model.UploadInfo;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.upload.UploadUtil;
import com.daimajia.numberprogressbar.NumberProgressBar;

import java.util.List;

public class UploadImage extends FrameLayout implements View.OnClickListener {

    private ImageView imgView;

    private TextView errorView;

    private NumberProgressBar progressBar;

    private ImageView deleteView;

    private String uploadPath;

    private OnImageActionListener listener;

    /**
     * Set by onComplete, setUploadedState and setDone, cleared by onStart and onError; it decides
     * whether image taps are forwarded and which alpha progressRunnable applies.
     */
    private boolean uploaded = false;

    private String internetUrl;//服务器返回的地址

    private String nativeUrl;//本地地址

    private String tagKey, tagValue;

    /**
     * Written by onProgress and read by progressRunnable; from onProgress it ranges from 0 to 99
     * while current does not exceed total.
     */
    private int progress = 0;

    public UploadImage(Context context) {
        super(context);
        initView(context);
    }

    public UploadImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UploadImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public UploadImage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // Attaching to this frame makes the inflated layout this view's child, so the children are
        // found below it.
        View view = LayoutInflater.from(context).inflate(R.layout.common_fl_add_photo, this, true);
        imgView = view.findViewById(R.id.iv_img);
        deleteView = view.findViewById(R.id.iv_delete);
        progressBar = view.findViewById(R.id.progress);
        errorView = view.findViewById(R.id.tv_error);
        deleteView.setOnClickListener(this);
        imgView.setOnClickListener(this);
        errorView.setOnClickListener(this);
        int textColor = Color.GREEN;
        progressBar.setProgressTextColor(textColor);
        // Alpha 0 hides the image until an upload reports progress or completes.
        imgView.setImageAlpha(0);
    }

    public void setUploadPath(String path) {
        this.uploadPath = path;

        // The callbacks hold all visual state: onStart resets, onProgress fades in, onComplete
        // shows fully, and onError shows the retry text.
        UploadUtil.upload(path, new UploadUtil.UploadCallback() {
            @Override
            public void onStart() {
                progressBar.setVisibility(VISIBLE);
                errorView.setVisibility(GONE);
                imgView.setImageAlpha(0);
                progressBar.setProgress(0);
                uploaded = false;
            }

            @Override
            public void onComplete() {
                progressBar.setVisibility(GONE);
                errorView.setVisibility(GONE);
                imgView.setImageAlpha(255);
                uploaded = true;
            }

            @Override
            public void onError(String e) {
                uploaded = false;
                imgView.setImageAlpha(0);
                progressBar.setVisibility(GONE);
                errorView.setVisibility(VISIBLE);
            }

            @Override
            public void onSuccess(List<UploadInfo> list) {
                if (listener != null) {
                    // Only the first entry's key is kept, so the list must be non-empty, and it is
                    // stored only when a listener is set.
                    internetUrl = list.get(0).key;
                    listener.onUploadSuccess(list);
                }
            }

            @Override
            public void onProgress(long current, long total, boolean done) {
                // Scaled to 99 rather than 100; for current 50 and total 200 this is 4950 / 200 =
                // 24. The product is computed in long, so large byte counts do not overflow before
                // dividing.
                UploadImage.this.progress = (int) (current * 99 / total);
                // Posting moves the view updates onto the thread whose looper the handler was
                // created with.
                handler.post(progressRunnable);
            }
        });
    }

    /**
     * Created during construction, so it uses the constructing thread's looper.
     */
    private Handler handler = new Handler();

    Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            progressBar.setProgress(progress);
            if (uploaded) {
                // A run still queued after onComplete lowers the alpha from 255 to 220.
                imgView.setImageAlpha(220);
            } else {
                // Alpha grows with progress up to 220; progress 24 gives 220 * 24 / 100 = 52.
                int alpha = 220 * progress / 100;
                imgView.setImageAlpha(alpha);
            }
        }
    };

    public ImageView getImg() {
        return imgView;
    }

    /**
     * This sets the action listener that onClick forwards to; it does not replace View's own click
     * listener.
     */
    public void setOnClickListener(OnImageActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, every tap is dropped, including the retry on the error text.
        if (listener != null) {
            int resId = view.getId();
            if (resId == R.id.iv_img) {
                // Image taps are forwarded only once the upload has finished.
                if (uploaded) {
                    listener.onImageClick(view);
                }
            } else if (resId == R.id.iv_delete) {
                listener.onDeleteClick(view, uploaded);
            } else if (resId == R.id.tv_error) {
                // Retries with the last path given to setUploadPath.
                setUploadPath(uploadPath);
            }
        }
    }

    public void setUploadedState(boolean uploaded) {
        this.uploaded = uploaded;
        // Marks the image as uploaded and shows it at full alpha without starting an upload.
        imgView.setImageAlpha(255);
    }

    public boolean isDone() {
        return this.uploaded;
    }

    public void setDone(boolean isdone) {
        this.uploaded = isdone;
        imgView.setImageAlpha(255);
    }

    /**
     * 获取服务器地址
     */
    public String getInterNetUrl() {
        // Never returns null; a missing address comes back as an empty string.
        if (StringFormatUtils.isEmptyOrNull(this.internetUrl)) {
            return "";
        } else {
            return this.internetUrl;
        }
    }

    public void setInterNetUrl(String url) {
        // Empty input is ignored, so an address set earlier is kept.
        if (!StringFormatUtils.isEmptyOrNull(url)) {
            this.internetUrl = url;
        }
    }

    public String getNativeUrl() {
        if (StringFormatUtils.isEmptyOrNull(this.nativeUrl)) {
            return "";
        } else {
            return this.nativeUrl;
        }
    }

    public void setNativeUrl(String url) {
        // Empty or null input is stored as an empty string.
        if (StringFormatUtils.isEmptyOrNull(url)) {
            this.nativeUrl = "";
        } else {
            this.nativeUrl = url;
        }
    }

    public void setTag(String key, String value) {
        this.tagKey = key;
        this.tagValue = value;
    }

    public String getTagValue() {
        return this.tagValue;
    }

    /**
     * Callbacks the host registers through setOnClickListener.
     */
    public interface OnImageActionListener {


        void onImageClick(View v);

        /**
         * isSync receives the current uploaded flag, so the host can tell a finished upload from a
         * pending or failed one.
         */
        void onDeleteClick(View view, boolean isSync);

        /**
         * 上传成功后回调
         */
        void onUploadSuccess(java.util.List<UploadInfo> list);


    }
}
