/*
 * Eagerly builds one shared ApiService when the class loads, using a client derived from the
 * registered HttpClientProvider with body-level logging.
 */
package com.common.base.net;

import com.common.base.api.HttpClientProvider;
import com.galbetra.android.lib.base.ProviderManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class RetrofitManager {
    private static RetrofitManager INSTANCE = new RetrofitManager();
    private ApiService apiService;

    public static RetrofitManager getInstance() {
        return INSTANCE;
    }

    /**
     * Runs from the static field initializer, so the provider must already be registered and
     * initialized when this class is first touched.
     */
    private RetrofitManager() {
        OkHttpClient client = ProviderManager.getInstance()
                .getProvider(HttpClientProvider.class)
                .buildClient(HttpLoggingInterceptor.Level.BODY);
        apiService = ProviderManager.getInstance()
                .getProvider(HttpClientProvider.class)
                .createService(ApiService.class, client);
    }

    public ApiService getApiService() {
        return apiService;
    }

    @Deprecated
    public static String getBaseUrl() {
        return ApiConfig.getService().getBaseUrl();
    }
}
