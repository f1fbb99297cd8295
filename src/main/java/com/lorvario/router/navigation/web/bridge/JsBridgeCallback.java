/*
 * Implemented by the host and passed to JsBridgeFactory.create, which forwards each page call to
 * it.
 */
package com.lorvario.router.navigation.web.bridge;

/**
 * The calls a login page makes on the "appJs" object: close the page, start a WeChat login.
 */
public interface JsBridgeCallback {
    void finishWeb();

    void wxLogin();
}
