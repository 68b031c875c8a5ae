/*
 * Gson-mapped group of photo pages with a type and label. The pages arrive wrapped, and
 * getPhotoEntries unwraps them.
 */
package com.zomato.restaurantkit.newRestaurant.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.PhotoUrls;

import java.io.Serializable;
import java.util.ArrayList;

public class PhotoSection implements Serializable {

    @SerializedName("type")
    @Expose
    String type = "";

    @SerializedName("label")
    @Expose
    String label = "";

    @SerializedName("pages")
    @Expose
    ArrayList<PhotoUrls.PhotoWrapper> pages = new ArrayList<>();

    public String getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Calls getPage on each wrapper in order into a new list; a wrapper with no page contributes
     * whatever getPage returns.
     */
    public ArrayList<PhotoUrls> getPhotoEntries() {
        ArrayList<PhotoUrls> photos = new ArrayList<>();
        for(PhotoUrls.PhotoWrapper photoWrapper : pages) {
            photos.add(photoWrapper.getPage());
        }
        return photos;
    }

    /**
     * Returns the mapped list itself, so changes to it alter this section.
     */
    public ArrayList<PhotoUrls.PhotoWrapper> getPages() {
        return pages;
    }
}
