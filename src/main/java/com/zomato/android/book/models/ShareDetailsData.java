package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The texts a booking is shared with: one for social apps, one for the others, and the share
 * button's text.
 */
public class ShareDetailsData implements Serializable {

    @Expose
    @SerializedName("share_details_info")
    private String shareDetailsInfo;

    @Expose
    @SerializedName("share_details_info_for_social")
    private String shareDetailsInfoForSocial;

    @Expose
    @SerializedName("button_text")
    private String buttonText;

    public String getShareDetailsInfo() {
        return shareDetailsInfo;
    }

    public String getShareDetailsInfoForSocial() {
        return shareDetailsInfoForSocial;
    }

    public String getButtonText() {
        return buttonText;
    }
}
