/*
 * Gson-mapped spotlight ad banner that carries image data, a deeplink and pixel tracking URLs, and
 * builds the parameter map for a tracking event. Callers toggle the clicked flag through
 * setClicked. adPosition starts at -1 until the payload or setAdPosition replaces it.
 * buildTrackingParams reads spotlightType, adPosition and the ids to fill the map.
 */
package com.application.zomato.spotlightads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.restaurantkit.newRestaurant.model.TrackingUrls;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SpotlightBanner implements Serializable {

    @SerializedName("spotlight_id")
    @Expose
    private int spotlightId;

    @SerializedName("landing_id")
    @Expose
    private int landingId;

    @SerializedName("type_id")
    @Expose
    private int typeId;

    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    @SerializedName("image_height")
    @Expose
    private float imageHeight;

    @SerializedName("landing_type")
    @Expose
    private String landingType;

    @SerializedName("spotlight_type")
    @Expose
    private String spotlightType;

    @SerializedName("deeplink")
    @Expose
    private String deeplink;

    @SerializedName("pixel_tracking")
    @Expose
    private TrackingUrls pixelTracking;

    @SerializedName("ad_category_id")
    @Expose
    private int adCategoryId;

    private boolean clicked = false;

    @SerializedName("ad_position")
    @Expose
    private int adPosition = -1;

    public String getImageUrl() {
        return imageUrl;
    }

    public int getImageHeight() {
        // Truncates the float height toward zero, e.g. 120.9 becomes 120.
        return (int) imageHeight;
    }

    public int getAdPosition() {
        return adPosition;
    }

    public void setAdPosition(int adPosition) {
        this.adPosition = adPosition;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public TrackingUrls getPixelTracking() {
        return pixelTracking;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public boolean isProductBanner(){
        // Comparing from the literal side makes a missing type read as not a product banner.
        return "product_banner".equals(spotlightType);
    }

    public Map<String,String> buildTrackingParams(String action, String city,String locationType,int locationId) {
        // LinkedHashMap keeps insertion order, so the parameters come out in the order they are
        // put.
        Map<String, String> params = new LinkedHashMap<>(12);
        params.put("banner_id", String.valueOf(spotlightId));
        params.put("action", action);
        // The constant "1"; the adPosition field only feeds slider_position in the non-hero
        // branch.
        params.put("ad_position", "1");
        // spotlightType must be non-null here, unlike in isProductBanner. Hero banners report the
        // home page at slider 1. All other banners report search with a one-based slider from
        // adPosition, e.g. adPosition 2 gives "3" and the default -1 gives "0".
        if(spotlightType.equals("hero")){
            params.put("display_page", "home");
            params.put("slider_position","1");
        }else{
            params.put("display_page", "search");
            params.put("slider_position",String.valueOf(adPosition+1));
        }
        params.put("entity_id", String.valueOf(landingId));
        params.put("entity_type", this.landingType);
        params.put("location_id", String.valueOf(locationId));
        params.put("location_type", locationType);
        // typeId is sent under the isNewAd key as its decimal string.
        params.put("isNewAd", String.valueOf(typeId));
        params.put("version","2");
        params.put("slider_sequence","1");
        params.put("category_id", String.valueOf(adCategoryId));
        try {
            // The city is wrapped as {"state": city} and sent as a JSON string under data. If
            // building it fails, the error is logged, data is left out, and the other entries are
            // still returned.
            JSONObject obj = new JSONObject();
            obj.put("state", city);
            params.put("data",obj.toString());
        } catch (JSONException e) {
            CrashlyticsLogger.logException(e);
        }
        return params;
    }
}
