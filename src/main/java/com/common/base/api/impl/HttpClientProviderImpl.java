/*
 * Builds the shared OkHttp client and turns Retrofit service interfaces into working instances.
 * init must run first: it creates the base client with the cookie-capturing and header-adding
 * interceptors. Both buildClient variants derive from that client through newBuilder, so calling
 * them before init would dereference a null client. Derived clients get logging only in test or
 * debug builds, then any extra interceptors. createService joins a client, a Gson converter and an
 * RxJava2 adapter to a base URL, which falls back to the configured server URL.
 */
package com.common.base.api.impl;

import android.content.Context;
import android.text.TextUtils;

import com.common.base.api.HttpClientProvider;
import com.common.base.net.ApiConfig;
import com.common.base.net.HeaderCookieInterceptor;
import com.common.base.net.SetCookieInterceptor;
import com.galbetra.android.lib.config.BuildEnv;
import com.galbetra.android.lib.net.OkHttpFactory;
import com.galbetra.android.lib.util.DeviceUtil;
import com.galbetra.android.lib.util.LogUtil;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.schedulers.Schedulers;
import io.realm.RealmObject;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpClientProviderImpl implements HttpClientProvider {
    private OkHttpClient client;

    @Override
    public <T> T createService(Class<T> serviceClass, OkHttpClient client) {
        // Delegates with the environment's service URL; the three-argument overload would also
        // fall back to that URL if given an empty one.
        String baseUrl = ApiConfig.getService().getServiceUrl();
        return createService(serviceClass, client, baseUrl);
    }

    @Override
    public <T> T createService(Class<T> serviceClass, OkHttpClient client, String optionServiceUrl) {
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy/MM/dd HH:mm:ss")
                .setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        return f.getDeclaringClass().equals(RealmObject.class);
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                })
                .create();

        T servicer;
        Retrofit.Builder retrofitBuilder;
        // A null or empty URL falls back to the configured service URL, so callers may pass an
        // empty string to mean the default.
        if (TextUtils.isEmpty(optionServiceUrl)) {
            optionServiceUrl = ApiConfig.getService().getServiceUrl();
        }
        retrofitBuilder = new Retrofit.Builder().baseUrl(optionServiceUrl);
        servicer = retrofitBuilder
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(serviceClass);

        return servicer;
    }

    @Override
    public void init(Context context) {
        client = OkHttpFactory.createClient(new SetCookieInterceptor(), new HeaderCookieInterceptor(DeviceUtil.getDeviceId()));
    }

    @Override
    public OkHttpClient getClient() {
        return client;
    }

    @Override
    public  OkHttpClient buildClient(HttpLoggingInterceptor.Level logLevel, Interceptor... interceptors) {
        // newBuilder shares the base client's connection pool and keeps its interceptors, so the
        // result runs the cookie interceptors, then logging, then the extras.
        OkHttpClient.Builder newBuilder = client.newBuilder();
        addLogging(newBuilder, logLevel);
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                newBuilder.addInterceptor(interceptor);
            }
        }
        return newBuilder.build();
    }

    @Override
    public  OkHttpClient buildClient(int readTimeoutSeconds, int writeTimeoutSeconds, int connectionTimeout, HttpLoggingInterceptor.Level logLevel, Interceptor... interceptors) {
        OkHttpClient.Builder newBuilder = client.newBuilder();
        addLogging(newBuilder, logLevel);
        // Timeouts are in seconds; in OkHttp zero means no timeout.
        newBuilder.connectTimeout(connectionTimeout, TimeUnit.SECONDS);
        newBuilder.readTimeout(readTimeoutSeconds,TimeUnit.SECONDS);
        newBuilder.writeTimeout(writeTimeoutSeconds,TimeUnit.SECONDS);
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                newBuilder.addInterceptor(interceptor);
            }
        }
        return newBuilder.build();
    }

    private void addLogging(final OkHttpClient.Builder builder, HttpLoggingInterceptor.Level level) {
        //测试环境和调试环境
        if (BuildEnv.isTestEnv || LogUtil.isDebug) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(level);//设置日志内容
            builder.addInterceptor(httpLoggingInterceptor);
        }
    }
}
