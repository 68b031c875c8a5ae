/*
 * Gson model of a friends reply: status and message strings, a display count string, a flag kept
 * as a string defaulting to "0", and the FriendsList itself. FriendsEnvelope unwraps it from a
 * "response" key. friends starts as an empty FriendsList, so getFriends is non-null unless the
 * response sets that key to null. status and message are null when absent.
 */
package com.application.zomato.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FriendsResponse implements Serializable {
    @SerializedName("status")
    @Expose
    String status;

    @SerializedName("message")
    @Expose
    String message;

    @SerializedName("friends_count_string")
    @Expose
    String friendsCountString = "";

    @SerializedName("post_to_facebook_flag")
    @Expose
    String postToFacebookFlag = "0";

    @SerializedName("friends")
    @Expose
    FriendsList friends = new FriendsList();

    public FriendsList getFriends() {
        return this.friends;
    }

    public String getMessage() {
        return this.message;
    }

    public String getStatus() {
        return this.status;
    }


    public static class FriendsEnvelope implements Serializable {
        @SerializedName("response")
        @Expose
        FriendsResponse response;

        public FriendsResponse getResponse() {
            return this.response;
        }
    }
}
