/*
 * Uploads one local file as a multipart part and relays progress and outcome to an UploadCallback.
 * uploadFile builds an OkHttp client whose ProgressInterceptor feeds callback.onProgress, creates
 * the API service with the current token and posts to one of two endpoints chosen by multi. Start,
 * success, error and completion are reported on the main thread, and failures and completions are
 * logged to analytics. DefaultOnResult shows dialog and toast feedback, and isAllImagesUploaded
 * checks the UploadImage children of a layout.
 */
package com.common.base.util.upload;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.common.base.R;
import com.common.base.api.HttpClientProvider;
import com.common.base.app.SessionStore;
import com.common.base.model.BaseResponse;
import com.common.base.model.UploadInfo;
import com.common.base.net.ApiConfig;
import com.common.base.net.ApiService;
import com.common.base.net.ExceptionHandler;
import com.common.base.util.FileTypeUtil;
import com.common.base.util.analyse.AnalyseTracker;
import com.common.base.util.analyse.TimingUtil;
import com.common.base.util.analyse.bean.AnalyticsParams;
import com.common.base.view.widget.DialogProgress;
import com.common.base.view.widget.dialog.DialogHelper;
import com.common.base.view.widget.upload.UploadImage;
import com.galbetra.android.lib.net.HttpManager;
import com.galbetra.android.lib.util.LogUtil;
import com.galbetra.android.lib.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

public class UploadUtil {

    /**
     * 上传文件
     */
    public static void upload(String path, UploadCallback callback) {
        uploadFile(path, false, callback);
    }

    /**
     * 上传文件
     */
    public static void uploadMultiple(String path, UploadCallback callback) {
        // Goes to uploadPrivate, but is still one file per call.
        uploadFile(path, true, callback);
    }

    /**
     * 上传文件
     */
    public static void uploadFile(String path, boolean multi, UploadCallback callback) {
        // An empty path or a null callback makes the call a silent no-op.
        if (TextUtils.isEmpty(path) || callback == null) {
            return;
        }
        // A new client is built for each upload so the interceptor reports to this call's
        // callback. onProgress runs on the thread doing the network write, not the main thread.
        OkHttpClient httpClient = HttpManager.getInstance().get(HttpClientProvider.class).buildClient(HttpLoggingInterceptor.Level.BASIC, new ProgressInterceptor(new ProgressListener() {
            @Override
            public void onProgress(long bytesWritten, long totalBytes, boolean done) {
                callback.onProgress(bytesWritten, totalBytes, done);
            }
        }));
        String token = ApiConfig.getService().getToken();
        ApiService apiService = HttpManager.getInstance().get(HttpClientProvider.class).createService(ApiService.class, httpClient, token);
        File file = new File(path);
        TimingUtil timingUtil = new TimingUtil(SessionStore.getInstance().getContext(), null);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        Map<String, RequestBody> bodyMap = new HashMap<>();
        bodyMap.put("file\"; filename=\"" + file.getName(), requestBody);
        Observable<BaseResponse<List<UploadInfo>>> observable = multi ? apiService.uploadPrivate(bodyMap) : apiService.uploadOss(bodyMap);
        // The first subscribeOn(io) runs the request. The later subscribeOn(mainThread) makes
        // doOnSubscribe, and so onStart, run on the main thread.
        observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        callback.onStart();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<List<UploadInfo>>>() {
            // Set when the server answers with a message. It stops onComplete from firing
            // callback.onComplete and the success analytics after onError was already reported.
            private boolean refused;

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<List<UploadInfo>> response) {
                // Any non-empty message counts as failure. The error text is the message followed
                // directly by the code, e.g. "bad file" and 500 give "bad file500".
                if (!TextUtils.isEmpty(response.message)) {
                    LogUtil.e("upload--" + response.message);
                    refused = true;
                    callback.onError(response.message + response.code);
                } else {
                    callback.onSuccess(response.data);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport or parse errors pass a fixed localized text rather than e's message.
                // The analytics event carries the file type, size and mapped error code and
                // message.
                e.printStackTrace();
                LogUtil.e("upload--" + e.getMessage());
                callback.onError(SessionStore.getInstance().getString(R.string.common_upload_failed));

                AnalyticsParams params = new AnalyticsParams();
                params.fileType = FileTypeUtil.getFileTypeName(file.getName());
                //文件大小
                params.fileSize = file.length() + "";
                params.success = false;
                ExceptionHandler.ApiException apiException = ExceptionHandler.toApiException(e);
                params.errorCode = apiException.code + "";
                params.errorMessage = apiException.message;
                AnalyseTracker.getInstance().trackReportSubmit("", "IMAGE", params);
            }

            @Override
            public void onComplete() {
                // After a refused response, callback.onComplete is skipped, so only onError ends
                // the callback's flow.
                if (refused) {
                    return;
                }
                callback.onComplete();

                AnalyticsParams params = new AnalyticsParams();
                //文件大小
                params.fileSize = file.length() + "";
                //耗时
                params.duration = timingUtil.finishTiming() + "";
                params.result = "1";
                AnalyseTracker.getInstance().trackReportSubmit("", "IMAGE", params);
            }
        });
    }

    /**
     * Callback that shows a progress dialog on start and dismisses it with a success toast or the
     * error text. onProgress and onSuccess do nothing.
     */
    public static class DefaultOnResult implements UploadCallback {

        private Context context;

        public DefaultOnResult(Context context) {
            this.context = context;
        }

        @Override
        public void onStart() {
            if (isActivityAlive()) {
                DialogProgress.showMessage(context, SessionStore.getInstance().getString(R.string.uploading_photo_point));
            }
        }

        @Override
        public void onProgress(long bytesWritten, long totalBytes, boolean done) {

        }

        @Override
        public void onComplete() {
            if (isActivityAlive()) {
                DialogProgress.dismissCurrent();
                DialogHelper.showToast(context, SessionStore.getInstance().getString(R.string.common_upload_success));
            }
        }

        @Override
        public void onSuccess(List<UploadInfo> urls) {

        }

        @Override
        public void onError(String errorMsg) {
            if (isActivityAlive()) {
                DialogProgress.dismissCurrent();
                DialogHelper.showToast(context, errorMsg);
            }
        }

        /**
         * Only a non-null Activity that is not finishing counts. Any other Context turns every UI
         * step into a no-op.
         */
        private boolean isActivityAlive() {
            if (context == null) {
                return false;
            }

            if (!(context instanceof Activity)) {
                return false;
            }

            return !((Activity) context).isFinishing();
        }
    }

    /**
     * Toasts and returns false at the first UploadImage child whose isDone() is false. Other
     * children are skipped, and an empty layout counts as done.
     */
    public static boolean isAllImagesUploaded(Context context, LinearLayout layout) {
        if (layout.getChildCount() == 0) {
            return true;
        }
        for (int i = 0; i < layout.getChildCount(); i++) {
            View view = layout.getChildAt(i);
            if (view instanceof UploadImage) {
                if (!((UploadImage) view).isDone()) {
                    ToastUtils.showToast(context, SessionStore.getInstance().getString(R.string.please_wait_photo_upload_finish));
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * uploadFile calls onStart, then any onProgress, then either onSuccess followed by onComplete
     * or onError alone.
     */
    public interface UploadCallback {
        void onStart();

        void onProgress(long bytesWritten, long totalBytes, boolean done);

        void onComplete();

        void onSuccess(List<UploadInfo> urls);

        void onError(String errorMsg);
    }
}
