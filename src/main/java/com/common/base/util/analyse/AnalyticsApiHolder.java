/*
 * Creates and holds the single AnalyticsApi service used for analytics uploads. It is built on an
 * OkHttp client that has body-level logging and a RequestHeaderInterceptor.
 */
package com.common.base.util.analyse;

import com.common.base.api.HttpClientProvider;
import com.common.base.net.RequestHeaderInterceptor;
import com.galbetra.android.lib.net.HttpManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor.Level;

/**
 * 初始化统计接口
 */
public class AnalyticsApiHolder {
    private AnalyticsApi api;
    private static AnalyticsApiHolder instance;

    /**
     * baseUrl only takes effect on the first call; later calls with a different value get the
     * existing instance.
     */
    public static AnalyticsApiHolder getInstance(String baseUrl) {
        if (instance == null) {
            instance = new AnalyticsApiHolder(baseUrl);
        }
        return instance;
    }

    /**
     * The interceptor receives the baseUrl argument, and both the client and the service come from
     * HttpManager's HttpClientProvider builder.
     */
    private AnalyticsApiHolder(String baseUrl) {
        OkHttpClient client = HttpManager.getInstance().getBuilder(HttpClientProvider.class)
                .buildClient(Level.BODY, new RequestHeaderInterceptor(
                        baseUrl));
        api = HttpManager.getInstance().getBuilder(HttpClientProvider.class).createService(AnalyticsApi.class, client);
    }

    public AnalyticsApi getApi() {
        return api;
    }
}
