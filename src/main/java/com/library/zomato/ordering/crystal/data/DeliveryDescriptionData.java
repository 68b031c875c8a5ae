/*
 * Mutable delivery-description row that is filled through setters after construction. The
 * constructor only sets the type to RESTAURANT_CALL_ITEM. Every other field starts as null, or 0.0
 * for rating, until a setter fills it, so readers get those defaults for any value left unset.
 */
package com.library.zomato.ordering.crystal.data;

import com.zomato.ui.android.model.TypedItem;

public class DeliveryDescriptionData extends TypedItem {


    /**
     * Holds rating as a double, while DeliveryRatingData and FoodRatingData use an int. The fields
     * without an access modifier are package-private, so code in this package can write them
     * directly without using the setters.
     */
    double rating;
    String riderImage;
    String restaurantImage;
    String title;
    String subtitle;

    /**
     * Both tip fields are strings, not numbers, so no arithmetic is done on them in this class.
     */
    String riderTip;
    String riderTipGiven;
    String phoneNumber;
    String deeplink;
    private String tagText;

    public DeliveryDescriptionData() {
        type = CrystalDataType.RESTAURANT_CALL_ITEM;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public String getRiderImage() {
        return riderImage;
    }

    public void setRiderImage(String riderImage) {
        this.riderImage = riderImage;
    }

    public String getRestaurantImage() {
        return restaurantImage;
    }

    public void setRestaurantImage(String restaurantImage) {
        this.restaurantImage = restaurantImage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getRiderTip() {
        return riderTip;
    }

    public void setRiderTip(String riderTip) {
        this.riderTip = riderTip;
    }

    public String getRiderTipGiven() {
        return riderTipGiven;
    }

    public void setRiderTipGiven(String riderTipGiven) {
        this.riderTipGiven = riderTipGiven;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setTagText(String tagText){
        this.tagText = tagText;
    }

    public String getTagText(){
        return tagText;
    }
}
