/*
 * Request body decorator that forwards the content type and length to a wrapped body and counts
 * bytes as they are written. Each write is reported to a ProgressListener. The counting sink is
 * created on the first writeTo and kept in a field, so later calls reuse it and continue its
 * running totals.
 */
package com.common.base.util.upload;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {

    private ProgressListener listener;

    private RequestBody body;
    private BufferedSink sink;

    /**
     * Wraps the file as a body typed multipart/form-data.
     */
    public ProgressRequestBody(File file, ProgressListener listener) {
        this.body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        this.listener = listener;
    }

    public ProgressRequestBody(RequestBody requestBody, ProgressListener listener) {
        this.body = requestBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Only the sink from the first call is wrapped. A later writeTo writes through that first
        // wrapper and keeps adding to its counts.
        if (null == this.sink) {
            this.sink = Okio.buffer(wrapSink(sink));
        }
        body.writeTo(this.sink);
        // Flushing pushes what is left in the Okio buffer through the counting sink before
        // returning.
        this.sink.flush();
    }

    private Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink) {
            long bytesWritten = 0;
            long totalBytes = 0;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // Zero marks "not fetched yet". An unknown length of -1 is stored once and never
                // equals bytesWritten, so done then stays false.
                if (totalBytes == 0) {
                    // 避免重复调用 contentLength()
                    totalBytes = contentLength();
                }

                bytesWritten += byteCount;
                listener.onProgress(
                        bytesWritten,
                        totalBytes,
                        bytesWritten == totalBytes);
            }
        };
    }
}
