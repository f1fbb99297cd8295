/*
 * Wipes WebView state shared by the whole app, all cookies and all web storage, whatever context
 * is passed.
 */
package com.galbetra.android.lib.util;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebStorage;

/**
 * Clears what web pages kept of the signed-out user: cookies and web storage.
 */
public class LogoutUtil {

    public static void clear(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        // The null callback means the result of the removal is not observed; flush then writes the
        // cookie store to disk.
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
        WebStorage.getInstance().deleteAllData();
    }
}
