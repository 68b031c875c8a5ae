/*
 * Gson model of one entry in a collection: a restaurant, entity type, review text, search
 * parameter, counts, featured flags and ads metadata. The JSON wraps each entry under
 * collection_item; CollectionItemWrapper mirrors that shape and UserCollection.getCollectionItems
 * unwraps it. Cloning gives a shallow copy.
 */
package com.application.zomato.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.zdatakit.restaurantModals.KeyValue;

import java.io.Serializable;
import java.util.ArrayList;

public class CollectionItem implements Serializable, Cloneable {

    @Expose(serialize = true)
    @SerializedName("restaurant")
    RestaurantData restaurant = new RestaurantData();

    @Expose(serialize = true)
    @SerializedName("entity_type")
    String entityType = "";

    @Expose(serialize = true)
    @SerializedName("review_str")
    String reviewStr = "";

    @Expose(serialize = true)
    @SerializedName("search_param")
    String searchParam = "";

    @Expose(serialize = true)
    @SerializedName("entity_ids")
    String entityIds = "";

    @Expose(serialize = true)
    @SerializedName("count")
    int count = 0;

    @Expose(serialize = true)
    @SerializedName("featured")
    int featured = 0;

    @Expose(serialize = true)
    @SerializedName("big_tile")
    int bigTile = 0;

    @Expose(serialize = true)
    @SerializedName("featured_text")
    String featuredText = "";

    @Expose(serialize = true)
    @SerializedName("ads_meta_data")
    private ArrayList<KeyValue> adsMetaData;

    public RestaurantData getRestaurant() {
        return restaurant;
    }

    public boolean isFeatured() {
        // Only exactly 1 counts as featured. A value of 0, 2 or anything else reads as false.
        return featured == 1 ? true : false;
    }

    public String getEntityType() {
        return entityType;
    }

    /**
     * super.clone copies field references, so the copy shares restaurant and adsMetaData with the
     * original. If cloning fails, the exception is logged and a bare Object is returned instead of
     * being thrown.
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

    public ArrayList<KeyValue> getAdsMetaData() {
        return adsMetaData;
    }

    /**
     * Mirrors the JSON shape in which each item sits under a collection_item key. It holds an
     * empty item when that key is missing.
     */
    public static class CollectionItemWrapper implements Serializable {
        @Expose(serialize = true)
        @SerializedName("collection_item")
        CollectionItem collectionItem = new CollectionItem();

        public CollectionItem getCollectionItem() {
            return collectionItem;
        }
    }

}
