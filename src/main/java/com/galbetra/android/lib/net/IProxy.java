/*
 * Contract for a network provider: it is set up with a Context and then builds service objects of
 * a requested class on an OkHttp client the caller supplies, with an overload that also takes
 * another service URL.
 */
package com.galbetra.android.lib.net;

import android.content.Context;

import okhttp3.OkHttpClient;

/**
 * A provider of network services, registered by its interface in ProviderManager.
 */
public interface IProxy {

    void init(Context context);

    <T> T createService(Class<T> serviceClass, OkHttpClient client);

    <T> T createService(Class<T> serviceClass, OkHttpClient client, String optionServiceUrl);
}
