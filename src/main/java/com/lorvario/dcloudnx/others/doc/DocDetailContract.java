/*
 * Contract between the document screen and its presenter: the presenter loads, downloads, cancels
 * and measures a URL, and reports results back through View2's callbacks.
 */
package com.lorvario.dcloudnx.others.doc;

import android.content.Context;

import com.common.base.view.base.BaseView;

import java.io.File;

public interface DocDetailContract {

    interface View2 extends BaseView {

        void showFile(File file);

        void showError(String message);

        void showFileSize(long fileSize);

        /**
         * Receives bytes so far and the total in bytes; the activity turns them into a bar width.
         */
        void updateProgress(long currentDownloadSize, long completeSize);

        void showDownloadButton();

    }

    interface Presenter extends com.common.base.view.base.Presenter<View2> {

        void loadDocument(Context context, String url);

        void cancelDownload(String url);

        void downloadFile(Context context, String url);

        void fetchFileSize(Context context, String url);
    }
}
