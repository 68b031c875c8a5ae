/*
 * Holds one status step of an order as parsed from status_data: a title, a subtitle, an integer
 * state, an action title with its deeplink, and footer text. Instances come from Gson, from the
 * public constructor or CrystalObjectBuilder, or from a Parcel through the protected constructor.
 */
package com.library.zomato.ordering.crystal.repository;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CrystalObject implements Serializable {

    @Expose
    @SerializedName("title")
    String title;
    @Expose
    @SerializedName("sub_title")
    String subtitle;
    /**
     * OrderState lists the values 0 to 4, but this field accepts any int.
     */
    @Expose
    @SerializedName("state")
    int state;
    @Expose
    @SerializedName("action_title")
    String actionTitle;
    @Expose
    @SerializedName("deeplink")
    String deeplink;
    @Expose
    @SerializedName("footer_text")
    String footerText;

    /**
     * footerText is not a parameter, so it stays null unless a setter or Gson fills it.
     */
    public CrystalObject(String title, String subtitle, int state, String actionTitle, String deeplink) {
        this.title = title;
        this.subtitle = subtitle;
        this.state = state;
        this.actionTitle = actionTitle;
        this.deeplink = deeplink;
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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getActionTitle() {
        return actionTitle;
    }

    public void setActionTitle(String actionTitle) {
        this.actionTitle = actionTitle;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public String getFooterText() {
        return footerText;
    }

    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    public interface OrderState {
        int DEFAULT = 0;
        int DONE = 1;
        int PENDING = 2;
        int ERROR = 3;
        int FAILED = 4;
    }

    /**
     * Reads title, subtitle, state, action title and deeplink in this fixed order, so whatever
     * wrote the Parcel must have written them in the same order. footerText is not read and stays
     * null.
     */
    protected CrystalObject(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        state = in.readInt();
        actionTitle = in.readString();
        deeplink = in.readString();
    }

}
