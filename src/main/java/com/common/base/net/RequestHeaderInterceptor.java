/*
 * Adds the same identity and token headers as HeaderCookieInterceptor but no cookies, reading the
 * tokens from SessionStore on every request.
 */
package com.common.base.net;

import android.text.TextUtils;

import com.common.base.app.SessionStore;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestHeaderInterceptor implements Interceptor {
    private String deviceId;

    public RequestHeaderInterceptor(String imeiDeviceId) {
        this.deviceId = imeiDeviceId;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder()
                .addHeader("Content-Type", "application/json")
                .addHeader("Device-OS", "Android")
                .addHeader("User-Agent", SessionStore.getInstance().getServerUrl())
                .method(request.method(), request.body());
        // There is no fallback for an empty device id here; the constructor value is sent as it
        // is.
        builder.addHeader("Device-Id", deviceId);
        String token = SessionStore.getInstance().getToken();
        // Each token header is added only when non-empty, so a logged-out request carries no token
        // header at all rather than an empty one.
        if (!TextUtils.isEmpty(token)) {
            builder.addHeader("token", token);
        }
        String runAsToken = SessionStore.getInstance().getRunAsToken();
        if (!TextUtils.isEmpty(runAsToken)) {
            builder.addHeader("run-as-user-token", runAsToken);
        }
        request = builder.build();
        return chain.proceed(request);
    }
}
