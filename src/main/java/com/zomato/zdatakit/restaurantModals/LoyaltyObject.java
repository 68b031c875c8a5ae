/*
 * Gson maps top_image to a plain string and the nested top_text object to TopTextObject, and
 * either is null when the server leaves it out.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The loyalty (stamp card) strip of a restaurant: its top image and top text with the text colour.
 */
public class LoyaltyObject implements Serializable {
    @Expose
    @SerializedName("top_image")
    private String topImage;

    @Expose
    @SerializedName("top_text")
    private TopTextObject topTextObject;

    public String getTopImage() {
        return topImage;
    }

    public TopTextObject getTopTextObject() {
        return topTextObject;
    }

    /**
     * Static and Serializable, so it needs no outer instance and is written along with its
     * LoyaltyObject when that is serialised.
     */
    public static class TopTextObject implements Serializable {
        @Expose
        @SerializedName("text")
        private String text;

        @Expose
        @SerializedName("text_color")
        private String textColor;

        public String getText() {
            return text;
        }

        public String getTextColor() {
            return textColor;
        }
    }
}
