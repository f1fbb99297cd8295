/*
 * A compound LinearLayout that shows one selected video during upload: a cover frame, a
 * progress/retry label and a hint line. setVideoInfo builds the cover and a two-line hint (title
 * or file name, then duration and size) and caches that hint in hintMsg. Later setHintMsg calls
 * with empty text fall back to the cached hint. The progress label doubles as the retry text and
 * as the click target for upload errors. Normal hints and error text share hintView and differ
 * only by text color.
 */
package com.lorvario.dcloudnx.medicalscience.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.app.SessionStore;
import com.common.base.model.medicalScience.SelectedVideoInfo;
import com.common.base.util.StringFormatUtils;
import com.lorvario.dcloudnx.medicalscience.R;
import com.lorvario.dcloudnx.medicalscience.playback.MediaUtils;

public class VodUploadLayout extends LinearLayout {

    private ImageView vodCorpImage;//视频封面图
    private TextView uploadProgressView;//进度
    private TextView hintView;
    /**
     * Cached file-info text; empty until setVideoInfo runs, so setHintMsg with empty input shows
     * nothing before that.
     */
    private String hintMsg = "";//文件信息

    public VodUploadLayout(Context context) {
        super(context);
        initViews();
    }

    public VodUploadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.medical_science_vod_uploadlayout, this);
        vodCorpImage = (ImageView) contentView.findViewById(R.id.iv_vod_corp);
        uploadProgressView = (TextView) contentView.findViewById(R.id.tv_upload_progress);
        hintView = (TextView) contentView.findViewById(R.id.tv_vod_hint);
    }

    public void setVodCorpImageOnClickListener(OnClickListener listener) {
        vodCorpImage.setOnClickListener(listener);
    }

    public void setUploadErrorOnClickListener(OnClickListener listener) {
        uploadProgressView.setOnClickListener(listener);
    }

    /**
     * Only makes the label visible; it never hides it, so callers switch it back through other
     * means.
     */
    public void showUploadProgress() {
        if (uploadProgressView.getVisibility() != View.VISIBLE) {
            uploadProgressView.setVisibility(View.VISIBLE);
        }
    }

    public void setUploadProgress(int progress) {
        // Plain integer with a percent sign, e.g. 42 becomes "42%"; no range check is applied.
        uploadProgressView.setText(progress + "%");
    }

    public void setHintMsg(String hintMsg) {
        // 设置文件信息
        hintView.setTextColor(Color.parseColor("#989898"));
        // An empty argument restores the cached video info, e.g. after an error message replaced
        // it.
        if (TextUtils.isEmpty(hintMsg)) {
            hintMsg = this.hintMsg;
        }
        hintView.setText(hintMsg);
    }

    public void setUploadErrorMsg(String errorMsg) {
        // 设置失败提示
        hintView.setTextColor(Color.parseColor("#20817c"));
        hintView.setText(errorMsg);
    }

    public void setRetryTextDisplay(String retryTextDisplay) {
        uploadProgressView.setText(retryTextDisplay);
    }

    /**
     * 设置视频信息并获取封面
     */
    public void setVideoInfo(SelectedVideoInfo videoInfo) {
        if (videoInfo == null) {
            return;
        }
        // If no frame can be extracted the existing cover image is left unchanged.
        Bitmap bitmap = MediaUtils.extractFrame(videoInfo.getPath());

        if (bitmap != null) {
            vodCorpImage.setImageBitmap(bitmap);
        }

        // The format resource receives the formatted duration first and the formatted size second.
        String text1 = String.format(
                SessionStore.getInstance().getString(R.string.common_time_and_big),
                MediaUtils.formatDuration(videoInfo.getDuration()),
                StringFormatUtils.formatFileSize(videoInfo.getSize()));

        String title = videoInfo.getTitle();
        // A missing title falls back to the file name taken from the video path.
        if (TextUtils.isEmpty(title)) {
            title = MediaUtils.getFileName(videoInfo.getPath());
        }

        // Cached before display so later empty setHintMsg calls can restore this exact text.
        hintMsg = title + "\n" + text1;
        setHintMsg(hintMsg);
    }
}
