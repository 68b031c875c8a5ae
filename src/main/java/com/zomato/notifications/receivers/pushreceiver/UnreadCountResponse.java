package com.zomato.notifications.receivers.pushreceiver;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's count of unread in-app notifications (get_unread_notification_count.json).
 */
public class UnreadCountResponse {

    @SerializedName("count")
    @Expose
    private int count;

    public int getCount() {
        return count;
    }
}
