/*
 * Previews one document passed by intent, either as a local path or as a URL. A local path is
 * copied with FileUtil.copyFile and opened right away. For a URL, the presenter fetches the size
 * and then serves the document from cache, downloads it, or offers a download button. PDFs are
 * shown in PdfFragment; other types get an "open with other app" button. The flags cancelled,
 * downloaded and openWithOtherAppShown decide what the cancel/reload button does, whether closing
 * cancels the download, and whether late presenter results are dropped. An EventBus subscription,
 * held from initData until onDestroy, receives PdfFragment's load errors.
 */
package com.lorvario.dcloudnx.others.doc;

import android.animation.Animator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.app.SessionStore;
import com.common.base.event.DocErrorEvent;
import com.common.base.event.WebReloadEvent;
import com.common.base.util.FileTypeUtil;
import com.common.base.util.FileUtil;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.analyse.AnalyseTracker;
import com.lorvario.dcloudnx.others.R;
import com.lorvario.dcloudnx.others.R2;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.base.BaseMvpFragment;
import com.galbetra.android.lib.util.AnimationUtils;
import com.galbetra.android.lib.util.LogUtil;
import com.galbetra.android.lib.util.ToastUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 文档查看
 */

public class DocDetailActivity extends BaseActivity implements DocDetailContract.View2 {

