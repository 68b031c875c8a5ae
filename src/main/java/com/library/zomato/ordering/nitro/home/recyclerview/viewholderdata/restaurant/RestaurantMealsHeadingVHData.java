/*
 * Holds the heading data for a restaurant's meals section: name, rating and rating colour, whether
 * the restaurant delivers, discount and treats text, and a ready-made delivery time line. The
 * constructor formats the delivery time once. After that every field, including the formatted
 * line, can be replaced through setters, and getType tags the item with the adapter's
 * meals-heading view type.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant;

import com.library.zomato.ordering.nitro.home.recyclerview.NitroHomeRvAdapter;
import com.zomato.ui.android.model.TypedItem;

public class RestaurantMealsHeadingVHData extends TypedItem {

    private String resName;

    /**
     * Stored as given; nothing here checks its range.
     */
    private double rating;

    private boolean isRestaurantDelivering;

    private String discount;

    /**
     * Holds finished display text rather than a number, so setDeliveryEstimationInfo replaces the
     * whole line, label included.
     */
    private String deliveryEstimationInfo;

    private String treatsText;

    private String ratingColor;
    public String getResName() {
        return resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public boolean isRestaurantDelivering() {
        return isRestaurantDelivering;
    }

    public void setRestaurantDelivering(boolean restaurantDelivering) {
        isRestaurantDelivering = restaurantDelivering;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDeliveryEstimationInfo() {
        return deliveryEstimationInfo;
    }

    public void setDeliveryEstimationInfo(String deliveryEstimationInfo) {
        this.deliveryEstimationInfo = deliveryEstimationInfo;
    }

    public String getTreatsText() {
        return treatsText;
    }

    public void setTreatsText(String treatsText) {
        this.treatsText = treatsText;
    }

    public String getRatingColor() {
        return ratingColor;
    }

    public void setRatingColor(String ratingColor) {
        this.ratingColor = ratingColor;
    }



    /**
     * deliveryTimeMinutes is a float, but only whole minutes are kept because the int cast
     * truncates toward zero. So 32.7 becomes "Delivery Time : 32 mins" and 0.9 becomes "Delivery
     * Time : 0 mins".
     */
    public RestaurantMealsHeadingVHData(String resName,double rating, boolean isRestaurantDelivering, String discount,
                float deliveryTimeMinutes, String treatsText, String ratingColor)
    {
        this.resName = resName;
        this.rating = rating;
        this.isRestaurantDelivering = isRestaurantDelivering;
        this.discount = discount;
        this.deliveryEstimationInfo = "Delivery Time : "+(int)deliveryTimeMinutes+" mins";
        this.treatsText = treatsText;
        this.ratingColor = ratingColor;
    }

    @Override
    public int getType() {
        return NitroHomeRvAdapter.ITEM_RES_MEALS_HEADING;
    }
}
