package com.library.zomato.ordering.notifications;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Removes an order notification when its time is up: ZPushNotificationGenerator sets an alarm
 * with the notification id as the "type" extra (ONLINE_ORDERING_NOTIFICATION_ID for order updates).
 */
public class NotificationCancelBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !intent.hasExtra("type")) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(intent.getIntExtra("type", ZPushNotificationGenerator.ONLINE_ORDERING_NOTIFICATION_ID));
        }
    }
}
