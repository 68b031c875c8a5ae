/*
 * Holds one notification as Gson maps it from JSON, with nested Subject data and a list of wrapped
 * restaurant reviews. Every field starts as an empty string, zero or an empty list. The integer
 * unread, unseen and following values are read as booleans by their accessors. Fields without
 * @Expose are ignored when Gson is built with excludeFieldsWithoutExposeAnnotation.
 */
package com.zomato.zdatakit.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.resources.StringUtils;
import com.zomato.zdatakit.restaurantModals.RestaurantReview;

import java.io.Serializable;
import java.util.ArrayList;

public class Notification2 implements Serializable {

    @Expose
    @SerializedName("title")
    String title = "";

    @Expose
    @SerializedName("group_id")
    String groupId = "";

    @Expose
    @SerializedName("time")
    String time = "";

    @Expose
    @SerializedName("action")
    String action = "";

    @Expose
    @SerializedName("objects_count")
    int objectsCount = 0;

    /**
     * Each entry wraps one review; getRestaurants unwraps them.
     */
    @Expose
    @SerializedName("objects")
    ArrayList<RestaurantReview.ReviewWrapper> restaurants = new ArrayList<>();

    @Expose
    @SerializedName("summary")
    String summary = "";

    @Expose
    @SerializedName("unread")
    int unread = 0;

    /**
     * Defaults to 1, so a notification counts as unseen unless the JSON says otherwise. isUnseen
     * treats any nonzero value as unseen, while isUnread needs exactly 1.
     */
    @Expose
    @SerializedName("unseen")
    int unseen = 1;

    int flags = 0;

    String tag = "";
    String subtitle = "";
    String icon = "";
    String badge = "";

    @Expose
    @SerializedName("template")
    String template = "";

    String footer = "";

    @Expose
    @SerializedName("action_buttons")
    ArrayList<Object> actionButtons = new ArrayList<>();

    @Expose
    @SerializedName("target")
    String target = "";

    boolean autoOpen = false;

    public void setAutoOpen(boolean autoOpen) {
        this.autoOpen = autoOpen;
    }

    public String getTarget() {
        return target;
    }

    /**
     * A null argument is ignored and the current value is kept; setGroupId does the same.
     */
    public void setTarget(String target) {
        if (target != null) {
            this.target = target;
        }
    }

    String url = "";

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Expose
    @SerializedName("subject")
    Subject subject = new Subject();

    String trackingId = "";

    public boolean isFollowing() {
        return subject.following == 1;
    }

    public void setFollowing(boolean following) {
        this.subject.following = following ? 1 : 0;
    }

    public boolean isUnread() {
        return unread == 1;
    }

    public void setUnread(boolean unread) {
        this.unread = unread ? 1 : 0;
    }

    /**
     * The blank check uses the trimmed action but the matching does not, so the action must equal
     * one of the four codes exactly, case and spaces included; " WFAB" gives false.
     */
    public boolean isSystemNotification() {
        return getAction() != null && getAction().trim().length() > 0 && (getAction().equals("ADMIN_NOTIF")
                || getAction().equals("BOOKING_ALERT")
                || getAction().equals("WFAB")
                || getAction().equals("FoodieLevelUp"));
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getSubjectId() {
        return subject.id;
    }

    public String getSubjectThumb() {
        return subject.thumb;
    }

    public void setSubjectThumb(String thumb) {
        this.subject.thumb = thumb;
    }

    /**
     * Builds a new list on every call, so adding to or removing from it leaves the stored wrappers
     * unchanged.
     */
    public ArrayList<RestaurantReview> getRestaurants() {
        ArrayList<RestaurantReview> list = new ArrayList<>();
        for (RestaurantReview.ReviewWrapper reviewWrapper : restaurants) {
            list.add(reviewWrapper.getReview());
        }
        return list;
    }

    /**
     * A null or empty summary falls back to the raw template, which may itself be empty.
     */
    public String getDisplayText() {
        if (summary != null && !summary.isEmpty()) {
            return StringUtils.htmlToText(summary);
        } else {
            return template;
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        if (groupId != null) {
            this.groupId = groupId;
        }
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public boolean isUnseen() {
        return unseen != 0;
    }

    /**
     * Gson fills following from the integer "is_following", and isFollowing counts only 1 as true.
     */
    public static class Subject implements Serializable {
        @Expose
        @SerializedName("id")
        String id = "";

        @Expose
        @SerializedName("name")
        String name = "";

        @Expose
        @SerializedName("user_type")
        String userType = "";

        @Expose
        @SerializedName("type")
        String type = "";
        @Expose
        @SerializedName("thumb")
        String thumb = "";

        @Expose
        @SerializedName("is_following")
        int following;
    }

    /**
     * Matches JSON in which the notification sits under a "notification" key.
     */
    public static class NotificationWrapper implements Serializable {

        @Expose
        @SerializedName("notification")
        Notification2 notification;

        public Notification2 getNotification() {
            return notification;
        }

        public void setNotification(Notification2 notification) {
            this.notification = notification;
        }
    }
}
