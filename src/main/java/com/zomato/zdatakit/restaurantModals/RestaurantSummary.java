/*
 * Plain snapshot of selected Restaurant2 fields, built once from a Restaurant2 and then read
 * through getters. It has no Gson annotations. Values are copied in the constructor, so later
 * changes to the source restaurant's primitive fields do not show here, while userRating holds
 * whatever Rating reference the source returned. Only name, locality and id can be changed
 * afterwards.
 */
package com.zomato.zdatakit.restaurantModals;

import android.support.annotation.NonNull;

import com.zomato.zdatakit.restaurant.Rating;

import java.io.Serializable;

public class RestaurantSummary implements Serializable {

    private String name;
    private String localityVerbose;
    private String locality;
    private String phone;
    private String thumbImage;
    private Rating userRating;
    private int cityId;
    private int id;
    private boolean tempClosed;
    private boolean permanentlyClosed;
    private boolean openingSoon;
    private boolean medioSupport;
    private boolean mezzoSupport;

    public RestaurantSummary(@NonNull Restaurant2 restaurant) {
        this.id = restaurant.getId();
        this.name = restaurant.getName();
        this.localityVerbose = restaurant.getLocalityVerbose();
        this.locality = restaurant.getLocality();
        this.openingSoon = restaurant.isOpeningSoon();
        this.tempClosed = restaurant.isTempClosedFlag();
        this.permanentlyClosed = restaurant.isPermanentlyClosedFlag();
        this.phone = restaurant.getPhone();
        this.mezzoSupport = restaurant.isMezzoSupport();
        this.medioSupport = restaurant.isMedioSupport();
        this.userRating = restaurant.getUserRating();
        this.cityId = restaurant.getCityId();
        this.thumbImage = restaurant.getThumbimage();
    }

    public String getName() {
        return name;
    }

    /**
     * Changes only this summary, not the Restaurant2 it came from.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getLocalityVerbose() {
        return localityVerbose;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public boolean isOpeningSoon() {
        return openingSoon;
    }

    public boolean isTempClosed() {
        return tempClosed;
    }

    public boolean isPermanentlyClosed() {
        return permanentlyClosed;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isMedioSupport() {
        return medioSupport;
    }

    public Rating getUserRating() {
        return userRating;
    }

    public int getCityId() {
        return cityId;
    }

    public boolean isMezzoSupport() {
        return mezzoSupport;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public int getId() {
        return id;
    }

    /**
     * Like setName, updates only this copy.
     */
    public void setId(int id) {
        this.id = id;
    }
}
