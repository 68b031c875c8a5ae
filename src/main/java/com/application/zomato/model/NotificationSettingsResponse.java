/*
 * Gson model of notification settings, nested as response, then settings, then one Email block and
 * one Device block, each holding integer flags under upper-case keys. The outer class flattens
 * this into per-flag getters and setters that walk response.settings.email or
 * response.settings.device. Reads and writes therefore go straight to the shared nested objects.
 * Every level starts as a default object, so a new instance, or a response missing a block,
 * answers with zeros.
 */
package com.application.zomato.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationSettingsResponse implements Serializable {

    @SerializedName("response")
    @Expose
    SettingsResponseBody response = new SettingsResponseBody();


    /**
     * Walks three levels, so it relies on response, settings and email being non-null. The default
     * objects guarantee this unless the response sets one of them to null.
     */
    public int getEmailWeeklyNewsletter() {
        return response.settings.email.weeklyNewsletter;
    }

    public void setEmailWeeklyNewsletter(int flag) {
        // Writes into the nested object itself, so serializing this instance afterwards emits the
        // new value under "WEEKLY_NEWSLETTER".
        response.settings.email.weeklyNewsletter = flag;
    }

    public int getEmailReviewActivity() {
        return response.settings.email.reviewActivity;
    }

    public void setEmailReviewActivity(int flag) {
        response.settings.email.reviewActivity = flag;
    }

    public int getEmailPhotoActivity() {
        return response.settings.email.photoActivity;
    }

    public void setEmailPhotoActivity(int flag) {
        response.settings.email.photoActivity = flag;
    }

    public int getEmailUserFollow() {
        return response.settings.email.userFollow;
    }

    public void setEmailUserFollow(int flag) {
        response.settings.email.userFollow = flag;
    }

    public int getEmailFriendJoined() {
        return response.settings.email.friendJoined;
    }

    public void setEmailFriendJoined(int flag) {
        response.settings.email.friendJoined = flag;
    }

    public int getEmailZomatoUpdates() {
        return response.settings.email.zomatoUpdates;
    }

    public int getEmailActivityActivity() {
        return response.settings.email.activityActivity;
    }

    public void setEmailZomatoUpdates(int flag) {
        response.settings.email.zomatoUpdates = flag;
    }

    public void setEmailActivityActivity(int flag) {
        response.settings.email.activityActivity = flag;
    }


    /**
     * Device accessors mirror the email ones but read the "Device" block. The device
     * weeklyNewsletter flag is parsed, but no accessor here reads it.
     */
    public int getDeviceReviewActivity() {
        return response.settings.device.reviewActivity;
    }

    public void setDeviceReviewActivity(int flag) {
        response.settings.device.reviewActivity = flag;
    }

    public int getDevicePhotoActivity() {
        return response.settings.device.photoActivity;
    }

    public void setDevicePhotoActivity(int flag) {
        response.settings.device.photoActivity = flag;
    }

    public int getDeviceUserFollow() {
        return response.settings.device.userFollow;
    }

    public void setDeviceUserFollow(int flag) {
        response.settings.device.userFollow = flag;
    }

    public int getDeviceFriendJoined() {
        return response.settings.device.friendJoined;
    }

    public void setDeviceFriendJoined(int flag) {
        response.settings.device.friendJoined = flag;
    }

    public int getDeviceZomatoUpdates() {
        return response.settings.device.zomatoUpdates;
    }

    public void setDeviceZomatoUpdates(int flag) {
        response.settings.device.zomatoUpdates = flag;
    }

    public int getDeviceActivityActivity() {
        return response.settings.device.activityActivity;
    }

    public void setDeviceActivityActivity(int flag) {
        response.settings.device.activityActivity = flag;
    }


    public String getStatus() {
        // Returns "" when the response has no status, because of the body's default.
        return response.status;
    }


    /**
     * Middle level: status and message sit beside the settings bundle. message is parsed but has
     * no accessor in the outer class.
     */
    public static class SettingsResponseBody implements Serializable {
        @SerializedName("status")
        @Expose
        String status = "";

        @SerializedName("message")
        @Expose
        String message = "";

        @SerializedName("settings")
        @Expose
        SettingsBundle settings = new SettingsBundle();

    }

    /**
     * The keys "Email" and "Device" are capitalized and must match the JSON exactly, or Gson
     * leaves the default blocks in place.
     */
    public static class SettingsBundle implements Serializable {

        @SerializedName("Email")
        @Expose
        EmailNotificationSettings email = new EmailNotificationSettings();

        @SerializedName("Device")
        @Expose
        DeviceNotificationSettings device = new DeviceNotificationSettings();

    }

    /**
     * Flags are stored exactly as received; nothing here limits them to 0 or 1.
     */
    public static class EmailNotificationSettings implements Serializable {

        @SerializedName("REVIEW_ACTIVITY")
        @Expose
        int reviewActivity = 0;

        @SerializedName("PHOTO_ACTIVITY")
        @Expose
        int photoActivity = 0;

        @SerializedName("USER_FOLLOW")
        @Expose
        int userFollow = 0;

        @SerializedName("FRIEND_JOINED")
        @Expose
        int friendJoined;

        @SerializedName("ZOMATO_UPDATES")
        @Expose
        int zomatoUpdates = 0;

        @SerializedName("ACTIVITY_ACTIVITY")
        @Expose
        int activityActivity = 0;

        @SerializedName("WEEKLY_NEWSLETTER")
        @Expose
        int weeklyNewsletter = 0;

    }

    /**
     * Carries the same seven keys as the email block, parsed independently of it.
     */
    public static class DeviceNotificationSettings implements Serializable {

        @SerializedName("REVIEW_ACTIVITY")
        @Expose
        int reviewActivity = 0;

        @SerializedName("PHOTO_ACTIVITY")
        @Expose
        int photoActivity = 0;

        @SerializedName("USER_FOLLOW")
        @Expose
        int userFollow = 0;

        @SerializedName("FRIEND_JOINED")
        @Expose
        int friendJoined = 0;

        @SerializedName("ZOMATO_UPDATES")
        @Expose
        int zomatoUpdates = 0;

        @SerializedName("ACTIVITY_ACTIVITY")
        @Expose
        int activityActivity = 0;

        @SerializedName("WEEKLY_NEWSLETTER")
        @Expose
        int weeklyNewsletter = 0;


    }

}
