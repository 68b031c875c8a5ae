/*
 * Holds the user who gave a like, read from "user"; LikeWrapper unwraps one like from the "like"
 * key and lets callers replace it.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurant.User2;

import java.io.Serializable;

public class Like implements Serializable {

    @Expose
    @SerializedName("user")
    User2 user;

    public User2 getUser() {
        return user;
    }

    public static class LikeWrapper implements Serializable {
        @Expose
        @SerializedName("like")
        Like like;

        public Like getLike() {
            return like;
        }

        public void setLike(Like like) {
            this.like = like;
        }
    }
}
