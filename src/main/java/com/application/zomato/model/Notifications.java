/*
 * Gson model of a page of notifications: wrapped Notification2 entries, a more count and a
 * mark-as-read flag. getNotifications unwraps the entries.
 */
package com.application.zomato.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.notifications.Notification2;

import java.util.ArrayList;

public class Notifications {

    @Expose(serialize = true)
    @SerializedName("notifications")
    ArrayList<Notification2.NotificationWrapper> notifications = new ArrayList<>();

    @Expose(serialize = true)
    @SerializedName("more")
    int more;

    @Expose(serialize = true)
    @SerializedName("allow_mark_as_read")
    int allowMarkAsRead;


    /**
     * Builds a new list on each call, so edits to the returned list leave the stored wrappers
     * unchanged.
     */
    public ArrayList<Notification2> getNotifications() {
        ArrayList<Notification2> itemContainer = new ArrayList<Notification2>();
        for (Notification2.NotificationWrapper wtc : notifications)
            itemContainer.add(wtc.getNotification());

        return itemContainer;
    }

    public int getMore() {
        return more;
    }

    public boolean isAllowMarkAsRead() {
        // Any nonzero value allows marking as read; for example, 2 gives true.
        return allowMarkAsRead == 0 ? false : true;
    }
}
