/*
 * Runs network work off the main thread and hands results to callbacks. The subscribe methods move
 * a BaseResponse observable to io threads with main-thread delivery, unwrap it through
 * RxSchedulers, and pass the payload or failure to callbacks, logging any exception the callbacks
 * throw. checkUrlAvailable runs a short HTTP probe the same way, and the three download methods
 * stream a URL's body into FileUtil.getAppFile(filePath) without reporting back.
 */
package com.common.base.util;

import android.text.TextUtils;

import com.common.base.app.SessionStore;
import com.common.base.net.ExceptionHandler;
import com.common.base.net.RetrofitManager;
import com.common.base.model.BaseResponse;
import com.common.base.util.callback.ValueCallback2;
import com.galbetra.android.lib.util.LogUtil;
import com.galbetra.android.lib.util.ThreadUtils;
import com.galbetra.android.lib.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class DownloadUtils {

    /**
     * 网络请求结果转换为普通类型
     */
    public static <T> void subscribe(Observable<BaseResponse<T>> observable, ValueCallback2<T> onSuccess) {
        // With no error callback, an ApiException that carries a message still shows a toast, but
        // nothing else hears about the failure.
        subscribe(observable, onSuccess, null);
    }

    /**
     * 网络请求结果转换为普通类型
     */
    public static <T> void subscribe(Observable<BaseResponse<T>> observable, final ValueCallback2<T> onSuccess, final ValueCallback2<Throwable> onError) {
        // Schedulers come first, so the unwrap step runs on the main thread; unwrapBaseResponse
        // turns a response with a non-empty message into an error and passes every error through
        // ExceptionHandler.toApiException before it reaches the second consumer.
        observable.compose(RxSchedulers.<BaseResponse<T>>observableSchedulers())
                .compose(RxSchedulers.<T>unwrapBaseResponse()).subscribe(new Consumer<T>() {
            @Override
            public void accept(T t) throws Exception {
                // Catching here keeps an exception thrown by onSuccess from being routed by RxJava
                // into the error consumer and onError; it is only logged.
                try {
                    onSuccess.call(t);
                } catch (Exception e) {
                    LogUtil.printException(e);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                try {
                    // Only an ApiException with a non-empty message shows a toast, using the
                    // session's context; other throwables skip the toast but still reach onError.
                    if (throwable instanceof ExceptionHandler.ApiException) {
                        ExceptionHandler.ApiException apiException = (ExceptionHandler.ApiException) throwable;
                        if (!TextUtils.isEmpty(apiException.message)) {
                            ToastUtils.showErrorToast(SessionStore.getInstance().getContext(), apiException.message);
                        }
                    }

                    if (onError != null) {
                        onError.call(throwable);
                    }
                } catch (Exception e) {
                    LogUtil.printException(e);
                }
            }
        });
    }

    /**
     * 订阅返回错误原因回调
     */
    public static <T> void subscribeWithStringError(Observable<BaseResponse<T>> observable, final ValueCallback2<T> onSuccess, final ValueCallback2<String> onError) {
        // Unlike subscribe, no toast is shown and onError receives only the message text: it fires
        // just for an ApiException whose message is non-empty, so any other failure ends silently.
        observable.compose(RxSchedulers.<BaseResponse<T>>observableSchedulers())
                .compose(RxSchedulers.<T>unwrapBaseResponse()).subscribe(new Consumer<T>() {
            @Override
            public void accept(T t) throws Exception {
                try {
                    onSuccess.call(t);
                } catch (Exception e) {
                    LogUtil.printException(e);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                try {
                    if (throwable instanceof ExceptionHandler.ApiException) {
                        ExceptionHandler.ApiException apiException = (ExceptionHandler.ApiException) throwable;
                        if (!TextUtils.isEmpty(apiException.message)) {
                            if (onError != null) {
                                onError.call(apiException.message);
                            }
                        }
                    }
                } catch (Exception e) {
                    LogUtil.printException(e);
                }
            }
        });
    }

    /**
     * 检测访问面地址是否可用
     */
    public static synchronized void checkUrlAvailable(final String urlStr, final ValueCallback2<Boolean> callback) {
        // isUrlAvailable blocks on the network, so it runs inside create on an io thread; the
        // synchronized lock covers only building this chain, not the probe. The emitter sends one
        // value and never completes.
        Observable.create((io.reactivex.ObservableOnSubscribe<Object>) emitter -> emitter.onNext(isUrlAvailable(urlStr)))
                .compose(RxSchedulers.<Object>observableSchedulers()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Runs on the main thread with the probe's result; if the chain errors, only the
                // stack trace is printed and callback is never called.
                callback.call((Boolean) o);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });

    }


    //判断url是否可用
    private static boolean isUrlAvailable(String urlStr) {
        if (TextUtils.isEmpty(urlStr)) {
            return false;
        }

        if (!(urlStr.startsWith("http") || urlStr.startsWith("HTTP"))) {
            return false;
        }


        HttpURLConnection con = null;
        InputStream is = null;
        // The loop body runs once, for i = 0, so the log below always reports attempt 1 and there
        // is no retry.
        for (int i = 0; i < 1; i++) {
            try {
                con = (HttpURLConnection) new URL(urlStr).openConnection();
                con.setUseCaches(false);
                // Connect and read each time out after 3000 ms, so an unreachable host fails
                // within seconds rather than hanging.
                con.setReadTimeout(3000);
                con.setConnectTimeout(3000);
                // HttpURLConnection throws from getInputStream for error statuses such as 404 or
                // 500, which lands in the catch and yields false.
                int stat = con.getResponseCode();
                is = con.getInputStream();
                if (stat == 200) {
                    // A 200 counts only if the first body byte is positive: an empty body (read
                    // returns -1) or a leading zero byte gives false.
                    int b = is.read();
                    if (b > 0) {
                        return true;
                    }
                }
            } catch (Exception e) {
                LogUtil.d("URL不可用，连接第 " + (i + 1) + " 次");
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        // 关闭失败时忽略
                    }
                    is = null;
                }
                if (con != null) {
                    con.disconnect();
                }
            }
        }
        return false;
    }


    /**
     * 下载文件
     */
    public static void downloadFile(final String urlStr, final String filePath) {
        // Returns at once; the copy runs on a ThreadUtils worker and the caller gets no signal of
        // completion or failure.
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                URL url = null;
                try {
                    url = new URL(urlStr);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    connection.connect();

                    InputStream inputStream = connection.getInputStream();
                    long total = connection.getContentLength();
                    byte[] buf = new byte[1024];
                    int readLen = 0;
                    // FileOutputStream truncates any existing file at this path, so an earlier
                    // download is replaced from its first byte.
                    File file = FileUtil.getAppFile(filePath);
                    FileOutputStream fs = new FileOutputStream(file);

                    BufferedOutputStream bffs = new BufferedOutputStream(fs, 4096);
                    while ((readLen = inputStream.read(buf)) != -1) {
                        bffs.write(buf, 0, readLen);
                    }
                    bffs.flush();
                    bffs.close();
                    fs.close();
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 通过okio下载文件
     */
    public static void downloadFileOkio(final String urlStr, final String filePath) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                URL url = null;
                try {
                    url = new URL(urlStr);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    connection.connect();

                    InputStream inputStream = connection.getInputStream();
                    File file = FileUtil.getAppFile(filePath);
                    FileOutputStream fs = new FileOutputStream(file);

                    BufferedSource source = Okio.buffer(Okio.source(inputStream));
                    BufferedSink sink = Okio.buffer(Okio.sink(fs));
                    int readLen = 0;
                    byte[] buf = new byte[1024];
                    while ((readLen = source.read(buf)) != -1) {
                        sink.write(buf, 0, readLen);
                    }
                    sink.flush();

                    // Closing the sink also closes the FileOutputStream it wraps.
                    sink.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 通过RX下载文件
     */
    public static void downloadFileRx(String urlStr, final String filePath) {
        // The Retrofit call runs on io, but observeOn moves delivery to the main thread, so the
        // file write loop below runs there.
        RetrofitManager.getInstance().getApiService().downloadFile(urlStr)
                .compose(RxSchedulers.<okhttp3.ResponseBody>observableSchedulers())
                .subscribe(new Consumer<okhttp3.ResponseBody>() {
                    @Override
                    public void accept(okhttp3.ResponseBody responseBody) throws Exception {
                        File file = FileUtil.getAppFile(filePath);
                        FileOutputStream fs = new FileOutputStream(file);

                        BufferedSource source = Okio.buffer(Okio.source(responseBody.byteStream()));
                        BufferedSink sink = Okio.buffer(Okio.sink(fs));
                        int readLen = 0;
                        byte[] buf = new byte[1024];
                        while ((readLen = source.read(buf)) != -1) {
                            sink.write(buf, 0, readLen);
                        }
                        sink.flush();

                        sink.close();
                        source.close();
                    }
                }, new Consumer<Throwable>() {
                    // Network errors, and any exception thrown while writing in the consumer
                    // above, arrive here and are dropped.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 下载失败时忽略
                    }
                });
    }

}
