/*
 * Each call returns a new WebInterfaceDelegate around the given api; nothing is cached or shared
 * between calls.
 */
package com.lorvario.router.navigation.web.bridge;

import com.lorvario.router.web.bridge.WebInterfaceDelegate;
import com.lorvario.router.web.bridge.WebJsApi;

/**
 * Wraps a host's WebJsApi in the object that a WebView exposes to its page.
 */
public class WebJsBridgeFactory {
    public static Object create(WebJsApi api) {
        return new WebInterfaceDelegate(api);
    }
}
