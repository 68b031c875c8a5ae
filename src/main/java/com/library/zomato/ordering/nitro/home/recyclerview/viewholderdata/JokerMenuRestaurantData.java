/*
 * Holds what one restaurant tile inside a home card shows, built either from a full Restaurant or
 * from a lighter Rail entry. Each constructor copies the fields it needs once and records the
 * tile's position in its list. After that the getters and setters only read and replace those
 * copies. As a list item it reports its numeric id as text for its id, the image URL for its
 * content and TYPE_JOKER_MENU for its type.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata;

import android.text.TextUtils;

import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.data.rail.Rail;
import com.zomato.zdatakit.restaurant.Rating;

import java.util.Arrays;

public class JokerMenuRestaurantData implements HomeCardRecyclerViewData {

    String imageUrl;
    String title;
    String subtext;
    int resID;
    /**
     * Boxed Booleans, so null is a possible value; timedOut stays null after the Rail constructor.
     */
    Boolean soldOut;
    Boolean timedOut;
    public String timedOutImageUrl;
    public String soldOutImageUrl;
    private String jokerThumnbnail;
    Rating userRating;
    public boolean isExclusive;
    String deliveryTimeEstimationInfo;
    String cuisine;
    /**
     * Index of this tile in its card's list, fixed at construction, with no setter.
     */
    private int position;
    public String deeplink;


    public JokerMenuRestaurantData(Restaurant restaurant, int position) {

        this.imageUrl = restaurant.getO2FeaturedImage();
        this.title = restaurant.getName();
        // Keeps the first comma-separated cuisine and trims spaces around commas, so "Pizza ,
        // Italian" gives "Pizza". getCuisines() must be non-null.
        this.subtext = Arrays.asList(restaurant.getCuisines().split("\\s*,\\s*")).get(0);
        this.resID = restaurant.getId();
        this.soldOut = restaurant.getSoldOut();
        this.timedOut = restaurant.getTimedOut();
        this.timedOutImageUrl = restaurant.getTimedOutImageUrl();
        this.soldOutImageUrl = restaurant.getSoldOutImageUrl();

        this.jokerThumnbnail = restaurant.getJokerThumbnail();
        this.userRating = restaurant.getUserRating();
        // The tile is exclusive when the exclusive label text is non-empty; null or "" gives
        // false.
        this.isExclusive = !TextUtils.isEmpty(restaurant.getExclusiveZomatoText());
        this.deliveryTimeEstimationInfo = restaurant.getAverageDeliveryTimeDisplay();
        // subtext ends up as the offer's subtext; getOffer() is dereferenced without a check, so
        // it must be non-null.
        this.subtext = restaurant.getOffer().getSubText();
        this.cuisine = restaurant.getPrimaryCuisine();
        this.position = position;
    }

    /**
     * Rail entries carry less data: the description text goes into cuisine, and the status and
     * image fields get fixed defaults.
     */
    public JokerMenuRestaurantData(Rail rail,int position){

        this.imageUrl = rail.getImagePath();
        this.title = rail.getHeadingText();
        this.cuisine = rail.getDescriptionText();
        this.resID = rail.getEntityId();
        this.userRating = rail.getRating();
        // Only tiles built from a Rail carry a deeplink; the Restaurant constructor leaves it
        // null.
        this.deeplink = rail.getDeeplink();
        isExclusive = false;
        deliveryTimeEstimationInfo = rail.getDeliveryTimeText();
        this.timedOutImageUrl = "";
        this.soldOutImageUrl = "";
        this.soldOut = false;
        this.subtext = "" ;
        this.position = position;
    }


    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtext() {
        return subtext;
    }

    public void setSubtext(String subtext) {
        this.subtext = subtext;
    }

    public int getResID() {
        return resID;
    }

    public void setResID(int resID) {
        this.resID = resID;
    }

    public Boolean getSoldOut() {
        return soldOut;
    }

    public void setSoldOut(boolean soldOut) {
        this.soldOut = soldOut;
    }

    public Boolean getTimedOut() {
        return timedOut;
    }

    public void setTimedOut(boolean timedOut) {
        this.timedOut = timedOut;
    }

    public String getJokerThumnbnail() {
        return jokerThumnbnail;
    }

    public void setJokerThumnbnail(String jokerThumnbnail) {
        this.jokerThumnbnail = jokerThumnbnail;
    }

    public Rating getUserRating() {
        return userRating;
    }

    public void setUserRating(Rating userRating) {
        this.userRating = userRating;
    }

    public boolean isExclusive() {
        return isExclusive;
    }

    public void setExclusive(boolean exclusive) {
        isExclusive = exclusive;
    }

    public String getDeliveryTimeEstimationInfo() {
        // Never returns null: a null or empty value becomes "".
        return TextUtils.isEmpty(deliveryTimeEstimationInfo) ? "" : deliveryTimeEstimationInfo;
    }

    public void setDeliveryTimeEstimationInfo(String deliveryTimeEstimationInfo) {
        this.deliveryTimeEstimationInfo = deliveryTimeEstimationInfo;
    }

    public String getCuisine() {
        return cuisine;
    }

    public void setCuisine(String cuisine) {
        this.cuisine = cuisine;
    }

    @Override
    public String getId() {
        // The list identity is the numeric id as text, so 42 gives "42".
        return String.valueOf(resID);
    }

    @Override
    public String getContent(){
        // The image URL serves as this item's content value.
        return imageUrl;
    }

    @Override
    public int getType() {
        return TYPE_JOKER_MENU;
    }

    public int getPosition() {
        return position;
    }
}
