/*
 * Wraps an OkHttp ResponseBody so that every read from its source reports the running byte count
 * to a ProgressListener. Content type and length are delegated unchanged.
 */
package com.common.base.util.download;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 功能：包装http响应的流
 */

public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody responseBody;
    private final ProgressListener progressListener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // The source is wrapped once and cached, so repeated source() calls share one buffer and
        // one running total; wrapping it again would restart the count at zero.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    //监听传递出来的进度
    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {

            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = 0;
                try {
                    bytesRead = super.read(sink, byteCount);
                    // With a length of 16384, reads of 8192, 8192 and -1 report (8192, false),
                    // (16384, false), then (16384, true); the end-of-stream read adds nothing.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    progressListener.onProgress(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                } catch (IOException ex) {
                    // The error is reported first and then rethrown, so the reader still sees the
                    // failure.
                    progressListener.onError();
                    throw ex;
                }
                return bytesRead;
            }
        };
    }
}
