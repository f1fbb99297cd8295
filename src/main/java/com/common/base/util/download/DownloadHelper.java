/*
 * Streams an HTTP resource into a file with OkHttp while reporting progress, and fetches a
 * resource's length with a HEAD request. enqueueDownload installs an interceptor that replaces the
 * response body with a ProgressResponseBody. Its MainThreadProgressListener forwards byte counts
 * to the caller's DownloadListener on the main thread. The listener's failure and completion calls
 * are not posted to the main thread. fetchContentLength passes the Content-Length value to its
 * success callback, or an IOException to its error callback.
 */
package com.common.base.util.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.common.base.api.HttpClientProvider;
import com.common.base.util.callback.ValueCallback2;
import com.galbetra.android.lib.net.HttpManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * 功能：下载辅助类
 */

public class DownloadHelper {

    /**
     * 单文件下载,文件覆盖掉
     */
    public static Call enqueueDownload(String url, final File destFile, final DownloadListener listener) {
        try {
            // A client is built for each download, and the interceptor lambda closes over this
            // listener, so each call gets its own progress wrapper.
            OkHttpClient client = HttpManager.getInstance().get(HttpClientProvider.class)
                    .buildClient(300, 300, 300, HttpLoggingInterceptor.Level.BASIC, new Interceptor[]{ chain -> proceedWithProgress(listener, chain)});

            Request request = new Request.Builder()
                    .url(url)
                    .build();
            Call call = client.newCall(request);
            call.enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    listener.onFailure();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Only exactly 200 counts as success; for example 206 or 304 goes to
                    // onFailure, and destFile is not opened.
                    if (response.code() != 200 || response.body() == null) {
                        listener.onFailure();
                        return;
                    }
                    // The body here is the ProgressResponseBody set by the interceptor, so every
                    // read in the loop below fires a progress report.
                    BufferedSource source = Okio.buffer(Okio.source(response.body().byteStream()));
                    // Opening a FileOutputStream truncates any existing file, so a previous
                    // download at destFile is overwritten.
                    BufferedSink sink = Okio.buffer(Okio.sink(new FileOutputStream(destFile)));

                    byte[] cache = new byte[2048];
                    int len = -1;
                    while ((len = source.read(cache, 0, cache.length)) != -1) {
                        sink.write(cache, 0, len);
                    }
                    try {
                        sink.flush();
                    } finally {
                        try {
                            // The body is closed first so the connection is released even if
                            // closing the file streams fails.
                            response.body().close();
                            source.close();
                            sink.close();
                        } catch (IOException ex) {
                            listener.onFailure();
                            ex.printStackTrace();
                        }
                    }

                    listener.onComplete();
                }
            });
            // The returned Call lets the caller cancel the download; OkHttp then reports the
            // cancel through onFailure, which calls listener.onFailure.
            return call;

        } catch (Exception ex) {
            ex.printStackTrace();
            listener.onFailure();
            // null is returned when building the client or request throws, for example on a
            // malformed URL.
            return null;
        }
    }

    //对外暴露的下载监听
    public interface DownloadListener {
        /**
         * current is bytes read so far; total comes from contentLength and can be -1 when unknown;
         * done is true on end of stream.
         */
        void onProgress(long current, long total, boolean done);

        void onFailure();

        void onComplete();
    }

    //自定义拦截器,劫持一下Response，将ResponseBody替换成自定义的body
    private static Response proceedWithProgress(final DownloadListener listener, Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response originalResponse = chain.proceed(request);
        // Only progress is posted to the main thread; onError calls listener.onFailure on the
        // thread that is reading the body.
        return originalResponse.newBuilder().body(new ProgressResponseBody(originalResponse.body(), new MainThreadProgressListener() {
            @Override
            public void onProgressChanged(long current, long total, boolean done) {
                listener.onProgress(current, total, done);
            }

            @Override
            public void onError() {
                listener.onFailure();
            }
        })).build();
    }


    /**
     * 获取下载内容的长度
     */
    public static void fetchContentLength(String url, final ValueCallback2<Long> successCallback, final ValueCallback2<IOException> errorCallback) {
        try {
            OkHttpClient client = HttpManager.getInstance().get(HttpClientProvider.class)
                    .buildClient(HttpLoggingInterceptor.Level.BODY);
            Request request = new Request.Builder()
                    .url(url)
                    .head().build();
            client.newCall(request).enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    if (errorCallback != null) {
                        errorCallback.call(e);
                    }
                }

                @Override
                public void onResponse(Call call, final Response response)
                        throws IOException {
                    try {
                        // A missing header makes get return null, and parseLong then throws
                        // NumberFormatException; a header of "1048576" yields 1048576.
                        long length = Long.parseLong(response.headers().get("Content-Length"));
                        response.close();
                        if (successCallback != null) {
                            successCallback.call(length);
                        }
                    } catch (NullPointerException | NumberFormatException ex) {
                        response.close();
                        // Routing through onFailure gives errorCallback an IOException that wraps
                        // the parse error; both callbacks run on OkHttp's callback thread.
                        onFailure(call, new IOException(ex));
                    }
                }
            });
        } catch (Exception ex) {
            // Errors raised while setting up the request are only printed, and neither callback is
            // invoked.
            ex.printStackTrace();
        }
    }
}
