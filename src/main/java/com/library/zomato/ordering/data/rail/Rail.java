/*
 * Holds one restaurant card shown in a rail. It is filled either by Gson, from the JSON keys named
 * in the annotations, or by one of two constructors that copy values out of a Restaurant.
 * RailBanner keeps a list of these cards and wraps each one in a RailNewData for a recycler view.
 * Fields without annotations are written in this class only by the constructors. Of those, only
 * searchTrackingData can be changed afterwards.
 */
package com.library.zomato.ordering.data.rail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.data.TextViewObject;
import com.library.zomato.ordering.data.homepromo.HomePromo;
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingData;
import com.zomato.zdatakit.restaurant.Rating;
import com.zomato.zdatakit.restaurantModals.KeyValue;

import java.io.Serializable;
import java.util.List;

/**
 * Because this class is Serializable, the runtime value of every non-transient field, such as
 * Rating, TextViewObject and HomePromo, must itself be serializable, or Java serialization of a
 * Rail throws NotSerializableException.
 */
public class Rail implements Serializable {

    @SerializedName("entity_type")
    @Expose
    private String entityType;
    @SerializedName("entity_id")
    @Expose
    private int entityId;
    @SerializedName("heading_text")
    @Expose
    private String headingText;
    @SerializedName("description_text")
    @Expose
    private String descriptionText;
    @SerializedName("image_path")
    @Expose
    private String imagePath;
    @SerializedName("rating")
    @Expose
    private Rating rating;
    @SerializedName("delivery_time_text")
    @Expose
    private String deliveryTimeText;
    @SerializedName("set_location_text")
    @Expose
    private String setLocationText;
    @SerializedName("salt_promo_text")
    @Expose
    private String saltPromoText;
    @SerializedName("deeplink")
    @Expose
    private String deeplink;
    /**
     * Gson reads this from the JSON key "tracking_data". The constructors instead take it from the
     * restaurant's ads metadata, and no setter exists for it.
     */
    @SerializedName("tracking_data")
    @Expose
    private List<KeyValue> adsMetaData;
    @SerializedName("highlight_text")
    @Expose
    private String highlightText;
    /**
     * These fields carry no Gson annotations. In this class they are set only by the constructors,
     * and only searchTrackingData has a setter.
     */
    private TextViewObject runnerObject;
    private TextViewObject ddtObject;
    private String exclusiveText;
    private SearchTrackingData searchTrackingData;
    private boolean isPiggyBankPartner;
    private String costPerPerson;

    /**
     * Being final, it must be assigned in every constructor. Both constructors copy the
     * restaurant's promo object, and there is no setter.
     */
    private final HomePromo resPromo;

    public String getCostPerPerson() {
        return costPerPerson;
    }

    public boolean isPiggyBankPartner() {
        return isPiggyBankPartner;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public int getEntityId() {
        return entityId;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public String getHeadingText() {
        return headingText;
    }

    public void setHeadingText(String headingText) {
        this.headingText = headingText;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public Rating getRating() {
        return rating;
    }

    public void setRating(Rating rating) {
        this.rating = rating;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public String getDeliveryTimeText() {
        return deliveryTimeText;
    }

    public void setDeliveryTimeText(String deliveryTimeText) {
        this.deliveryTimeText = deliveryTimeText;
    }

    public String getSetLocationText() {
        return setLocationText;
    }

    public void setSetLocationText(String setLocationText) {
        this.setLocationText = setLocationText;
    }

    public String getSaltPromoText() {
        return saltPromoText;
    }

    public void setSaltPromoText(String saltPromoText) {
        this.saltPromoText = saltPromoText;
    }

    public List<KeyValue> getAdsMetaData() {
        return adsMetaData;
    }

    public String getHighlightText() {
        return highlightText;
    }

    public void setHighlightText(String highlightText) {
        this.highlightText = highlightText;
    }

    public TextViewObject getRunnerObject() {
        return runnerObject;
    }

    public TextViewObject getDdtObject() {
        return ddtObject;
    }

    public String getExclusiveText() {
        return exclusiveText;
    }

    /**
     * Builds a card with entity type "res" and a fixed order deeplink. The restaurant must be
     * non-null, because its getters are called straight away.
     */
    public Rail(Restaurant restaurant) {
        this.entityType = "res";
        this.entityId = restaurant.getId();
        this.headingText = restaurant.getName();
        this.descriptionText = restaurant.getCuisines();
        this.imagePath = restaurant.getO2FeaturedImageThumb();
        this.rating = restaurant.getUserRating();
        // If the average has a fraction, the int cast drops it before the value becomes text, so
        // 32.7 is shown as "32".
        this.deliveryTimeText = String.valueOf((int) restaurant.getAvgDeliveryTime());
        this.setLocationText = restaurant.getAddress();
        // Left null when the restaurant's offer object is null.
        this.saltPromoText = restaurant.getOffer() == null ? null : restaurant.getOffer().getSubText();
        this.deeplink = "zomato://order/" + restaurant.getId();
        this.runnerObject = restaurant.getO2Runnerobject();
        this.ddtObject = restaurant.getO2DdtObject();
        this.exclusiveText = restaurant.getExclusiveZomatoText();
        this.searchTrackingData = restaurant.getSearchTrackingData();
        // True whenever the restaurant has any loyalty object, whatever that object holds.
        this.isPiggyBankPartner = restaurant.getO2ZLoyaltyObject() != null;
        this.costPerPerson = restaurant.getCostPerPerson();
        resPromo = restaurant.getResPromoObject();
        this.adsMetaData = restaurant.getAdsMetaDeta();
    }

    /**
     * Copies the same values as the first constructor, with three differences. The caller chooses
     * the entity type and the deeplink. The image falls back to the full featured image when the
     * thumbnail is null.
     */
    public Rail(Restaurant restaurant, String deeplink, String actionName) {
        this.entityType = actionName;
        this.entityId = restaurant.getId();
        this.headingText = restaurant.getName();
        this.descriptionText = restaurant.getCuisines();
        // If both the thumbnail and the full image are null, imagePath stays null.
        this.imagePath = restaurant.getO2FeaturedImageThumb() == null ? restaurant.getO2FeaturedImage() : restaurant.getO2FeaturedImageThumb();
        this.rating = restaurant.getUserRating();
        this.deliveryTimeText = String.valueOf((int) (restaurant.getAvgDeliveryTime()));
        this.setLocationText = restaurant.getAddress();
        // Left null when the restaurant's offer object is null, as in the other
        // constructor.
        this.saltPromoText = restaurant.getOffer() == null ? null : restaurant.getOffer().getSubText();
        // Stored exactly as given, with no id appended, so a null deeplink stays null.
        this.deeplink = deeplink;
        this.runnerObject = restaurant.getO2Runnerobject();
        this.ddtObject = restaurant.getO2DdtObject();
        this.exclusiveText = restaurant.getExclusiveZomatoText();
        this.searchTrackingData = restaurant.getSearchTrackingData();
        this.isPiggyBankPartner = restaurant.getO2ZLoyaltyObject() != null;
        this.costPerPerson = restaurant.getCostPerPerson();
        resPromo = restaurant.getResPromoObject();
        this.adsMetaData = restaurant.getAdsMetaDeta();
    }

    public SearchTrackingData getSearchTrackingData() {
        return searchTrackingData;
    }

    public void setSearchTrackingData(SearchTrackingData searchTrackingData) {
        this.searchTrackingData = searchTrackingData;
    }

    public HomePromo getResPromo() {
        return resPromo;
    }
}
