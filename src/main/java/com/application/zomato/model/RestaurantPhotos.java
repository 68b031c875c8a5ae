/*
 * Gson model of photo counts and a list of photo items. It declares no getters.
 */
package com.application.zomato.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.Photo;

import java.io.Serializable;
import java.util.ArrayList;

public class RestaurantPhotos implements Serializable {


    @Expose(serialize = true)
    @SerializedName("photos_count")
    int photosCount = 0;

    @Expose(serialize = true)
    @SerializedName("restaurant_photos_count")
    int restaurantPhotosCount = 0;

    @Expose(serialize = true)
    @SerializedName("photos")
    ArrayList<Photo.PhotoItem> photos = new ArrayList<>();

    /**
     * Field initializers run before this body, so photos ends up null in place of the empty list.
     * If Gson builds the object with this constructor and the JSON has no photos key, photos stays
     * null.
     */
    public RestaurantPhotos() {
        photosCount = 0;
        this.photos = null;
    }
}
