/*
 * Holds the app's single RouteLauncher and maps short route paths to Routers calls by prefixing
 * SCHEME; for example "webview" becomes SCHEME + "webview".
 */
package com.lorvario.router.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lorvario.router.AppRouterImpl;
import com.lorvario.router.RouteLauncher;
import com.github.mzule.activityrouter.router.Routers;

/**
 * 路由帮助类
 **/
public class RouterHelper {

    private static RouteLauncher router = new AppRouterImpl();
    private static final String SCHEME = "dzj://";

    public static RouteLauncher getRouter() {
        return router;
    }

    public static void openRoute(Context context, String path) {
        Routers.open(context, SCHEME + path);
    }

    public static void openRouteForResult(Activity activity, String path, int requestCode) {
        Routers.openForResult(activity, SCHEME + path, requestCode);
    }
    
    public static Intent resolveRouteIntent(Context context, String path) {
        // Returns whatever Routers.resolve gives; canHandleLink treats null as an unknown route.
        return Routers.resolve(context, SCHEME + path);
    }
}
