/*
 * Holds a management reply to a review: a friendly time label, the replying user and the comment
 * text. It is built either by Gson or by the constructor from a name, text and id. getUserName and
 * getUserId read through the user object, so they need user to be non-null.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.resources.StringUtils;
import com.zomato.zdatakit.restaurant.User2;

import java.io.Serializable;

/**
 * Management review comment model
 * 
 * 
 */
public class ManagementComment implements Serializable {

    @Expose @SerializedName("friendly_time")
	  String friendlyTime;

    @Expose @SerializedName("user")
	  User2 user = new User2();

    @Expose @SerializedName("text")
	  String text;

    /**
     * Fills the default User2 created at field initialisation, so this constructor must run before
     * anything replaces user through setUser.
     */
    public ManagementComment(String userName, String comment, int id) {
        user.setName(userName);
        user.setId(id);
        this.text = comment;
    }

    public String getUserName() {
        return user.get_name();
    }

    public String getText() {
        // Converts the stored HTML to plain text on every call; the raw text itself is never
        // returned.
        return StringUtils.htmlToText(text);
    }

    public int getUserId() {
        return user.getId();
    }

    public void setUser(User2 user) {
        this.user = user;
    }

    public User2 getUser() {
        return user;
    }

    public String getFriendlyTime() {
        return friendlyTime;
    }

    /**
     * Envelope for the "management_comment" key in a response.
     */
    public static class ManagementCommentWrapper implements Serializable {

    	@Expose @SerializedName("management_comment")
    	  ManagementComment comment;

        public ManagementComment getComment() {
            return comment;
        }

        public void setComment(ManagementComment managementComment) {
            this.comment = managementComment;
        }
    }
 
}
