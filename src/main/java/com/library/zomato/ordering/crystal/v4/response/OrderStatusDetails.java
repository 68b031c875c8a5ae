/*
 * Holds one tab's order status section: header, headings, subtitles, icon, status text and a
 * CrystalTextButton, which Gson reads and Room stores in order_status_details keyed by tabId. Gson
 * parses the pubnub_channels and pubnub_types lists from JSON, but they are marked @Ignore, so
 * Room neither stores nor restores them and a row read back from the table has them null. equals
 * and hashCode also leave the two lists out, so two instances that differ only in channels or
 * types count as equal.
 */
package com.library.zomato.ordering.crystal.v4.response;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.v4.util.ObjectsCompat;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * The order status timeline entry, with the channels and message types that push its updates.
 */
@Entity(tableName = "order_status_details")
public class OrderStatusDetails extends CrystalOperations {
    @Expose
    @SerializedName("header")
    private String header;
    @Expose
    @SerializedName("sub_heading")
    private String subHeading;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("subtitle")
    private String subtitle;
    @Expose
    @SerializedName("subtitle2")
    private String subtitle2;
    /**
     * A boxed integer from the icon key. Nothing here maps it to a drawable or a range, and null
     * stays distinct from 0.
     */
    @Expose
    @SerializedName("icon")
    private Integer icon;
    @Expose
    @SerializedName("order_status_text")
    private String orderStatusText;
    @PrimaryKey
    private Integer tabId;
    @Expose
    @SerializedName("button")
    private CrystalTextButton button;
    /**
     * Room skips this column, so the list lives only on the instance Gson produced or that
     * setPubNubChannel filled.
     */
    @Ignore
    @Expose
    @SerializedName("pubnub_channels")
    private ArrayList<String> pubNubChannel;
    /**
     * The JSON pairs it with pubNubChannel, but nothing here checks one against the other; either
     * can be null or of any length.
     */
    @Ignore
    @Expose
    @SerializedName("pubnub_types")
    private ArrayList<String> pubNubType;

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getSubHeading() {
        return subHeading;
    }

    public void setSubHeading(String subHeading) {
        this.subHeading = subHeading;
    }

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

    public String getSubtitle2() {
        return subtitle2;
    }

    public void setSubtitle2(String subtitle2) {
        this.subtitle2 = subtitle2;
    }

    public Integer getIcon() {
        return icon;
    }

    public void setIcon(Integer icon) {
        this.icon = icon;
    }

    public String getOrderStatusText() {
        return orderStatusText;
    }

    public void setOrderStatusText(String orderStatusText) {
        this.orderStatusText = orderStatusText;
    }

    public Integer getTabId() {
        return tabId;
    }

    public void setTabId(Integer tabId) {
        this.tabId = tabId;
    }

    public CrystalTextButton getButton() {
        return button;
    }

    public void setButton(CrystalTextButton button) {
        this.button = button;
    }

    /**
     * Returns the stored list itself, so changes made through the result alter this instance.
     */
    public ArrayList<String> getPubNubChannel() {
        return pubNubChannel;
    }

    public void setPubNubChannel(ArrayList<String> pubNubChannel) {
        this.pubNubChannel = pubNubChannel;
    }

    public ArrayList<String> getPubNubType() {
        return pubNubType;
    }

    public void setPubNubType(ArrayList<String> pubNubType) {
        this.pubNubType = pubNubType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OrderStatusDetails that = (OrderStatusDetails) o;
        // Compares the nine stored fields but not the two @Ignore lists, which matches what Room
        // can restore.
        return ObjectsCompat.equals(header, that.header)
                && ObjectsCompat.equals(subHeading, that.subHeading)
                && ObjectsCompat.equals(title, that.title)
                && ObjectsCompat.equals(subtitle, that.subtitle)
                && ObjectsCompat.equals(subtitle2, that.subtitle2)
                && ObjectsCompat.equals(icon, that.icon)
                && ObjectsCompat.equals(orderStatusText, that.orderStatusText)
                && ObjectsCompat.equals(tabId, that.tabId)
                && ObjectsCompat.equals(button, that.button);
    }

    @Override
    public int hashCode() {
        return ObjectsCompat.hash(header, subHeading, title, subtitle, subtitle2, icon, orderStatusText, tabId, button);
    }
}
