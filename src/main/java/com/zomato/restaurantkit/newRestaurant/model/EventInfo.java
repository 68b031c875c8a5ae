/*
 * Gson model for event information. Title, description and event phones default to "" so their
 * getters return empty text when keys are absent, while imgUrl stays null.
 */
package com.zomato.restaurantkit.newRestaurant.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EventInfo implements Serializable {
    @SerializedName("img_url")
    @Expose
    private String imgUrl;

    @SerializedName("title")
    @Expose
    private String title = "";

    @SerializedName("description")
    @Expose
    private String description = "";

    @SerializedName("event_phones")
    @Expose
    private String eventPhones = "";

    /**
     * A no-argument constructor lets Gson run the field initializers, which keeps the "" defaults
     * when keys are missing.
     */
    public EventInfo() {
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getEventPhones() {
        return eventPhones;
    }
}
