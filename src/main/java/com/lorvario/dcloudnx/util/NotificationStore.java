/*
 * Persists the notification list as one JSON string under a single key in a private preferences
 * file, so save replaces the whole list and load rebuilds it with Gson using a generic list type.
 */
package com.lorvario.dcloudnx.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.base.app.SessionStore;
import com.common.base.model.message.AllMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 从SharedPreferences中提供消息通知功能 #NOTIFICATION_SP
 */
public class NotificationStore {

    /**
     * 消息通知#sp的名字
     */
    private static final String PREFS_NAME = "NOTIFICATION_SP";

    /**
     * 消息通知的key
     */
    private static final String KEY_NOTIFICATIONS = "KEY_SP_NOTIFICATION";

    private static SharedPreferences prefs() {
        return SessionStore.getInstance().getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 使用SharedPreferences保存通知消息列表
     *
     * @param notifications 消息通知列表
     */
    public static void save(List<AllMessage> notifications) {
        // apply writes to disk asynchronously, while the in-memory preferences already hold the
        // new value for a load that follows.
        String json = new Gson().toJson(notifications);
        prefs().edit().putString(KEY_NOTIFICATIONS, json).apply();
    }

    /**
     * 使用SharedPreferences加载通知消息列表
     *
     * @return 消息通知列表
     */
    public static List<AllMessage> load() {
        String stringNotifications = prefs().getString(KEY_NOTIFICATIONS, null);
        // The TypeToken keeps AllMessage as the element type, so Gson returns typed entries; with
        // no stored value the JSON is null and so is the result.
        Type collectionType = new TypeToken<List<AllMessage>>() {
        }.getType();
        return new Gson().fromJson(stringNotifications, collectionType);
    }


}
