package com.youzan.androidsdk;

import android.content.Context;
import android.webkit.CookieManager;

import com.youzan.androidsdk.basic.YouzanBasicSDKAdapter;

/**
 * Stand-in for the Youzan mall SDK (its shop pages live on Youzan's host, which isn't here):
 * keeps the client id it is started with; logging out drops the browser's cookies.
 */
public class YouzanSDK {
    private static String clientId;

    public static void init(Context context, String clientId, YouzanBasicSDKAdapter adapter) {
        YouzanSDK.clientId = clientId;
    }

    public static void userLogout(Context context) {
        CookieManager.getInstance().removeAllCookies(null);
    }
}
