/*
 * videoPath and uploadAuth carry the upload between steps. onActivityResult sets the path and
 * clears the auth; submit asks the presenter for an auth; showUploadAuth stores it and starts the
 * client, whose callbacks report progress, success, failure or an expired token. refreshAuth needs
 * a stored auth, so retry and token renewal only work once a first auth has arrived for the
 * current video. Both a failed upload and a missing refreshed auth end in
 * showRefreshedUploadAuth(null), which shows the error and retry text.
 */
package com.lorvario.dcloudnx.medicalscience.view;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.EditText;

import com.aliyun.vod.upload.VodUploadClient;
import com.common.base.model.medicalScience.SelectedVideoInfo;
import com.common.base.model.medicalScience.VodUploadAuthAddress;
import com.common.base.model.medicalScience.VodUploadInfo;
import com.common.base.util.session.UserInfoManager;
import com.galbetra.android.lib.util.ToastUtils;
import com.lorvario.dcloudnx.medicalscience.R;
import com.lorvario.dcloudnx.medicalscience.contract.VodUploadContract;
import com.lorvario.dcloudnx.medicalscience.playback.MediaUtils;
import com.lorvario.dcloudnx.medicalscience.presenter.VodUploadPresenter;
import com.lorvario.dcloudnx.medicalscience.widget.VodUploadLayout;
import com.lorvario.router.base.BaseActivity;

import java.io.File;

/**
 * Publishing a video: the user picks a video from the device, names it and asks the server for an
 * upload auth for it ("title" and "companyId" intent extras prefill the title and the owning
 * company); the upload client then sends the video to the address the auth names, showing its
 * progress, and the screen closes once it is uploaded. An expired token is renewed and the video
 * sent again; after a failure, tapping the retry text asks for a fresh auth for the same video.
 */
public class VodUploadActivity extends BaseActivity<VodUploadContract.Presenter> implements VodUploadContract.View {
    /**
     * Request code that tells the picker's result apart in onActivityResult.
     */
    private static final int REQUEST_VIDEO = 301;
    private VodUploadLayout uploadLayout;
    private EditText etTitle;
    private String videoPath;
    private VodUploadAuthAddress uploadAuth;
    /**
     * Created with the activity; its callbacks update the layout and call back into this activity.
     */
    private final VodUploadClient uploadClient = new VodUploadClient(new VodUploadClient.Callback() {
        @Override
        public void onProgress(long sent, long total) {
            // Percent of bytes sent: 512 of 2048 gives 25, and a total of 0 counts as complete
            // (100) rather than dividing by zero.
            uploadLayout.setUploadProgress(total == 0 ? 100 : (int) (sent * 100 / total));
        }

        @Override
        public void onSucceed() {
            ToastUtils.showToast(getContext(), getString(R.string.common_upload_success));
            finish();
        }

        @Override
        public void onFailed(String message) {
            // A failed upload shows the same error and retry text as a missing refreshed auth.
            showRefreshedUploadAuth(null);
        }

        @Override
        public void onTokenExpired() {
            // Asks for a refreshed auth; showRefreshedUploadAuth then restarts the upload with it.
            refreshAuth();
        }
    });

    @Override
    protected VodUploadContract.Presenter createPresenter() {
        return new VodUploadPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.medical_science_activity_vod_upload;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setDefaultHeadTitle(getString(R.string.medical_science_vod_upload_title));
        uploadLayout = findViewById(R.id.vod_upload_layout);
        etTitle = findViewById(R.id.et_title);
        String title = getIntent().getStringExtra("title");
        // A missing extra leaves the title empty instead of null.
        etTitle.setText(title == null ? "" : title);
        uploadLayout.setVodCorpImageOnClickListener(v -> pickVideo());
        uploadLayout.setUploadErrorOnClickListener(v -> refreshAuth());
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    private void pickVideo() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI), REQUEST_VIDEO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests, a cancelled pick or a result without a URI are ignored, and the earlier
        // choice stays.
        if (requestCode != REQUEST_VIDEO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String path = queryPath(data.getData());
        if (TextUtils.isEmpty(path)) {
            return;
        }
        videoPath = path;
        // The old auth belongs to the previous video, so it is dropped and retry does nothing
        // until a new auth is created for this one.
        uploadAuth = null;
        SelectedVideoInfo info = new SelectedVideoInfo();
        info.setPath(path);
        info.setDuration(MediaUtils.extractDuration(path));
        // File.length gives 0 when the file does not exist.
        info.setSize(new File(path).length());
        // The title in the field at the moment of picking; later edits reach only submit.
        info.setTitle(etTitle.getText().toString().trim());
        uploadLayout.setVideoInfo(info);
    }

    private String queryPath(Uri uri) {
        // A file URI already holds the path.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // try-with-resources closes the cursor; a null cursor or empty result gives null, which
        // onActivityResult ignores.
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    private void submit() {
        // No video picked yet, so the user is told to choose one.
        if (videoPath == null) {
            ToastUtils.showToast(this, getString(R.string.medical_science_vod_choose_video));
            return;
        }
        VodUploadInfo info = new VodUploadInfo();
        String title = etTitle.getText().toString().trim();
        // An empty title falls back to the file name, so the request always carries a title.
        info.setTitle(TextUtils.isEmpty(title) ? MediaUtils.getFileName(videoPath) : title);
        info.setFileName(MediaUtils.getFileName(videoPath));
        info.setCompanyId(getIntent().getStringExtra("companyId"));
        presenter.createUploadAuth(info, UserInfoManager.getInstance().getUserId());
    }

    private void refreshAuth() {
        // Without an auth there is nothing to refresh, so retry before the first auth does
        // nothing.
        if (uploadAuth != null) {
            presenter.refreshUploadAuth(uploadAuth);
        }
    }

    @Override
    public void showUploadAuth(VodUploadAuthAddress result) {
        uploadAuth = result;
        // Progress restarts at 0 for each attempt, including after a refresh.
        uploadLayout.showUploadProgress();
        uploadLayout.setUploadProgress(0);
        // Uses the path of the last pick with the address and auth from the answer.
        uploadClient.start(videoPath, result.getUploadAddress(), result.getUploadAuth());
    }

    @Override
    public void showRefreshedUploadAuth(VodUploadAuthAddress result) {
        if (result == null) {
            // Null stands for a failed refresh or upload; the retry text then lets the user ask
            // again.
            uploadLayout.setUploadErrorMsg(getString(R.string.common_upload_failed));
            uploadLayout.setRetryTextDisplay(getString(R.string.medical_science_vod_retry));
            return;
        }
        // The file info replaces an earlier error, and the video is sent again with the new auth.
        uploadLayout.setHintMsg(null);
        showUploadAuth(result);
    }
}
