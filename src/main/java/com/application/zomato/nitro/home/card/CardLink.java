/*
 * Gson-mapped, serializable value holding an icon URL, title, deeplink and subtitle, read from the
 * JSON keys icon, title, deeplink and sub_title. The fields are only filled by deserialization and
 * read through the getters.
 */
package com.application.zomato.nitro.home.card;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CardLink implements Serializable {

    @Expose
    @SerializedName("icon")
    private String iconUrl;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("deeplink")
    private String deeplink;
    @Expose
    @SerializedName("sub_title")
    private String subtitle;

    public String getTitle() {
        return title;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
