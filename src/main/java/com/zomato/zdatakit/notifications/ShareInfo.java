/*
 * Gson model of share data. The title and description getters turn HTML into plain text through
 * Html.fromHtml, treating null as empty, while the short URL is returned raw and can be null.
 */
package com.zomato.zdatakit.notifications;

import android.text.Html;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShareInfo implements Serializable {
    @Expose
    @SerializedName("title")
    String title;

    @Expose
    @SerializedName("description")
    String description;

    @Expose
    @SerializedName("web_short_url")
    String webShortUrl;

    public String getTitle() {
        return String.valueOf(Html.fromHtml(title == null ? "" : title));
    }

    public String getDescription() {
        return String.valueOf(Html.fromHtml(description == null ? "" : description));
    }

    public String getWebShortUrl() {
        return webShortUrl;
    }
}
