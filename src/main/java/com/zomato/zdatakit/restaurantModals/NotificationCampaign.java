/*
 * Gson model of a notification campaign's display text, image, button, destination and action.
 * Every field except blockTime has an initialiser ("" or 0), so keys absent from the JSON read
 * back as empty rather than null. blockTime falls to the int default 0. No setters exist; values
 * come only from parsing.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationCampaign implements Serializable{
    @Expose
    @SerializedName("campaign_id")
    int campaignId=0;
    @Expose
    @SerializedName("title_text")
    String titleText="";
    @Expose
    @SerializedName("body_text")
    String bodyText="";
    @Expose
    @SerializedName("image_url")
    String imageUrl="";
    @Expose
    @SerializedName("action_button_text")
    String actionButtonText="";
    @Expose
    @SerializedName("destination")
    String destination="";
    /**
     * Has no getter, so only same-package code reads it.
     */
    @Expose
    @SerializedName("action")
    String action="";
    /**
     * Kept as the raw int from the JSON; getCampaignPresent returns it unchanged rather than as a
     * boolean, so callers compare the value themselves.
     */
    @Expose
    @SerializedName("is_campaign_present")
    int isCampaignPresent=0;
    @Expose
    @SerializedName("action_button_color")
    String actionButtonColor="";
    @Expose
    @SerializedName("url")
    String url="";

    @Expose
    @SerializedName("block_time")
    int blockTime;

    public String getUrl()
    {
        return this.url;
    }
    public int getCampaignId()
    {
        return this.campaignId;
    }
    public String getTitleText()
    {
        return this.titleText;
    }
    public String getBodyText()
    {
        return this.bodyText;
    }
    public String getImageUrl()
    {
        return this.imageUrl;
    }
    public String getActionButtonText()
    {
        return this.actionButtonText;
    }
    public String getDestination()
    {
        return this.destination;
    }
    public int getCampaignPresent()
    {
        return this.isCampaignPresent;
    }
    public String getActionButtonColor()
    {
        return this.actionButtonColor;
    }
    public int getBlockTime() {
        return blockTime;
    }

}
