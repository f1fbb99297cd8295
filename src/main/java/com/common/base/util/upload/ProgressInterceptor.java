/*
 * OkHttp interceptor that wraps each outgoing request body in a ProgressRequestBody, so the given
 * listener hears how many bytes have been written. Requests without a body pass through unchanged.
 */
package com.common.base.util.upload;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ProgressInterceptor implements Interceptor {

    private ProgressListener listener;

    public ProgressInterceptor(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        if (original.body() == null) {
            return chain.proceed(original);
        }
        // Keeps the method, URL and headers and replaces only the body.
        Request request =
                original
                        .newBuilder()
                        .method(original.method(), new ProgressRequestBody(original.body(), listener))
                        .build();

        return chain.proceed(request);
    }
}