    @BindView(R2.id.ll_download)
    LinearLayout mLlDownload;
    @BindView(R2.id.iv_cancel)
    ImageView mIvCancel;
    @BindView(R2.id.tv_file_size)
    TextView mTvFileSize;
    @BindView(R2.id.iv_type)
    ImageView mIvType;
    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.tv_reload)
    TextView mTvReload;
    @BindView(R2.id.v_progress)
    View mVProgress;
    @BindView(R2.id.v_progress_all)
    View mVProgressAll;
    @BindView(R2.id.tv_error)
    TextView mTvError;
    @BindView(R2.id.tv_no_support_file_type)
    TextView mTvNoSupportFileType;
    @BindView(R2.id.rl_progerss)
    RelativeLayout mRlProgress;

    private String name;
    private String path;
    private String url;
    private String fileType;

    /**
     * 本地文件副本
     */
    private File file;

    /**
     * 最近打开的文件
     */
    private File cachedFile;

    private String isTrack;
    private String resourceId;
    private String resourceType;

    private BaseMvpFragment pdfFragment;

    /**
     * Becomes true when showFile receives a file or progress reaches the full size; closeActivity
     * cancels the download only while this is false.
     */
    private boolean downloaded = false;
    /**
     * Set by the cancel button and cleared by reload; while true, openFile and showError return
     * early, so results from a cancelled download are ignored.
     */
    private boolean cancelled = false;

    /**
     * 加载中的view宽度
     */
    private int viewWidth;

    /**
     * When true, the reload button opens the file in an external app instead of starting a
     * download.
     */
    private boolean openWithOtherAppShown = false;

    /**
     * 添加事件监听器
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // Registration must be matched by the unregister in onDestroy, or the bus keeps a
        // reference to this activity.
        EventBus.getDefault().register(this);

        path = getIntent().getStringExtra("path");
        name = getIntent().getStringExtra("name");
        url = getIntent().getStringExtra("url");
        isTrack = getIntent().getStringExtra("isTrack");
        resourceId = getIntent().getStringExtra("resourceId");
        resourceType = getIntent().getStringExtra("resourceType");

        // The type comes from the display name, not the URL, and drives both the icon and
        // openFile's switch.
        fileType = FileTypeUtil.getFileTypeName(name);

        int imageResourceId = typeIconFor(fileType);
        mIvType.setImageResource(imageResourceId);
        TextViewUtils.setTextOrEmpty(mTvName, name);
        setDefaultHeadTitle(name);


        // A local path takes precedence over a URL when both extras are present.
        if (!StringFormatUtils.isEmptyOrNull(path)) {
            file = FileUtil.copyFile(path, name, getContext());

            if (file != null) {
                //预览本地文件
                showFileSize(file.length());

                openFile(file);
            }

        } else if (!TextUtils.isEmpty(url)) {

            ((DocDetailContract.Presenter) presenter).fetchFileSize(getContext(), url);

            // Posted so it runs after layout, when mVProgressAll has a measured width;
            // updateProgress ignores progress while viewWidth is 0.
            mVProgressAll.post(this::loadDocument);
        } else {
            showError(SessionStore.getInstance().getString(R.string.common_data_exception_url_is_null));
        }
    }

    private void loadDocument() {
        // The field may already be null if view bindings were cleared before the posted runnable
        // ran.
        if (mVProgressAll != null) {
            viewWidth = mVProgressAll.getWidth();
            ((DocDetailContract.Presenter) presenter).loadDocument(getContext(), url);
        }
    }

    /**
     * 根据文件类型获取图标
     */
    private int typeIconFor(String fileType) {
        // Needed because switching on a null String throws NullPointerException.
        if (fileType == null) {
            return R.drawable.others_doc_unknow;
        }
        int typeRes;
        // Matching is exact and case-sensitive, e.g. "pdf" falls to the unknown icon.
        switch (fileType) {
            case "PDF":
                typeRes = R.drawable.others_doc_pdf;
                break;
            case "XLS":
                typeRes = R.drawable.others_doc_execl;
                break;
            case "PPT":
                typeRes = R.drawable.others_doc_ppt;
                break;
            case "DOC":
                typeRes = R.drawable.others_doc_word;
                break;
            default:
                typeRes = R.drawable.others_doc_unknow;
                break;
        }
        return typeRes;
    }

    /**
     * 取消或重新加载
     */
    @OnClick({R2.id.iv_cancel, R2.id.tv_reload})
    void onClick(View view) {
        int id = view.getId();

        // Cancel resets the bar to zero width, hides progress and the unsupported-type notice, and
        // shows the reload button labelled "download again". updateProgress(0, 100) leaves
        // downloaded unchanged because 0 is not 100.
        if (id == R.id.iv_cancel) {
            cancelled = true;
            mTvReload.setText(SessionStore.getInstance().getString(R.string.common_download_again));
            updateProgress(0, 100);

            mRlProgress.setVisibility(View.GONE);
            mTvNoSupportFileType.setVisibility(View.GONE);

            openWithOtherAppShown = false;

            fadeInReload();

            ((DocDetailContract.Presenter) presenter).cancelDownload(url);
        } else if (id == R.id.tv_reload) {
            // In "open with other app" mode the same button opens the file: the local copy is
            // preferred, otherwise the last file passed to openFile.
            if (openWithOtherAppShown) {

                File f = file != null ? file : cachedFile;

                if (f != null) {
                    FileUtil.openFile(getContext(), f, fileType);
                } else {
                    ToastUtils.showToast(getContext(), "文件为空");
                }

                return;
            }
            // Both flags are reset before downloading again so openFile, showError and
            // closeActivity treat the new download as live.
            cancelled = false;
            downloaded = false;

            //重新加载
            mTvReload.setVisibility(View.GONE);
            fadeInProgress();

            ((DocDetailContract.Presenter) presenter).downloadFile(getContext(), url);


        }
    }

    /**
     * 显示重新加载的按钮和动画
     */
    private void fadeInReload() {
        mTvReload.setVisibility(View.VISIBLE);
        Animator animator = AnimationUtils.alpha(mTvReload, 0, 1);
        animator.setDuration(500);
        animator.start();
    }

    /**
     * 显示加载过程中的动画
     */
    private void fadeInProgress() {
        mRlProgress.setVisibility(View.VISIBLE);
        Animator animator = AnimationUtils.alpha(mRlProgress, 0, 1);
        animator.setDuration(500);
        animator.start();
    }

    /**
     * 重写关闭页面判断文件是否下载完成
     */
    @Override
    protected void closeActivity() {
        // Leaving before the download finishes cancels the in-flight request.
        if (!downloaded) {
            ((DocDetailContract.Presenter) presenter).cancelDownload(url);
        }
        super.closeActivity();
    }

    /**
     * 显示文件
     */
    private void openFile(File file) {

        // Drops files that arrive after the user pressed cancel.
        if (cancelled) {
            return;
        }

        // Remembered so the reload button can reopen it when no local copy exists.
        cachedFile = file;

        // Only "PDF" gets an in-app viewer; every other type switches to the external-app button
        // and the unsupported-type notice.
        switch (fileType) {
            case "PDF":
                //显示PDF
                pdfFragment = PdfFragment.newInstance(name, file.getPath());
                showFragment(pdfFragment);

                break;
            default:

                mTvReload.setText(SessionStore.getInstance().getString(R.string.open_with_other_app));
                mTvNoSupportFileType.setVisibility(View.VISIBLE);
                com.common.base.view.ViewUtils.switchVisible(mRlProgress, mTvReload);

                openWithOtherAppShown = true;

                break;
        }
    }

    /**
     * 显示错误信息
     */
    @Override
    public void showError(String errorMessage) {

        if (cancelled) {
            return;
        }

        mTvError.setVisibility(View.VISIBLE);
        TextViewUtils.setTextOrEmpty(mTvError, errorMessage);
    }

    @Override
    public void showFileSize(long fileSize) {

        String sizeTextFmt = SessionStore.getInstance().getString(
                R.string.common_file_size_placeholder
        );

        // The format string is read on the calling thread; the text view itself is updated on the
        // UI thread, whatever thread the presenter's size callback used.
        runOnUiThread(() -> setFileSizeText(sizeTextFmt, fileSize));
    }

    private void setFileSizeText(String sizeTextFmt, long fileSize) {

        String sizeText = String.format(sizeTextFmt, StringFormatUtils.formatFileSize(fileSize));

        TextViewUtils.setTextOrEmpty(mTvFileSize, sizeText);
    }

    /**
     * 显示下载文件
     */
    @Override
    public void showFile(File file) {
        // A null file starts a fresh download instead of showing anything.
        if (file == null) {

            LogUtil.e("Exception file is null");
            ((DocDetailContract.Presenter) presenter).downloadFile(getContext(), url);

        } else {
            openFile(file);

            // Set after openFile so closing the screen no longer cancels the request.
            downloaded = true;

            trackVisit();

            //通知web 页面
            EventBus.getDefault().post(new WebReloadEvent());
        }
    }

    /**
     * 显示下载按钮
     */
    @Override
    public void showDownloadButton() {
        com.common.base.view.ViewUtils.switchVisible(mRlProgress, mTvReload);

        mTvReload.setText(SessionStore.getInstance().getString(R.string.click_download));
    }

    /**
     * 进度条百分比计算
     */
    @Override
    public void updateProgress(long currentDownloadSize, long completeSize) {

        // Skips updates before the bar is measured and avoids division by zero when the total size
        // is unknown.
        if (viewWidth == 0 || completeSize == 0) {
            //View 没计算宽度
            return;
        }

        // The multiplication is done in long before dividing, e.g. viewWidth 300 with 250 of 1000
        // bytes gives 75 px.
        int width = (int) (viewWidth * currentDownloadSize / completeSize);
        ViewGroup.LayoutParams params = mVProgress.getLayoutParams();
        params.width = width;
        mVProgress.setLayoutParams(params);

        // Reaching the full size counts as downloaded even before showFile is called.
        if (currentDownloadSize == completeSize) {
            downloaded = true;
        }
    }

    @Override
    protected com.common.base.view.base.Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * A protected hook, so a subclass can supply a different presenter implementation.
     */
    protected DocDetailContract.Presenter newPresenter() {
        return new DocDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.others_activity_doc;
    }

    /**
     * 上传服务端
     */
    private void trackVisit() {
        // Tracking runs only when the extra is exactly the string "true".
        if (TextUtils.equals(isTrack, "true")) {
            AnalyseTracker.getInstance().trackResourceVisitByType("104005", resourceType, resourceId);
        }
    }

    @Subscribe
    public void onErrorEvent(DocErrorEvent event) {
        // The PDF fragment is removed first so the error text is not covered; commit() applies the
        // removal asynchronously.
        if (pdfFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(pdfFragment).commit();
        }
        showError(event.getText());
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
