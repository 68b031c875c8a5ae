/*
 * Holds a notification list and its counters as Gson reads them from JSON. The notifications are
 * stored as the wrapper objects the "notifications" array carries. The getter and setter convert
 * between those wrappers and plain Notification2 objects, so callers never handle the wrappers.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.notifications.Notification2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Model class for notification collection
 */
public class ZNotificationCollection implements Serializable {

    /**
     * Starts empty, so getNotificationsList returns an empty list when nothing was set or read.
     */
    @Expose
    @SerializedName("notifications")
    ArrayList<Notification2.NotificationWrapper> notificationsList = new ArrayList<>();

    @Expose
    @SerializedName("unread_count")
    int unreadCount;

    @Expose
    @SerializedName("more")
    int isMore;

    @Expose
    @SerializedName("unread_notifications")
    int unreadNotifications;

    /**
     * Builds a new list on each call by unwrapping each wrapper in order; changes to the result do
     * not alter the stored wrappers.
     */
    public ArrayList<Notification2> getNotificationsList() {
        ArrayList<Notification2> notifications = new ArrayList<>();
        for (Notification2.NotificationWrapper item: notificationsList) {
            notifications.add(item.getNotification());
        }

        return notifications;
    }

    /**
     * Replaces the stored list with one new wrapper per notification, keeping the order. A null
     * argument throws in the for-each loop.
     */
    public void setNotificationsList(ArrayList<Notification2> notifications) {
        this.notificationsList = new ArrayList<>();
        for (Notification2 item: notifications) {
            Notification2.NotificationWrapper notificationWrapper = new Notification2.NotificationWrapper();
            notificationWrapper.setNotification(item);
            this.notificationsList.add(notificationWrapper);
        }
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getIsMore() {
        return isMore;
    }

    public void setIsMore(int isMore) {
        this.isMore = isMore;
    }

    public int getUnreadNotifications() {
        return unreadNotifications;
    }

    public void setUnreadNotifications(int unreadNotifications) {
        this.unreadNotifications = unreadNotifications;
    }

}
