/*
 * Gson model of a leaderboard: the current user, a points-required count, and ranked entries, each
 * wrapped in UserProfile.UserResponse. getLeaderboardUsers unwraps those entries into a new list
 * in response order. A null entry list gives an empty result.
 */
package com.application.zomato.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LeaderboardInfo implements Serializable {

    @SerializedName("user")
    @Expose
    UserProfile user;

    @SerializedName("points_required")
    @Expose
    int pointsRequired;

    @SerializedName("leaderboard")
    @Expose
    ArrayList<UserProfile.UserResponse> leaderboard = new ArrayList<UserProfile.UserResponse>();

    /**
     * Starts at 1, so a response without the key shows the board.
     */
    @SerializedName("show_leader_board")
    @Expose
    private int showLeaderBoard = 1;

    public ArrayList<UserProfile> getLeaderboardUsers() {
        ArrayList<UserProfile> users = new ArrayList<UserProfile>();

        if (leaderboard != null) {
            for (UserProfile.UserResponse wrapper : leaderboard) {
                users.add(wrapper.getUser());
            }
        }
        return users;
    }

    public UserProfile getUser() {
        return this.user;
    }

    public int getPointsRequired() {
        return this.pointsRequired;
    }

    public boolean isShowLeaderBoard() {      //0 -> Hide Leaderboard    1 -> Show Leaderboard
        // Any value other than 1, such as 2, also hides the board.
        return showLeaderBoard == 1;
    }
}
