package com.common.base.api;

import com.galbetra.android.lib.net.IProxy;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * createService and init, which the implementation overrides, come through IProxy; getClient and
 * buildClient are added here.
 */
public interface HttpClientProvider extends IProxy {
    /**
     * 获取
     */
    OkHttpClient getClient();

    /**
     * 构建
     *
     * @param level        网络日志打印等级
     * @param interceptors 追加的拦截器
     */
    OkHttpClient buildClient(HttpLoggingInterceptor.Level level, Interceptor... interceptors);

    /**
     * 构建
     *
     * @param level                网络日志打印等级
     * @param readTimeoutSeconds   读超时（秒）
     * @param writeTimeoutSeconds  写超时（秒）
     * @param connectionTimeout    连接超时（秒）
     * @param interceptors         追加的拦截器
     */
    OkHttpClient buildClient(int readTimeoutSeconds, int writeTimeoutSeconds, int connectionTimeout, HttpLoggingInterceptor.Level level, Interceptor... interceptors);
}
