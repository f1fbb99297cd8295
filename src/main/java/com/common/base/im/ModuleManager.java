/*
 * Keeps one module instance per registered class and relays each lifecycle call to all of them,
 * implementing the same contract itself; SessionStore.logout calls its destroy.
 */
package com.common.base.im;

import java.util.HashMap;

public class ModuleManager implements ModuleLifecycle {

    private static ModuleManager instance = new ModuleManager();

    /**
     * HashMap keys have no defined order, so modules are initialised, started, stopped and
     * destroyed in no fixed sequence relative to each other.
     */
    private HashMap<Class<? extends ModuleLifecycle>, ModuleLifecycle> modules = new HashMap<>();

    private ModuleManager() {
    }

    public static ModuleManager getInstance() {
        return instance;
    }

    @Override
    public void init() {
        for (Class<? extends ModuleLifecycle> tClass : modules.keySet()) {
            get(tClass).init();
        }
    }

    @Override
    public void start() {
        for (Class<? extends ModuleLifecycle> tClass : modules.keySet()) {
            get(tClass).start();
        }
    }

    @Override
    public void stop() {
        for (Class<? extends ModuleLifecycle> tClass : modules.keySet()) {
            get(tClass).stop();
        }
    }

    @Override
    public void destroy() {
        for (Class<? extends ModuleLifecycle> tClass : modules.keySet()) {
            get(tClass).destroy();
        }
    }

    /**
     * Registering the same class again replaces the earlier module.
     */
    public void register(Class<? extends ModuleLifecycle> tClass, ModuleLifecycle lifecycle) {
        modules.put(tClass, lifecycle);
    }

    /**
     * Unchecked cast; returns null for a class that was never registered.
     */
    public <T extends ModuleLifecycle> T get(Class<T> tClass) {
        return (T) modules.get(tClass);
    }
}
