/*
 * Holds the support-chat row's title, subtitle and image, parsed from JSON by Gson and stored by
 * Room in chat_support_details with tabId as primary key. equals and hashCode both use exactly
 * these four fields. The inherited operation is ignored, so two sections that differ only in
 * operation compare equal.
 */
package com.library.zomato.ordering.crystal.v4.response;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.v4.util.ObjectsCompat;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The row that opens support chat about the order.
 */
@Entity(tableName = "chat_support_details")
public class ChatSupportDetails extends CrystalOperations {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("subtitle")
    private String subtitle;
    @Expose
    @SerializedName("image")
    private String image;
    /**
     * At most one row per tabId can be stored. The key has no Gson annotations, unlike the other
     * fields.
     */
    @PrimaryKey
    private Integer tabId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getTabId() {
        return tabId;
    }

    public void setTabId(Integer tabId) {
        this.tabId = tabId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ChatSupportDetails that = (ChatSupportDetails) o;
        // ObjectsCompat.equals treats two nulls as equal, so a section with no subtitle matches
        // another with no subtitle.
        return ObjectsCompat.equals(title, that.title)
                && ObjectsCompat.equals(subtitle, that.subtitle)
                && ObjectsCompat.equals(image, that.image)
                && ObjectsCompat.equals(tabId, that.tabId);
    }

    @Override
    public int hashCode() {
        return ObjectsCompat.hash(title, subtitle, image, tabId);
    }
}
