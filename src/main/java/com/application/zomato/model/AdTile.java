/*
 * Gson model of one ad tile: display texts, an image, the entity it links to, coordinates, a
 * rating, ad ids and tracking data. Apart from the plain getters, buildTrackingParams turns the
 * tile's ids, an optional AdLocation and the caller's position and page values into an ordered
 * string map for ad tracking events. The newAd flag decides whether the zone and category come
 * from the tile or from the location.
 */
package com.application.zomato.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.restaurantkit.newRestaurant.model.TrackingUrls;
import com.zomato.zdatakit.restaurant.Rating;
import com.zomato.zdatakit.restaurantModals.KeyValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class AdTile implements Serializable {
    @Expose(serialize = true)
    @SerializedName("heading_text")
    String headingText;

    @Expose(serialize = true)
    @SerializedName("location_text")
    String locationText;

    @Expose(serialize = true)
    @SerializedName("description_text")
    String descriptionText;

    @Expose(serialize = true)
    @SerializedName("highlight_text")
    String highlightText;

    @Expose(serialize = true)
    @SerializedName("image_path")
    String imagePath;

    @Expose(serialize = true)
    @SerializedName("entity_id")
    String entityId;

    @Expose(serialize = true)
    @SerializedName("entity_type")
    String entityType;

    @Expose(serialize = true)
    @SerializedName("search_param")
    String searchParam;

    @Expose(serialize = true)
    @SerializedName("latitude")
    String latitude;

    @Expose(serialize = true)
    @SerializedName("longitude")
    String longitude;

    /**
     * A string flag that is "false" when the key is missing. Nothing in this class parses it.
     */
    @Expose(serialize = true)
    @SerializedName("is_wishlisted")
    String isWishlisted = "false";

    @Expose(serialize = true)
    @SerializedName("rating")
    Rating rating;

    /**
     * In this class, this zone id and adCategory below are read only by buildTrackingParams, and
     * only when newAd is true.
     */
    @Expose(serialize = true)
    @SerializedName("ad_zone_id")
    int adZoneId;

    @Expose(serialize = true)
    @SerializedName("ad_category")
    int adCategory;


    @Expose(serialize = true)
    @SerializedName("creative_id")
    int creativeId;



    @Expose(serialize = true)
    @SerializedName("banner_id")
    int bannerId;

    @Expose(serialize = true)
    @SerializedName("slot_id")
    int slotId;

    @Expose(serialize = true)
    @SerializedName("url_path")
    String urlPath;

    @Expose(serialize = true)
    @SerializedName("pixel_tracking")
    TrackingUrls pixelTracking;

    @Expose(serialize = true)
    @SerializedName("tracking_data")
    private ArrayList<KeyValue> trackingData;

    @Expose(serialize = true)
    @SerializedName("deeplink")
    private String deeplink;

    @Expose(serialize = true)
    @SerializedName("salt_promo_text")
    private String saltPromoText;


    public String getHeadingText() {
        return headingText;
    }

    public String getLocationText() {
        return locationText;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public String getHighlightText() {
        return highlightText;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getSearchParam() {
        return searchParam;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public Rating getRating() {
        return rating;
    }


    /**
     * Builds one map per tracking event. The LinkedHashMap keeps insertion order, so the
     * parameters come out in the order they are put below. Numbers become decimal strings, while
     * string sources such as action, entityType and entityId go in as given, including null.
     */
    public Map<String, String> buildTrackingParams(AdLocation ad_location, int position, String action,
                                                   String adsDisplayPage, int fenceRank, int adSequenceInZone, boolean newAd) {
        Map<String, String> trackingParams = new LinkedHashMap<>(17);
        // fenceRank fills slider_position and adSequenceInZone fills slider_sequence, so callers
        // must pass them in that order. position becomes ad_position.
        trackingParams.put("slider_position", String.valueOf(fenceRank));
        trackingParams.put("slider_sequence", String.valueOf(adSequenceInZone));
        trackingParams.put("ad_position", String.valueOf(position));
        trackingParams.put("banner_id", String.valueOf(bannerId));
        trackingParams.put("slot_id", String.valueOf(slotId));
        // New ads use the tile's own adZoneId. Older ads take the location's bzone, or an empty
        // string when no location is given. Example: with newAd false and a location bzone of 4
        // the value is "4"; with newAd true and adZoneId 9 it is "9" even when a location is
        // passed.
        trackingParams.put("bzone", newAd ? String.valueOf(adZoneId) : ad_location == null ? "" : String.valueOf(ad_location.getAdsBzone()));
        // Same choice as bzone: new ads use adCategory, otherwise the value is the location's
        // category or an empty string.
        trackingParams.put("category_id", newAd ? String.valueOf(adCategory) : ad_location == null ? "" : String.valueOf(ad_location.getAdsCategory()));
        trackingParams.put("creative_id", String.valueOf(creativeId));
        trackingParams.put("action", action);
        trackingParams.put("display_page", adsDisplayPage);
        // This method always sends an empty collection_id and a version of "2".
        trackingParams.put("collection_id", "");
        trackingParams.put("version", "2");
        trackingParams.put("entity_type", entityType);
        trackingParams.put("entity_id", entityId);
        // Both location fields fall back to an empty string when the location is null. A null id
        // or type stored on a non-null location passes through as null.
        trackingParams.put("location_id", ad_location == null ? "" : ad_location.getLocationId());
        trackingParams.put("location_type", ad_location == null ? "" : ad_location.getLocationType());
        // Uses the rating's aggregate value, or an empty string when the tile has no rating.
        trackingParams.put("rating", rating==null ? "" : rating.getAggregateRating());
        // Mirrors the newAd flag as "1" or "0", so a receiver can tell which source supplied bzone
        // and category_id.
        trackingParams.put("isNewAd", newAd ? "1" : "0");
        return trackingParams;
    }

    public int getBannerId() {
        return bannerId;
    }

    public int getSlotId() {
        return slotId;
    }

    public TrackingUrls getPixelTracking() {
        return pixelTracking;
    }

    public String getUrlPath() {
        return urlPath;
    }

    public ArrayList<KeyValue> getTrackingData() {
        return trackingData;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getSaltPromoText() {
        return saltPromoText;
    }
}
