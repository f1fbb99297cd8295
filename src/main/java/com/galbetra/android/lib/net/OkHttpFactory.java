/*
 * Builds a fresh OkHttpClient on each call, with the same timeout for connecting, reading and
 * writing and the caller's interceptors in the order given.
 */
package com.galbetra.android.lib.net;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Builds the base OkHttp client with the given interceptors.
 */
public class OkHttpFactory {
    /**
     * Applied to connect, read and write alike, in seconds.
     */
    private static final int TIMEOUT_SECONDS = 30;

    /**
     * Each call makes an independent client, so clients from separate calls share no connection
     * pool.
     */
    public static OkHttpClient createClient(Interceptor... interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        // Application interceptors run in the order added, so the first argument sees the request
        // first; with no arguments the client has only the timeouts.
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        return builder.build();
    }
}
