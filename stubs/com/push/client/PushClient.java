package com.push.client;

import android.content.Context;

/**
 * Stand-in for the in-house push client, whose push server isn't here: messages handed to send
 * go nowhere, and a tapped notification's payload (notificationClicked, where the device hands it
 * over) goes to the app's click listener.
 */
public class PushClient {
    /** What the app does with a tapped notification: its context and the push payload (JSON). */
    public interface NotificationClickListener {
        void onNotificationClicked(Context context, String payload);
    }

    private NotificationClickListener clickListener;

    public void setNotificationClickListener(NotificationClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /** The user tapped a notification of this client: its payload goes to the app's listener. */
    public void notificationClicked(Context context, String payload) {
        if (clickListener != null) {
            clickListener.onNotificationClicked(context, payload);
        }
    }

    public void send(Object message) {
    }
}
