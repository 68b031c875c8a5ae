/*
 * Gson model of a restaurant collection. Each @SerializedName field is filled from the matching
 * response key. Field initializers supply empty strings, zero counts, and fresh User2, Restaurant2
 * and item-list objects when a key is absent. Two instances are equal when their userCollectionId
 * matches, and hashCode returns that id, so sets and maps treat separately fetched copies of one
 * collection as a single entry. CollectionResponse is the envelope whose user_collection key
 * carries one collection.
 */
package com.application.zomato.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.zdatakit.restaurantModals.Restaurant2;
import com.zomato.zdatakit.restaurant.User2;

import java.io.Serializable;
import java.util.ArrayList;

public class CollectionInfo implements Serializable, Cloneable {

    /** The serial id the class had before hashCode(), so copies cached earlier still read. */
    private static final long serialVersionUID = 2182243445169206462L;

    @Expose
    @SerializedName("sponsor_image_url")
    String sponsorImageUrl = "";

    @Expose
    @SerializedName("sponsor_image_height")
    int sponsorImageHeight = 0;

    @Expose
    @SerializedName("sponsor_image_width")
    int sponsorImageWidth = 0;

    @Expose
    @SerializedName("user_collection_id")
    int userCollectionId = 0;

    @Expose
    @SerializedName("name")
    String name = "";

    @Expose
    @SerializedName("tile_size")
    String tileSize = "";

    @Expose
    @SerializedName("description")
    String description = "";

    @Expose
    @SerializedName("tags")
    String tags = "";

    @Expose
    @SerializedName("num_restaurants")
    int numRestaurants = 0;

    @Expose
    @SerializedName("num_bookmarks")
    int numBookmarks = 0;

    @Expose
    @SerializedName("collection_type")
    String collectionType = "";

    @Expose
    @SerializedName("user")
    User2 user = new User2();

    @Expose
    @SerializedName("image_url")
    String imageUrl = "";

    @Expose
    @SerializedName("restaurant")
    Restaurant2 restaurant = new Restaurant2();

    @Expose
    @SerializedName("is_bookmarked")
    int isBookmarked = 0;

    @Expose
    @SerializedName("collection_items")
    ArrayList<CollectionItem.CollectionItemWrapper> collectionItems = new ArrayList<>();

    @Expose
    @SerializedName("type")
    String type = "";

    @Expose
    @SerializedName("url")
    String url = "";

    boolean dirty = false;

    public int getUserCollectionId() {
        return userCollectionId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getNumRestaurants() {
        return numRestaurants;
    }

    public String getCollectionType() {
        return collectionType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the user, restaurant and
     * collectionItems objects with the original; editing one copy's item list changes both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            CrashlyticsLogger.logException(e);
            return new Object();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // isAssignableFrom accepts CollectionInfo and any subclass. All fields other than the id
        // are ignored, so two copies with id 42 but different names or restaurant counts compare
        // equal.
        if (!CollectionInfo.class.isAssignableFrom(obj.getClass())) {
            return false;
        }
        CollectionInfo c = (CollectionInfo) obj;
        return userCollectionId == c.userCollectionId;
    }

    @Override
    public int hashCode() {
        // Returning the id itself means objects that equals treats as the same (same
        // userCollectionId) always get the same hash, which hash-based collections require.
        return userCollectionId;
    }

    public static class CollectionResponse implements Serializable {
        @Expose
        @SerializedName("user_collection")
        CollectionInfo userCollection = new CollectionInfo();

        public CollectionInfo getUserCollection() {
            return userCollection;
        }
    }
}
