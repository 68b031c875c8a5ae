/*
 * Gson target for a list of photo albums. The list is read from the "photo_albums" key or, failing
 * that, the "merchant_albums" key, and stays null when neither is present.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AlbumList {

    @Expose
    @SerializedName(value = "photo_albums", alternate = "merchant_albums")
    private ArrayList<PhotoAlbum> albums = null;

    public ArrayList<PhotoAlbum> getAlbums() {
        return albums;
    }

}
