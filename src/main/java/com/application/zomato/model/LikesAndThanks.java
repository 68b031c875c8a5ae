/*
 * Gson model of thanks and likes counts plus the users behind them, unwrapped from their JSON
 * wrappers on request.
 */
package com.application.zomato.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurant.User2;

import java.io.Serializable;
import java.util.ArrayList;

public class LikesAndThanks implements Serializable {

    @Expose
    @SerializedName("thanks_count")
    int thanksCount = 0;
    @Expose
    @SerializedName("likes_count")
    int likesCount = 0;
    @Expose
    @SerializedName("users")
    ArrayList<User2.UserWrapper> users = new ArrayList<>();

    int extraCount = 0;

    public ArrayList<User2> getUsers() {
        ArrayList<User2> list = new ArrayList<>();
        // A users value sent as null yields an empty list rather than null; otherwise each call
        // builds a new list.
        if (users == null) {
            return list;
        }
        for (User2.UserWrapper uw : users) {
            list.add(uw.getUser());
        }
        return list;
    }

    public int getMaxCount() {
        // Returns the larger of the two counts, e.g. 5 thanks and 8 likes gives 8; a tie returns
        // likesCount, which is the same value.
        return thanksCount > likesCount ? thanksCount : likesCount;
    }
}
