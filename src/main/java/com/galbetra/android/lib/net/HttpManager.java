/*
 * A stateless singleton that forwards lookups to ProviderManager, so a provider comes back only if
 * it was registered under exactly the requested interface class; otherwise the result is null.
 */
package com.galbetra.android.lib.net;

import com.galbetra.android.lib.base.ProviderManager;

/**
 * Looks up the network providers that ProviderManager holds.
 */
public class HttpManager {
    private static final HttpManager INSTANCE = new HttpManager();

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    public <T extends IProxy> T get(Class<T> type) {
        return ProviderManager.getInstance().getProvider(type);
    }

    /**
     * Same lookup as get, under a second name.
     */
    public <T extends IProxy> T getBuilder(Class<T> type) {
        return get(type);
    }
}
