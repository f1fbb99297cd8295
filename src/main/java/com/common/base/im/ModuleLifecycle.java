/*
 * Defines the four lifecycle steps that ModuleManager passes on to every registered module.
 */
package com.common.base.im;

public interface ModuleLifecycle {
    void init();

    void start();

    void stop();

    void destroy();
}
