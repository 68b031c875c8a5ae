/*
 * Describes one photo album: its name, category id, total photo count and the album's photos
 * wrapped as PhotoItem objects. getPhotoList unwraps these wrappers into a plain list for callers.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.resources.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class PhotoAlbum implements Serializable {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("category_id")
    private String categoryId;

    @Expose
    @SerializedName("total_photo_count")
    private int totalPhotoCount;

    @Expose
    @SerializedName("photos")
    private ArrayList<Photo.PhotoItem> photos = null;

    public String getName() {
        return name;
    }

    public String getCategoryId() {
        return categoryId;
    }

    /**
     * Taken from the server as is. It is not derived from the size of photos.
     */
    public int getTotalPhotoCount() {
        return totalPhotoCount;
    }

    public ArrayList<Photo.PhotoItem> getPhotos() {
        return photos;
    }

    /**
     * Returns a new, possibly empty list rather than null when ListUtils.isNullOrEmpty reports
     * photos. It skips null PhotoItem entries, but an item whose photo is null still adds a null
     * entry.
     */
    public ArrayList<Photo> getPhotoList(){
        ArrayList<Photo> photoList = new ArrayList<>();

        if(ListUtils.isNullOrEmpty(photos)) return photoList;

        for (Photo.PhotoItem item : photos) {
            if (item == null) continue;
            photoList.add(item.getPhoto());
        }

        return photoList;
    }

}
