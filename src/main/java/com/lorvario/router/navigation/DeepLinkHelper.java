/*
 * Turns in-app deep links into activity launches. The link's path, minus its leading slash, is
 * looked up through RouterHelper. canHandleLink decides whether that lookup yields an intent,
 * parseLinkIntent copies the query parameters onto the intent as extras, and openLink starts it.
 * The String entry points accept only links that start with APP_SCHEME, while the Uri entry points
 * look only at the path. The OrWeb and OrFallback variants send anything unhandled to WebNavigator
 * instead.
 */
package com.lorvario.router.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

/**
 * 跳转帮助类
 */
public class DeepLinkHelper {

    public static final String APP_SCHEME = "lorvario://com.galbetra";
    public static final String CLOUD_SCHEME = "dcloudnx://com.galbetra";

    /**
     * 跳转原生界面
     *
     * @param data    形式为 scheme://path?{key1=value1&key2=value2}格式的数据
     */
    public static void openLink(Context context, Uri data) {
        // Returns null, and nothing starts, when the route cannot be resolved or parsing throws.
        Intent intent = parseLinkIntent(context, data);
        if (intent == null) {
            return;
        }
        // Starting an activity from a non-Activity context, such as the application, needs a new
        // task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openLink(Context context, String link) {
        if (link == null || !link.startsWith(APP_SCHEME)) {
            return;
        }
        // Only the path decides; for example APP_SCHEME + "/detail" is handled if the route
        // "detail" resolves.
        if (canHandleLink(context, Uri.parse(link))) {
            openLink(context, Uri.parse(link));
        }
    }

    public static void openLinkOrWeb(Context context, String link) {
        if (link != null && link.startsWith(APP_SCHEME) && canHandleLink(context, Uri.parse(link))) {
            openLink(context, Uri.parse(link));
        } else {
            // Also reached for null links and for links with other schemes, so the raw link itself
            // is handed to the web view.
            WebNavigator.openWeb(context, link);
        }
    }

    public static void openLinkOrFallback(Context context, String link, String fallback) {
        if (link != null && link.startsWith(APP_SCHEME) && canHandleLink(context, Uri.parse(link))) {
            openLink(context, Uri.parse(link));
        } else {
            WebNavigator.openWeb(context, fallback);
        }
    }

    public static Intent parseLinkIntent(Context context, Uri data) {
        if (canHandleLink(context, data)) {
            try {
                // getPath() starts with '/', so substring(1) gives the route key; canHandleLink
                // has already rejected empty paths and a bare "/".
                String path = data.getPath().substring(1);
                Set<String> keySet = data.getQueryParameterNames();
                Intent intent = RouterHelper.resolveRouteIntent(context, path);
                for (String key : keySet) {
                    String value = data.getQueryParameter(key);
                    if (value != null) {
                        // A comma marks a list. "a,b" becomes a String ArrayList extra [a, b]. "a"
                        // and "a," become a String extra holding the original value, because split
                        // drops the trailing empty item and leaves length 1.
                        String[] array = value.split(",");
                        if (array.length > 1) {
                            intent.putStringArrayListExtra(key, new ArrayList<>(Arrays.asList(array)));
                        } else {
                            intent.putExtra(key, value);
                        }
                    }
                }
                return intent;
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    private static Intent buildMainIntent(Context context, Uri data) {
        Intent intent = RouterHelper.resolveRouteIntent(context, "main");
        if (data != null) {
            intent.putExtra("link", data.toString());
        }
        return intent;
    }

    public static boolean canHandleLink(Context context, Uri data) {
        if (context == null || data == null) {
            return false;
        }
        // Rejects a null context, a null uri, an empty path and a bare "/" path; any exception
        // while resolving also counts as unhandled.
        String path = data.getPath();
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        try {
            String action = path.substring(1);
            if (TextUtils.isEmpty(action)) {
                return false;
            }
            Intent intent = RouterHelper.resolveRouteIntent(context, action);
            if (intent != null) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public static String buildAppLink(String path) {
        return APP_SCHEME + "/" + path;
    }

    public static String buildCloudLink(String path) {
        return CLOUD_SCHEME + "/" + path;
    }
}
