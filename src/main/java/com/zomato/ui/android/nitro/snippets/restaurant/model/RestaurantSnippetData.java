/*
 * Holds the display data for one restaurant snippet as plain mutable fields with accessors and
 * defaults. The static factory fromRestaurant is the only shown code that derives values: it
 * copies a Restaurant2 field by field and picks between two locality strings for the address. Some
 * fields have only getters, so nothing here assigns them and they keep their defaults (null, 0 or
 * false). The two padding fields read dimension resources when each instance is created, so
 * ResourceUtils must be able to resolve resources at that point.
 */
package com.zomato.ui.android.nitro.snippets.restaurant.model;

import android.text.TextUtils;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.zdatakit.restaurant.Rating;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

public class RestaurantSnippetData {

    /**
     * A plain int with no range check here; it defaults to 0 when not set.
     */
    private int snippetType;

    private String restaurantName;
    private String restaurantAddress;
    private Rating rating;
    private double userRating;
    private String myReviewId;
    private String reviews;
    private String photos;
    private String offers;
    private String logoUrl;
    private boolean isOpen = false;
    private String badges;
    private String thumbImage;
    private String coverImage;
    private String locality;
    private String tags;
    private boolean userWishlist;
    /**
     * Defaults to true, so the rating is shown unless a caller turns it off.
     */
    private boolean showRating = true;
    private int ratingCount;
    private int cityId;
    private String phone;
    private boolean hasMyReview;
    private String loyaltyImage;

    private String sortLabel;
    private String sortKey;
    /**
     * Defaults to 4 for a new instance, while fromRestaurant lowers it to 3.
     */
    private int maxItems = 4;
    /**
     * Both flags default to true, so the wishlist and the distance are shown unless a caller
     * disables them.
     */
    private boolean showWishlist = true;
    private boolean showDistance = true;
    private boolean showAddBackground = true;

    private String subtitle;
    /**
     * Both paddings are resolved from the same dimension resource per instance, at construction,
     * not once per class.
     */
    private int topPadding = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_12);
    private int bottomPadding = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_12);
    /**
     * Starts at 0 and changes only through setOffset.
     */
    private int offset = 0;

    /**
     * Never returns null: a null input gives a fresh instance that keeps every default, including
     * maxItems 4.
     */
    public static RestaurantSnippetData fromRestaurant(Restaurant2 r) {
        RestaurantSnippetData data = new RestaurantSnippetData();
        if (r == null) {
            return data;
        }

        data.setSnippetType(r.getId());
        data.setRestaurantName(r.getName());
        // Prefers the verbose locality and falls back to the short one when the verbose one is
        // null or "". For example, a verbose value of "" and a locality of "Indiranagar" give the
        // address "Indiranagar".
        data.setRestaurantAddress(TextUtils.isEmpty(r.getLocalityVerbose()) ?
                r.getLocality() : r.getLocalityVerbose());
        data.setThumbImage(r.getThumbimage());
        data.setMaxItems(3);
        data.setPhone(r.getPhone());
        data.setUserWishlist(r.isUserWishlist());
        data.setUserRating(r.getRating_user());
        data.setHasMyReview(r.isHasMyReview());
        data.setCityId(r.getCityId());
        data.setRating(r.getUserRating());
        // Uses "" instead of the restaurant's review id when it has no review of its own, so the
        // id stays empty whenever hasMyReview is false.
        data.setMyReviewId(r.isHasMyReview() ? r.getMyReviewId() : "");
        data.setLoyaltyImage(r.getLoyaltyImage());
        return data;
    }


    public String getLoyaltyImage() {
        return loyaltyImage;
    }

    public void setLoyaltyImage(String loyaltyImage) {
        this.loyaltyImage = loyaltyImage;
    }

    public boolean isHasMyReview() {
        return hasMyReview;
    }

    public void setHasMyReview(boolean hasMyReview) {
        this.hasMyReview = hasMyReview;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getSnippetType() {
        return snippetType;
    }

    public void setSnippetType(int snippetType) {
        this.snippetType = snippetType;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public String getRestaurantAddress() {
        return restaurantAddress;
    }

    public void setRestaurantAddress(String restaurantAddress) {
        this.restaurantAddress = restaurantAddress;
    }

    public String getLocality() {
        return locality;
    }

    public Rating getRating() {
        return rating;
    }

    public void setRating(Rating rating) {
        this.rating = rating;
    }

    public String getReviews() {
        return reviews;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getOffers() {
        return offers;
    }

    public String getTags() {
        return tags;
    }

    public String getPhotos() {
        return photos;
    }

    public String getBadges() {
        return badges;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getMenuUrl() {
        return menuUrl;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    /**
     * Declared after its getter, which makes no difference in Java. It has no setter here and
     * stays null.
     */
    private String menuUrl;

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public boolean isUserWishlist() {
        return userWishlist;
    }

    public void setUserWishlist(boolean userWishlist) {
        this.userWishlist = userWishlist;
    }

    public boolean isShowRating() {
        return showRating;
    }

    public void setShowRating(boolean showRating) {
        this.showRating = showRating;
    }

    public int getMaxItems() {
        return maxItems;
    }

    public void setMaxItems(int maxItems) {
        this.maxItems = maxItems;
    }

    public boolean isShowWishlist() {
        return showWishlist;
    }

    public void setShowWishlist(boolean showWishlist) {
        this.showWishlist = showWishlist;
    }

    public boolean isShowDistance() {
        return showDistance;
    }

    public void setShowDistance(boolean showDistance) {
        this.showDistance = showDistance;
    }

    public boolean isShowAddBackground() {
        return showAddBackground;
    }

    public void setShowAddBackground(boolean showAddBackground) {
        this.showAddBackground = showAddBackground;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getRatingCount() {
        return ratingCount;
    }

    public void setRatingCount(int ratingCount) {
        this.ratingCount = ratingCount;
    }

    public int getTopPadding() {
        return topPadding;
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public double getUserRating() {
        return userRating;
    }

    public void setUserRating(double userRating) {
        this.userRating = userRating;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getMyReviewId() {
        return myReviewId;
    }

    public void setMyReviewId(String myReviewId) {
        this.myReviewId = myReviewId;
    }


    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public String getSortKey() {
        return sortKey;
    }

    public String getSortLabel() {
        return sortLabel;
    }
}
