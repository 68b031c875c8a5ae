/*
 * Gson model for an image's moderation state. Field defaults stay in place when the JSON omits a
 * key, and is_being_moderated is held as an int.
 */
package com.application.zomato.restaurant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModerationImage implements Serializable {

    @Expose
    @SerializedName("is_being_moderated")
    int isBeingModerated = 0;

    @Expose
    @SerializedName("moderation_image")
    String moderationImage = "";

    @Expose
    @SerializedName("image_height")
    int imageHeight = 0;

    @Expose
    @SerializedName("image_width")
    int imageWidth = 0;
}
