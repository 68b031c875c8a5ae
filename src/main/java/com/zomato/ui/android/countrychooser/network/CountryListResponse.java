package com.zomato.ui.android.countrychooser.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.android.Helpers.CountryInfo;

import java.util.List;

/**
 * The country list answer: a status ("success" when it holds countries) and the countries.
 */
public class CountryListResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("countries")
    @Expose
    private List<CountryInfo> countries;

    public String getStatus() {
        return status;
    }

    public List<CountryInfo> getCountries() {
        return countries;
    }
}
