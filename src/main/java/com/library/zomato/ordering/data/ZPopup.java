/*
 * Carries the texts, image and button link of one popup as Gson fills them from JSON. With no
 * setters and no constructor, the fields take values only from parsing, and a key missing from the
 * JSON leaves its getter returning null.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A popup the ordering home may show once ("popup"): its texts, image and the deep link of its button. */
public class ZPopup implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("button_text")
    private String buttonText;

    /**
     * Returned as the raw string; nothing here checks its form before a caller opens it.
     */
    @Expose
    @SerializedName("deeplink")
    private String deeplink;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImage() {
        return image;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getDeeplink() {
        return deeplink;
    }
}
