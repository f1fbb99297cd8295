/*
 * Implements document loading for the view. A cached file whose name comes from the URL is shown
 * directly. Otherwise, types with type code 1 download at once and other types get a download
 * button. Downloads are enqueued through DownloadHelper into that same cache file, and the
 * returned Call is kept for cancelDownload. Progress, failure and completion are reported back to
 * the view, with failure and completion delayed by a timer. Every callback checks view for null
 * because the view can detach while a request is still running.
 */
package com.lorvario.dcloudnx.others.doc;

import android.content.Context;

import com.common.base.app.SessionStore;
import com.common.base.util.FileTypeUtil;
import com.common.base.util.FileUtil;
import com.common.base.util.RxSchedulers;
import com.common.base.util.callback.ValueCallback2;
import com.common.base.util.download.DownloadHelper;
import com.lorvario.dcloudnx.others.R;
import com.lorvario.router.base.BasePresenter;
import com.galbetra.android.lib.util.FileNameUtils;

import java.io.File;

import okhttp3.Call;

public class DocDetailPresenter extends BasePresenter<DocDetailContract.View2> implements DocDetailContract.Presenter {

    /**
     * Holds the most recent download; a new downloadFile call replaces it, so cancelDownload
     * cancels only the latest one.
     */
    private Call downloadCall;

    @Override
    public void loadDocument(Context context, String url) {

        String filename = FileNameUtils.fromUrl(url);
        // The cache key is just the file name from the URL, so two URLs ending in the same name
        // share one cached file.
        if (FileUtil.existsInExternalCache(context, filename)) {
            view.showFile(FileUtil.getExternalCacheFile(context, filename));
        } else {
            String fileType = FileTypeUtil.getFileTypeName(url);
            // Only type code 1 starts downloading without user action; anything else waits for the
            // download button.
            if(FileTypeUtil.getFileTypeCode(fileType) == 1){
                downloadFile(context, url);
            }else{
                view.showDownloadButton();
            }
        }
    }

    @Override
    public void downloadFile(Context context, String url) {

        String filename = FileNameUtils.fromUrl(url);

        // The same path is both the download target and the file later checked by loadDocument's
        // cache lookup.
        File cacheFile = FileUtil.getExternalCacheFile(context, filename);

        downloadCall = DownloadHelper.enqueueDownload(
                url, cacheFile,
                new DownloadHelper.DownloadListener() {
                    @Override
                    public void onProgress(long bytesRead, long contentLength, boolean done) {

                        if(view != null) {
                            view.updateProgress(bytesRead, contentLength);
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (cacheFile == null) {
                            return;
                        }
                        // The partial file is deleted so a later loadDocument does not find it in
                        // the cache and show it as complete.
                        cacheFile.delete();

                        if (view == null) {
                            return;
                        }
                        RxSchedulers.timer(1, this::showDownloadFailure);
                    }

                    private void showDownloadFailure(Long aLong) {
                        if (view == null) {
                            return;
                        }
                        view.showError(SessionStore.getInstance().getString(
                                R.string.common_download_failure
                        ));
                    }

                    @Override
                    public void onComplete() {

                        if (view == null) {
                            return;
                        }

                        // The downloaded file is shown only after the timer fires, and the view is
                        // checked again then.
                        RxSchedulers.timer(2, this::showDownloadedFile);
                    }

                    private void showDownloadedFile(Long aLong) {
                        if (view == null) {
                            return;
                        }
                        view.showFile(cacheFile);
                    }

                }
        );
    }

    @Override
    public void fetchFileSize(Context context, String url) {

        DownloadHelper.fetchContentLength(url, new ValueCallback2() {
            @Override
            public void call(Object fileSize) {
                // The callback hands back an Object; a non-Long value would throw
                // ClassCastException here.
                onContentLength((Long) fileSize);
            }

            public void onContentLength(Long fileSize) {
                // A missing size leaves the size text untouched instead of showing a bogus value.
                if (fileSize == null || view == null) {
                    return;
                }

                view.showFileSize(fileSize);
            }
        }, null);
    }

    @Override
    public void cancelDownload(String url) {

        // Nothing to cancel if no download was ever started.
        if(downloadCall != null){
            downloadCall.cancel();
        }
    }


}
