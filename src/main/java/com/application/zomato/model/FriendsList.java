/*
 * Gson model that splits a user's contacts into three UserProfile lists: not followed, followed
 * and not signed up. Each list starts empty, so a missing key yields an empty list. Only the
 * not-following list has a getter.
 */
package com.application.zomato.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FriendsList implements Serializable {
    @SerializedName("not_following")
    @Expose
    ArrayList<UserProfile> notFollowing = new ArrayList<UserProfile>();

    @SerializedName("following")
    @Expose
    ArrayList<UserProfile> following = new ArrayList<UserProfile>();

    @SerializedName("not_signed_up")
    @Expose
    ArrayList<UserProfile> notSignedUp = new ArrayList<UserProfile>();

    public ArrayList<UserProfile> getNotFollowing() {
        return this.notFollowing;
    }
}
