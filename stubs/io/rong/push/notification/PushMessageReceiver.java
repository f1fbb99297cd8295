package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for Rong Cloud Push's PushMessageReceiver: hands an arrived or clicked notification
 * broadcast (its PushNotificationMessage in the "message" extra) to the app's subclass. Push needs
 * the Rong server, so nothing here sends one.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_MESSAGE_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_MESSAGE_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";

    @Override
    public void onReceive(Context context, Intent intent) {
        Object extra = intent.getSerializableExtra("message");
        if (!(extra instanceof PushNotificationMessage)) {
            return;
        }
        PushNotificationMessage message = (PushNotificationMessage) extra;
        if (ACTION_MESSAGE_ARRIVED.equals(intent.getAction())) {
            onNotificationMessageArrived(context, message);
        } else if (ACTION_MESSAGE_CLICKED.equals(intent.getAction())) {
            onNotificationMessageClicked(context, message);
        }
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushNotificationMessage message);
}
