package com.library.zomato.zcardkit.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * How one card brand is recognised and checked: the number regex, the grouping format, the
 * allowed lengths, the CVV length, whether the Luhn check applies and whether an expiry is asked.
 */
public class CardTypeRules implements Serializable {

    @Expose
    @SerializedName("regex")
    private String regex;

    @Expose
    @SerializedName("format")
    private String format;

    @Expose
    @SerializedName("lengths")
    private List<Integer> lengths;

    @Expose
    @SerializedName("cvv_length")
    private int cvvLength;

    @Expose
    @SerializedName("luhn")
    private int luhn;

    @Expose
    @SerializedName("expiry")
    private int expiry;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    public String getRegex() {
        return regex;
    }

    public String getFormat() {
        return format;
    }

    public List<Integer> getLengths() {
        return lengths;
    }

    public int getCvvLength() {
        return cvvLength;
    }

    public boolean isLuhn() {
        return luhn == 1;
    }

    public int getExpiry() {
        return expiry;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
