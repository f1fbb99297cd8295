package com.github.mzule.activityrouter.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ActivityRouter's Routers (com.github.mzule.activityrouter, not served here): maps
 * route keys such as "message/list" to an activity or a MethodInvoker, and opens URLs of the form
 * scheme://key?query. The key is the URL's host and path; each query parameter becomes a string
 * extra named per the route's ExtraTypes. The mappings are registered on first use through
 * RouterInit.
 */
public final class Routers {

    private static final Map<String, Mapping> MAPPINGS = new HashMap<>();
    private static boolean initialised;

    private Routers() {
    }

    public static void map(String key, Class<? extends Activity> activity, MethodInvoker invoker, ExtraTypes extraTypes) {
        MAPPINGS.put(key, new Mapping(activity, invoker, extraTypes));
    }

    /** Starts the route's activity (or runs its invoker); false when no route matches. */
    public static boolean open(Context context, String url) {
        return open(context, url, -1);
    }

    /** As open, with startActivityForResult when the route is an activity. */
    public static boolean openForResult(Activity activity, String url, int requestCode) {
        return open(activity, url, requestCode);
    }

    /** The intent that opens the route's activity, or null when no activity route matches. */
    public static Intent resolve(Context context, String url) {
        Uri uri = Uri.parse(url);
        Mapping mapping = find(uri);
        if (mapping == null || mapping.activity == null) {
            return null;
        }
        Intent intent = new Intent(context, mapping.activity);
        intent.putExtras(mapping.extras(uri));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    private static boolean open(Context context, String url, int requestCode) {
        Uri uri = Uri.parse(url);
        Mapping mapping = find(uri);
        if (mapping == null) {
            return false;
        }
        if (mapping.activity == null) {
            if (mapping.invoker == null) {
                return false;
            }
            mapping.invoker.invoke(context, mapping.extras(uri));
            return true;
        }
        Intent intent = resolve(context, url);
        if (requestCode >= 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
        return true;
    }

    /**
     * Keys match only exactly, after trailing slashes are cut ("message/list/" finds
     * "message/list"); the real router also matches path segments written as ":name" placeholders
     * in a route and passes them on as extras, which this stub never does.
     */
    private static synchronized Mapping find(Uri uri) {
        if (!initialised) {
            initialised = true;
            RouterInit.init();
        }
        String host = uri.getHost() == null ? "" : uri.getHost();
        String path = uri.getPath() == null ? "" : uri.getPath();
        String key = host + path;
        while (key.endsWith("/")) {
            key = key.substring(0, key.length() - 1);
        }
        return MAPPINGS.get(key);
    }

    private static final class Mapping {
        final Class<? extends Activity> activity;
        final MethodInvoker invoker;
        final ExtraTypes extraTypes;

        Mapping(Class<? extends Activity> activity, MethodInvoker invoker, ExtraTypes extraTypes) {
            this.activity = activity;
            this.invoker = invoker;
            this.extraTypes = extraTypes;
        }

        Bundle extras(Uri uri) {
            Bundle bundle = new Bundle();
            for (String name : uri.getQueryParameterNames()) {
                String key = extraTypes == null ? name : extraTypes.transfer(name);
                bundle.putString(key, uri.getQueryParameter(name));
            }
            return bundle;
        }
    }
}
