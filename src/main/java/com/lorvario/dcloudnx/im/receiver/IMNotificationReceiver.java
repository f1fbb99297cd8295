/*
 * Handles taps on RongCloud push notifications. Outside debug mode, a tap opens the app's "launch"
 * route with a deep link to the tapped conversation, built from the message's conversation type
 * and target id. The click handler then returns true to claim the tap. In debug mode, and for
 * every arriving notification, it returns false so the push library keeps its own handling.
 */
package com.lorvario.dcloudnx.im.receiver;

import android.content.Context;
import android.content.Intent;

import com.common.base.app.SessionStore;
import com.lorvario.router.navigation.DeepLinkHelper;
import com.lorvario.router.navigation.RouterHelper;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/**
 * 自定义通知 receiver
 */
public class IMNotificationReceiver extends PushMessageReceiver {

    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage pushNotificationMessage) {
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage pushNotificationMessage) {

        if (!SessionStore.getInstance().isDebugMode()) {
            String conversationType = pushNotificationMessage.getConversationType().getName();
            String targetId = pushNotificationMessage.getTargetId();
            String link = DeepLinkHelper.buildCloudLink("messagecenter/conversation");

            // Appended unencoded; for example, type "private" and target "42" add
            // "?conversationType=private&targetId=42" to the conversation link.
            String params = "?conversationType=" + conversationType + "&targetId=" + targetId;
            link += params;

            Intent intent = RouterHelper.resolveRouteIntent(context, "launch");
            intent.putExtra("link", link);
            // A receiver's Context is not an Activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }
        return false;
    }
}
