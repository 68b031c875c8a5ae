/*
 * Gson model of the notifications payload. Each array element is a wrapper, and getNotifications
 * unwraps them into a plain list.
 */
package com.application.zomato.user.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.notifications.Notification2;

import java.util.ArrayList;

/**
 * The user's in-app notifications (notifications.json), each in its wrapper.
 */
public class NotificationsResponse {

    @Expose
    @SerializedName("notifications")
    private ArrayList<Notification2.NotificationWrapper> notifications;

    public ArrayList<Notification2> getNotifications() {
        ArrayList<Notification2> list = new ArrayList<>();
        // A payload without the array gives an empty list, never null, and NotificationActivity
        // relies on that.
        if (notifications != null) {
            for (Notification2.NotificationWrapper wrapper : notifications) {
                list.add(wrapper.getNotification());
            }
        }
        return list;
    }
}
