/*
 * Gson model of a user-made restaurant collection: the owner, ids, name, image, description,
 * counts, sponsor image and its size, sharing data, flags and the collection's items. It extends
 * FilterContainer and keeps its entries in collection_item wrappers, which getCollectionItems
 * unwraps; clone makes a shallow copy. UserCollectionItemWrapper matches JSON that nests the
 * collection under a user_collection key.
 */
package com.application.zomato.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.zdatakit.restaurant.User2;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

import java.io.Serializable;
import java.util.ArrayList;

public class UserCollection extends FilterContainer implements Serializable, Cloneable {

    @Expose(serialize = true)
    @SerializedName("user")
    User2 user = new User2();

    @Expose(serialize = true)
    @SerializedName("user_collection_id")
    int userCollectionId = 0;

    /**
     * Bookmarked state is stored as an int, 0 by default.
     */
    @Expose(serialize = true)
    @SerializedName("is_bookmarked")
    int isBookmarked = 0;

    @Expose(serialize = true)
    @SerializedName("name")
    String name = "";

    @Expose(serialize = true)
    @SerializedName("image_url")
    String imageUrl = "";

    /**
     * Unlike the other strings, description has no default and stays null when absent.
     */
    @Expose(serialize = true)
    @SerializedName("description")
    String description;

    @Expose(serialize = true)
    @SerializedName("url")
    String url = "";

    @Expose(serialize = true)
    @SerializedName("type")
    String type = "";

    @Expose(serialize = true)
    @SerializedName("collection_type")
    String collectionType = "";

    @Expose(serialize = true)
    @SerializedName("num_restaurants")
    int numRestaurants = 0;

    @Expose(serialize = true)
    @SerializedName("num_bookmarks")
    int numBookmarks = 0;

    @Expose(serialize = true)
    @SerializedName("collection_items")
    ArrayList<CollectionItem.CollectionItemWrapper> collectionItems = new ArrayList<>();

    /**
     * Has no Gson annotations, so a Gson that maps only exposed fields never reads or writes it.
     * It defaults to false.
     */
    boolean selected = false;

    @Expose(serialize = true)
    @SerializedName("restaurant")
    Restaurant2 restaurant = new Restaurant2();

    @Expose(serialize = true)
    @SerializedName("sponsor_image_url")
    String sponsorImageUrl = "";

    @Expose(serialize = true)
    @SerializedName("sponsor_image_height")
    int sponsorImageHeight = 0;

    @Expose(serialize = true)
    @SerializedName("sponsor_image_width")
    int sponsorImageWidth = 0;

    @Expose(serialize = true)
    @SerializedName("tile_size")
    String tileSize = "";

    /**
     * The JSON key is GAText, in this exact case.
     */
    @Expose(serialize = true)
    @SerializedName("GAText")
    String gaText = "";

    @Expose(serialize = true)
    @SerializedName("share_url")
    String shareUrl = "";

    @Expose(serialize = true)
    @SerializedName("show_ad_mob")
    int showAdMob = 0;

    @Expose(serialize = true)
    @SerializedName("tags")
    String tags = "";

    /**
     * Defaults to 1 when the key is missing, while showAdMob and the other int flags here default
     * to 0.
     */
    @Expose(serialize = true)
    @SerializedName("show_location_search")
    int showLocationSearch = 1;
    public int getNumRestaurants() {
        return numRestaurants;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Always returns a new list, with one CollectionItem per wrapper in order. When
     * collectionItems is null the list is empty, so callers need no null check.
     */
    public ArrayList<CollectionItem> getCollectionItems() {
        ArrayList<CollectionItem> collectionItemList = new ArrayList<>();
        if (this.collectionItems != null) {
            for (CollectionItem.CollectionItemWrapper citw : this.collectionItems)
                collectionItemList.add(citw.getCollectionItem());
            return collectionItemList;
        } else
            return collectionItemList;

    }

    /**
     * Shallow copy: the clone shares user, restaurant and the collectionItems list with the
     * original. A failed clone is logged, and a bare Object is returned instead of an exception.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            CrashlyticsLogger.logException(e);
            obj = new Object();
        }
        return obj;
    }


    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * userCollection has no default, so it is null when the user_collection key is missing.
     */
    public static class UserCollectionItemWrapper implements Serializable {
        @Expose(serialize = true)
        @SerializedName("user_collection")
        UserCollection userCollection;

        public UserCollection getUserCollection() {
            return userCollection;
        }
    }
}
