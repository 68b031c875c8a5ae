/*
 * Holds the emoji, title and subtitle of a popup that arrives nested inside TipStatusResponse.
 * Gson maps each field from its JSON key and leaves absent keys null.
 */
package com.library.zomato.ordering.crystal.network.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Popup {

    @SerializedName("emoji")
    @Expose
    private String mEmoji;
    @SerializedName("subtitle")
    @Expose
    private String mSubtitle;
    @SerializedName("title")
    @Expose
    private String mTitle;

    public String getEmoji() {
        return mEmoji;
    }

    public void setEmoji(String emoji) {
        mEmoji = emoji;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public void setSubtitle(String subtitle) {
        mSubtitle = subtitle;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

}
