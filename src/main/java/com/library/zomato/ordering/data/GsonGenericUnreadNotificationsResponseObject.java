/*
 * Parses the unread-notification count through its container, reusing the status and message of
 * GsonGenericResponseObject.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The count of unread ordering notifications: {"response": {"status", "message", "unread_count"}}. */
public class GsonGenericUnreadNotificationsResponseObject extends GsonGenericResponseObject implements Serializable {

    /** The server's {"response": ...} wrapper. */
    public static class GsonGenericUnreadNotificationsResponseObjectContainer implements Serializable {
        @Expose
        @SerializedName("response")
        private GsonGenericUnreadNotificationsResponseObject responseObject;

        public GsonGenericUnreadNotificationsResponseObject getResponseObject() {
            return responseObject;
        }
    }

    /**
     * This is a primitive int, so a missing key reads as 0, the same as having no unread
     * notifications. A number beyond int range makes Gson throw while parsing.
     */
    @Expose
    @SerializedName("unread_count")
    private int unreadCount;

    public int getUnreadCount() {
        return unreadCount;
    }
}
