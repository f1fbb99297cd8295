/*
 * Turns a push payload or a raw link into an activity start. routeFromPush takes the link field
 * from the JSON payload and hands it to routeLink. In debug mode routeLink builds a deep-link or
 * web intent from the link itself; otherwise it targets the launch route and carries the link as
 * an extra.
 */
package com.lorvario.dcloudnx.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.common.base.app.SessionStore;
import com.common.base.model.PushBean;
import com.lorvario.router.navigation.DeepLinkHelper;
import com.lorvario.router.navigation.RouterHelper;
import com.lorvario.router.navigation.WebNavigator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * 推送 link 路由：解析推送内容中的 link 并跳转
 */
public class PushLinkRouter {

    public static void routeFromPush(Context context, String pushValue) {
        // The link starts empty, so a blank payload, a parse failure or a missing link field still
        // routes with an empty link.
        String link = "";
        if (!TextUtils.isEmpty(pushValue)) {
            try {
                PushBean pushBean = new Gson().fromJson(pushValue, new TypeToken<PushBean>() {
                }.getType());
                if (pushBean != null) {
                    link = pushBean.link;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        routeLink(context, link);
    }

    public static void routeLink(Context context, String link) {
        Intent intent = null;
        if (SessionStore.getInstance().isDebugMode()) {
            if (!TextUtils.isEmpty(link)) {
                // The lite scheme is rewritten to the app scheme so both go through the same
                // deep-link parser.
                if (link.startsWith("samplelite://app.example")) {
                    link = link.replace("samplelite://app.example", "sampleapp://app.example");
                }
                if (link.startsWith("sampleapp://app.example")) {
                    intent = DeepLinkHelper.parseLinkIntent(context, Uri.parse(link));
                } else if (link.startsWith("http")) {
                    intent = WebNavigator.buildWebIntent(context, link);
                }
            }
        } else {
            intent = RouterHelper.resolveRouteIntent(context, "launch");
            // Outside debug mode the link is passed unchanged, under the extra name link.
            intent.putExtra("link", link);
        }
        if (intent != null) {
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK;
            // setFlags replaces any flags the intent already has.
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
