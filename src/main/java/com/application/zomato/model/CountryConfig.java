/*
 * Gson model of per-country settings: integer flags, names, currency text, coordinates kept as
 * strings, and a few labels. Defaults come from two places, the field initializers and the
 * constructor. Gson builds the object through the no-argument constructor, so any key missing from
 * the response keeps these defaults rather than Java's zero or null. Only getId is exposed here.
 */
package com.application.zomato.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CountryConfig implements Serializable {

    @SerializedName("use_numeric_cft")
    @Expose
    int useNumericCft = 0;

    @SerializedName("filter_chains")
    @Expose
    int filterChains = 0;

    @SerializedName("has_daily_menus")
    @Expose
    int hasDailyMenus = 0;

    @SerializedName("open_tab_support")
    @Expose
    int openTabSupport = 0;

    @SerializedName("id")
    @Expose
    int id = 0;

    @SerializedName("name")
    @Expose
    String name = "";

    /**
     * Falls back to 1 when the key is absent, next to the countryName and currency fallbacks
     * below, so an empty response still describes one concrete country.
     */
    @SerializedName("country_id")
    @Expose
    int countryId = 1;

    @SerializedName("has_red")
    @Expose
    int hasRed = 0;

    @SerializedName("country_name")
    @Expose
    String countryName = "India";

    @SerializedName("currency")
    @Expose
    String currency = "Rs.";

    /**
     * Latitude and longitude are strings, not numbers; "0" is what a response without them leaves.
     */
    @SerializedName("latitude")
    @Expose
    String latitude = "0";

    @SerializedName("longitude")
    @Expose
    String longitude = "0";

    @SerializedName("use_miles")
    @Expose
    int useMiles = 0;

    @SerializedName("has_pyd")
    @Expose
    int hasPyd = 0;

    @SerializedName("has_uber")
    @Expose
    int hasUber = 0;

    @SerializedName("has_nye_events")
    @Expose
    int hasNyeEvents = 0;

    @SerializedName("cft_ranges")
    @Expose
    String cftRanges;

    @SerializedName("has_table_booking")
    @Expose
    int hasTableBooking;

    @SerializedName("show_table_booking")
    @Expose
    int showTableBooking;


    @SerializedName("currency_affix")
    @Expose
    String currencyAffix;

    @SerializedName("online_ordering_support")
    @Expose
    int onlineOrderingSupport;

    @SerializedName("is_state")
    @Expose
    int isState;

    @SerializedName("state_id")
    @Expose
    int stateId;

    @SerializedName("state_name")
    @Expose
    String stateName;

    @SerializedName("state_code")
    @Expose
    String stateCode;

    @SerializedName("has_collections")
    @Expose
    int hasCollections;

    @SerializedName("hero_image")
    @Expose
    String heroImage;

    @SerializedName("has_new_ad_format")
    @Expose
    int hasNewAdFormat;

    @SerializedName("has_table_finder")
    @Expose
    int hasTableFinder;

    @SerializedName("add_button_order_text")
    @Expose
    String addButtonOrderText;

    @SerializedName("show_leader_board")
    @Expose
    private int showLeaderBoard;


    /**
     * Runs after the field initializers, so its values win for any field set in both places. Most
     * flags end at 0. hasCollections and showLeaderBoard start at 1 instead, and stay 1 unless the
     * response sends another value.
     */
    public CountryConfig() {
        useMiles = 0;
        useNumericCft = 0;
        cftRanges = "";
        filterChains = 0;
        hasTableBooking = 0;
        showTableBooking = 0;
        hasDailyMenus = 0;
        // Defaults to the string "prefix" when the response omits the key.
        currencyAffix = "prefix";
        openTabSupport = 0;
        onlineOrderingSupport = 0;
        isState = 0;
        stateId = 0;
        stateName = "";
        stateCode = "";
        hasCollections = 1;
        heroImage = "";
        hasNewAdFormat = 0;
        hasTableFinder = 0;
        addButtonOrderText = "";
        showLeaderBoard = 1;
    }

    /**
     * Returns id, not countryId; they are separate keys and fall back to 0 and 1 respectively.
     */
    public int getId() {
        return id;
    }
}
