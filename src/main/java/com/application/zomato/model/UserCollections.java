/*
 * Gson model of the collections screen data: five lists of collections (featured, bookmarked, me,
 * network and user), a separate server count for each, a start offset and ad settings.
 * getCollections and getCount each select a list or a count by one of those five type names.
 * UserCollectionWrapper matches the user_collections key of the JSON.
 */
package com.application.zomato.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.logging.CrashlyticsLogger;

import java.io.Serializable;
import java.util.ArrayList;

public class UserCollections implements Serializable, Cloneable {

    /**
     * Each count comes from its own key and is not derived from a list, so it need not equal the
     * size of the matching list below.
     */
    @Expose(serialize = true)
    @SerializedName("user_collections_bookmarked_count")
    int bookmarkedCount;

    @Expose(serialize = true)
    @SerializedName("start")
    int start = 0;

    @Expose(serialize = true)
    @SerializedName("user_collections_me_count")
    int meCount;

    @Expose(serialize = true)
    @SerializedName("user_collections_user_count")
    int userCount;

    @Expose(serialize = true)
    @SerializedName("user_collections_network_count")
    int networkCount;

    @Expose(serialize = true)
    @SerializedName("user_collections_featured_count")
    int featuredCount;


    @Expose(serialize = true)
    @SerializedName("show_ad_mob")
    int showAdMob = 0;

    /**
     * Starts null, unlike the collection lists.
     */
    @Expose(serialize = true)
    @SerializedName("ad_mobs")
    ArrayList<AdMobItem> adMobs = null;

    /**
     * Each list starts empty, so a missing key gives an empty result from getCollections rather
     * than null.
     */
    @Expose(serialize = true)
    @SerializedName("user_collections_featured")
    ArrayList<CollectionInfo.CollectionResponse> featuredCollections = new ArrayList<>(0);

    @Expose(serialize = true)
    @SerializedName("user_collections_bookmarked")
    ArrayList<CollectionInfo.CollectionResponse> bookmarkedCollections = new ArrayList<>(0);

    @Expose(serialize = true)
    @SerializedName("user_collections_me")
    ArrayList<CollectionInfo.CollectionResponse> meCollections = new ArrayList<>(0);

    @Expose(serialize = true)
    @SerializedName("user_collections_network")
    ArrayList<CollectionInfo.CollectionResponse> networkCollections = new ArrayList<>(0);

    @Expose(serialize = true)
    @SerializedName("user_collections_user")
    ArrayList<CollectionInfo.CollectionResponse> userCollections = new ArrayList<>(0);

    /**
     * collection_type must be featured, bookmarked, me, network or user, and a null string throws
     * NullPointerException at the switch. Each entry is unwrapped with getUserCollection into a
     * new list; for example, "me" with two responses returns two CollectionInfo objects in the
     * same order.
     */
    public ArrayList<CollectionInfo> getCollections(String collection_type) {
        ArrayList<CollectionInfo.CollectionResponse> collections = null;
        ArrayList<CollectionInfo> marketingCollections = new ArrayList<>();
        switch (collection_type) {
            case "featured":
                collections = featuredCollections;
                break;
            case "bookmarked":
                collections = bookmarkedCollections;
                break;
            case "me":
                collections = meCollections;
                break;
            case "network":
                collections = networkCollections;
                break;
            case "user":
                collections = userCollections;
                break;
            default:
                break;
        }

        for (CollectionInfo.CollectionResponse collectionResponse : collections) {
            marketingCollections.add(collectionResponse.getUserCollection());
        }

        return marketingCollections;
    }

    /**
     * super.clone is shallow, so the copy shares all five lists and adMobs with the original. A
     * failed clone is logged and yields a bare Object.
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

    /**
     * Uses the same five type names as getCollections, and any other name returns 0. For example,
     * getCount("network") returns networkCount and getCount("other") returns 0.
     */
    public int getCount(String collection_type) {
        int count = 0;
        switch (collection_type) {
            case "featured":
                count = featuredCount;
                break;
            case "bookmarked":
                count = bookmarkedCount;
                break;
            case "me":
                count = meCount;
                break;
            case "network":
                count = networkCount;
                break;
            case "user":
                count = userCount;
                break;
            default:
                break;
        }

        return count;
    }

    public static class UserCollectionWrapper implements Serializable {

        @Expose(serialize = true)
        @SerializedName("user_collections")
        public UserCollections userCollections;

    }
}
