/*
 * create makes a new anonymous object on each call that keeps the given callback and forwards both
 * annotated methods to it as they are. The page is handed that object, not the callback itself.
 */
package com.lorvario.router.navigation.web.bridge;

import android.webkit.JavascriptInterface;

/**
 * Wraps a JsBridgeCallback in the object that a WebView exposes to its page: only the methods
 * marked here are reachable from JavaScript.
 */
public class JsBridgeFactory {
    public static Object create(final JsBridgeCallback callback) {
        return new Object() {
            @JavascriptInterface
            public void finishWeb() {
                callback.finishWeb();
            }

            @JavascriptInterface
            public void wxLogin() {
                callback.wxLogin();
            }
        };
    }
}
