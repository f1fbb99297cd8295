/*
 * A process-wide singleton map from interface class to implementation; both access methods lock
 * the same instance, so registration and lookup on different threads see one map.
 */
package com.galbetra.android.lib.base;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one provider per interface: the Application registers them, the rest of the app looks
 * them up by interface.
 */
public class ProviderManager {
    private static final ProviderManager INSTANCE = new ProviderManager();
    /**
     * Keys are Class objects, so a second register for the same interface replaces the first
     * provider.
     */
    private final Map<Class<?>, Object> providers = new HashMap<>();

    public static ProviderManager getInstance() {
        return INSTANCE;
    }

    public synchronized <T> void register(Class<T> type, T provider) {
        providers.put(type, provider);
    }

    /**
     * Returns the provider registered for the interface, or null when none is.
     */
    public synchronized <T> T getProvider(Class<T> type) {
        // Class.cast lets null through, so a missing provider yields null instead of an exception.
        return type.cast(providers.get(type));
    }
}
