package com.application.zomato.red.gold;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.NotificationCampaign;

import java.io.Serializable;

/**
 * The user's Gold status (the plan page's red_config, the red status call): whether the user is a
 * member, and the campaign a member is shown instead of the purchase.
 */
public class RedStatus implements Serializable {

    @SerializedName("is_user_red")
    @Expose
    private int isUserRed;

    @SerializedName("showcase")
    @Expose
    private NotificationCampaign showcase;

    public boolean isUserRed() {
        return isUserRed == 1;
    }

    public NotificationCampaign getShowcase() {
        return showcase;
    }

    public static class RedStatusWrapper implements Serializable {

        @SerializedName("response")
        @Expose
        private RedStatus response;

        public RedStatus getResponse() {
            return response;
        }
    }
}
