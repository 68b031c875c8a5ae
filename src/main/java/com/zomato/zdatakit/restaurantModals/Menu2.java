/*
 * Describes one menu set parsed by Gson: its dates, flags, type, text, share url and the pages
 * that make up the menu. Pages arrive wrapped in PhotoUrls.PhotoWrapper objects, and getPages
 * unwraps them for callers.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Menu2 extends Shareable{
    @Expose
    @SerializedName("menu_set_id")
    String menuSetId = "";

    @Expose @SerializedName("start_date")
    String startDate = "";

    @Expose @SerializedName("end_date")
    String endDate = "";

    /**
     * Starts at 1, as isValid does, and keeps that value when the JSON has no such key.
     */
    @Expose @SerializedName("is_active")
    int isActive = 1;

    @Expose @SerializedName("date_added")
    String dateAdded =  "";

    @Expose @SerializedName("type")
    String type = "";

    @Expose @SerializedName("text")
    String text = "";

    private String unusedNote = "";

    @Expose @SerializedName("pages")
    ArrayList<PhotoUrls.PhotoWrapper> pages = new ArrayList<PhotoUrls.PhotoWrapper>();

    @Expose @SerializedName("is_valid")
    int isValid = 1;

    @Expose @SerializedName("friendly_start_date")
    String friendlyStartDate;

    @Expose @SerializedName("friendly_end_date")
    String friendlyEndDate;

    @Expose @SerializedName("share_url")
    String shareUrl = "";

    @Expose @SerializedName("impressions")
    String impressions = "";

    public String getMenuSetId() {
        return menuSetId;
    }

    public String getType(){
        return type;
    }


    public String getText(){
        return text;
    }

    /**
     * Builds a new list on each call, holding the result of wrapper.getPage() for every wrapper in
     * order. Three wrappers give three PhotoUrls entries. pages starts as an empty list, so a menu
     * with no pages returns an empty list.
     */
    public ArrayList<PhotoUrls> getPages() {
        ArrayList<PhotoUrls> pages2 = new ArrayList<PhotoUrls>();
        for (PhotoUrls.PhotoWrapper wrapper : pages) {
            pages2.add(wrapper.getPage());
        }
        return pages2;
    }

    public String getFriendlyStartDateText(){
        return friendlyStartDate;
    }

    public String getFriendlyEndDateText(){
        return friendlyEndDate;
    }
}
