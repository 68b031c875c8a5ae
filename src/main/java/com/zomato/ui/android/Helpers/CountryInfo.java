package com.zomato.ui.android.Helpers;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One country of the country list: id, name, flag image URL and ISD code (a bare number, no plus
 * sign). The response carries no flag image, so getFlagDrawable is null; screens load getFlagUrl.
 */
public class CountryInfo implements Serializable {

    @SerializedName("country_id")
    @Expose
    private int countryId;

    @SerializedName("country_name")
    @Expose
    private String countryName;

    @SerializedName("country_flag_url")
    @Expose
    private String flagUrl;

    @SerializedName("country_isd_code")
    @Expose
    private int isdCode;

    private transient Drawable flagDrawable;

    public int getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getFlagUrl() {
        return flagUrl;
    }

    public int getIsdCode() {
        return isdCode;
    }

    public Drawable getFlagDrawable() {
        return flagDrawable;
    }
}
