/*
 * Gson model of the category photos reply; the list is read from "photo_albums" and stays null if
 * that key is missing.
 */
package com.zomato.restaurantkit.newRestaurant.photos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.PhotoAlbum;

import java.util.ArrayList;

public class PhotoAlbumsResponse {

    @Expose
    @SerializedName("photo_albums")
    ArrayList<PhotoAlbum> photoAlbums;
}
