/*
 * Collects the data for the restaurant header row at the top of a menu page. Most fields are plain
 * values read back through getters. The title, subtitle, rating, cuisines, review and photo
 * counts, loyalty image and exclusive text are instead pushed into a RestaurantSnippetModel, which
 * is created on first use. The count setters turn numbers into singular or plural string resources
 * before handing them over. Delivery and pickup details are held as separate row-data objects, and
 * the offer list and last-rating list are stored as given.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel;

import android.support.annotation.ColorInt;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.HygieneRatings;
import com.library.zomato.ordering.data.TextViewObject;
import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.DeliveryDetailsRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PickupDetailsRVData;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetModel;
import com.zomato.zdatakit.restaurant.Rating;

import java.util.ArrayList;
import java.util.List;

public class MenuPageHeaderVHData extends TypedItem {

    private String imageUrl;
    private boolean isZomatoExclusive;

    /**
     * Created only by initResDataIfNull. It stays null until a snippet setter runs, and
     * getRestaurantSnippetData returns it as it is, possibly null.
     */
    private RestaurantSnippetModel restaurantRestaurantSnippetViewModel;

    /**
     * The caller's list reference is stored and returned as it is, with no copy made.
     */
    private List<ZMenuInfo.LastRatingClass> lastRatingClasses;
    /**
     * The opening-time text and its text and background colours are kept as strings, unlike
     * brandColor, which is an int.
     */
    private String restOpenTimingText;
    private String restOpenTimingColorText;
    private String restOpenTimingBackgroundColor;
    private boolean showVegFilters;
    private boolean showEggFilters;
    /**
     * Whether a filter is shown and whether it is applied are separate flags, each set on its own.
     */
    private boolean isVegFilterApplied;
    private boolean isEggFilterApplied;
    private boolean isPureVeg;
    private String offerText;
    /**
     * Delivery and pickup row data are held side by side, and nothing here prevents both from
     * being set.
     */
    private DeliveryDetailsRvData deliveryDetailsRvData;
    private PickupDetailsRVData pickupDetailsRVData;

    private String brandLogoUrl;
    /**
     * Holds a packed colour int, as the ColorInt annotation marks, not a resource id.
     */
    @ColorInt
    private int brandColor;
    private String offerImage;
    private String loyaltyText;
    private String loyaltyImg;
    /**
     * Package-private, so classes in this package can reach these fields without the getters.
     */
    String piggyTopRowText;
    String piggyTopRowTextColor;
    String piggyTopRowImage;
    boolean showMuteButton;
    String subzoneText;
    private HygieneRatings hygieneRatings;
    private ArrayList<TextViewObject> allActiveOffers;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isZomatoExclusive() {
        return isZomatoExclusive;
    }

    public void setZomatoExclusive(boolean zomatoExclusive) {
        isZomatoExclusive = zomatoExclusive;
    }

    /**
     * Each snippet setter calls initResDataIfNull first, so they can run in any order and all
     * write to the same model.
     */
    public void setRestaurantTitle(String title) {
        initResDataIfNull();
        restaurantRestaurantSnippetViewModel.setTitle(title);
    }

    /**
     * Builds the model only once, with snippet type 1 and no separator. Later calls keep the
     * existing model and every value already set on it.
     */
    private void initResDataIfNull() {
        if (restaurantRestaurantSnippetViewModel == null) {
            restaurantRestaurantSnippetViewModel = new RestaurantSnippetModel();
            restaurantRestaurantSnippetViewModel.setSnippetType(1);
            restaurantRestaurantSnippetViewModel.setShowSeparator(false);
        }
    }

    /**
     * Unlike the other snippet setters, this one does not create the model, so a setter such as
     * setRestaurantTitle must run first or this call throws.
     */
    public void setPhotosListener(View.OnClickListener photosListener) {
        restaurantRestaurantSnippetViewModel.setPhotosClickListener(photosListener);
    }

    public void setRestaurantSubtitle(String subtitle) {
        initResDataIfNull();
        restaurantRestaurantSnippetViewModel.setAddress(subtitle);
    }

    public RestaurantSnippetModel getRestaurantSnippetData() {
        return restaurantRestaurantSnippetViewModel;
    }

    public void setRating(Rating rating) {
        initResDataIfNull();
        restaurantRestaurantSnippetViewModel.setRating(rating);
    }

    public void setCuisines(String cuisines) {
        initResDataIfNull();
        restaurantRestaurantSnippetViewModel.setCuisines(cuisines);
    }

    /**
     * Only a count of exactly 1 picks the singular string. Any other count, for example 0 or 12,
     * uses the plural string, with the count formatted in.
     */
    public void setReviewCount(int reviewCount) {
        initResDataIfNull();
        restaurantRestaurantSnippetViewModel.setRestaurantReviews(
                reviewCount == 1 ? ResourceUtils.getFormattedString(R.string.one_review, reviewCount)
                        : ResourceUtils.getFormattedString(R.string.many_reviews, reviewCount));
    }

    /**
     * Uses the same singular and plural rule as reviews: 1 picks the singular string, and any
     * other count, including 0, picks the plural one.
     */
    public void setPhotosCount(int photosCount) {
        initResDataIfNull();
        restaurantRestaurantSnippetViewModel.setRestaurantPhotos(photosCount == 1
                ? ResourceUtils.getFormattedString(R.string.order_singular_photo, photosCount)
                : ResourceUtils.getFormattedString(R.string.order_multiple_photo, photosCount));
    }

    public String getOfferText() {
        return offerText;
    }

    public void setOfferText(String offerText) {
        this.offerText = offerText;
    }

    public DeliveryDetailsRvData getDeliveryDetailsRvData() {
        return deliveryDetailsRvData;
    }

    public void setDeliveryDetailsRvData(DeliveryDetailsRvData deliveryDetailsRvData) {
        this.deliveryDetailsRvData = deliveryDetailsRvData;
    }

    public PickupDetailsRVData getPickupDetailsRVData() {
        return pickupDetailsRVData;
    }

    public void setPickupDetailsRVData(PickupDetailsRVData pickupDetailsRVData) {
        this.pickupDetailsRVData = pickupDetailsRVData;
    }

    public List<ZMenuInfo.LastRatingClass> getLastRatingClasses() {
        return lastRatingClasses;
    }

    public void setLastRatingClasses(List<ZMenuInfo.LastRatingClass> lastRatingClasses) {
        this.lastRatingClasses = lastRatingClasses;
    }

    public boolean isVegFilterApplied() {
        return isVegFilterApplied;
    }

    public void setVegFilterApplied(boolean vegFilterApplied) {
        isVegFilterApplied = vegFilterApplied;
    }

    public boolean isEggFilterApplied() {
        return isEggFilterApplied;
    }

    public void setEggFilterApplied(boolean eggFilterApplied) {
        isEggFilterApplied = eggFilterApplied;
    }

    public String getRestOpenTimingText() {
        return restOpenTimingText;
    }

    public void setRestOpenTimingText(String restOpenTimingText) {
        this.restOpenTimingText = restOpenTimingText;
    }

    public String getRestOpenTimingColorText() {
        return restOpenTimingColorText;
    }

    public void setRestOpenTimingColorText(String restOpenTimingColorText) {
        this.restOpenTimingColorText = restOpenTimingColorText;
    }

    public boolean isShowVegFilters() {
        return showVegFilters;
    }

    public void setShowVegFilters(boolean showVegFilters) {
        this.showVegFilters = showVegFilters;
    }

    public boolean isShowEggFilters() {
        return showEggFilters;
    }

    public void setShowEggFilters(boolean showEggFilters) {
        this.showEggFilters = showEggFilters;
    }

    public String getRestOpenTimingBackgroundColor() {
        return restOpenTimingBackgroundColor;
    }

    public void setRestOpenTimingBackgroundColor(String restOpenTimingBackgroundColor) {
        this.restOpenTimingBackgroundColor = restOpenTimingBackgroundColor;
    }

    public boolean isPureVeg() {
        return isPureVeg;
    }

    public void setPureVeg(boolean pureVeg) {
        isPureVeg = pureVeg;
    }

    public void setBrandLogoUrl(String brandLogoUrl) {
        this.brandLogoUrl = brandLogoUrl;
    }

    public String getBrandLogoUrl() {
        return brandLogoUrl;
    }

    /**
     * Expects a packed colour value, such as one produced by the platform Color helpers.
     */
    public void setBrandColor(@ColorInt int brandColor) {
        this.brandColor = brandColor;
    }

    @ColorInt
    public int getBrandColor() {
        return brandColor;
    }

    public String getOfferImage() {
        return offerImage;
    }

    public void setOfferImage(String offerImage) {
        this.offerImage = offerImage;
    }

    public HygieneRatings getHygieneRatings() {
        return hygieneRatings;
    }

    public void setHygieneRatings(HygieneRatings hygieneRatings) {
        this.hygieneRatings = hygieneRatings;
    }

    public String getLoyaltyText() {
        return loyaltyText;
    }

    public void setLoyaltyText(String loyaltyText) {
        this.loyaltyText = loyaltyText;
    }

    /**
     * Forwards the image to the snippet model, creating the model if needed; the loyaltyImg field
     * is not written here.
     */
    public void setLoyaltyImg(String loyaltyImg) {
        initResDataIfNull();
        restaurantRestaurantSnippetViewModel.setLoyaltyImage(loyaltyImg);
    }

    public String getPiggyTopRowText() {
        return piggyTopRowText;
    }

    public void setPiggyTopRowText(String piggyTopRowText) {
        this.piggyTopRowText = piggyTopRowText;
    }

    public String getPiggyTopRowTextColor() {
        return piggyTopRowTextColor;
    }

    public void setPiggyTopRowTextColor(String piggyTopRowTextColor) {
        this.piggyTopRowTextColor = piggyTopRowTextColor;
    }

    public String getPiggyTopRowImage() {
        return piggyTopRowImage;
    }

    public void setPiggyTopRowImage(String piggyTopRowImage) {
        this.piggyTopRowImage = piggyTopRowImage;
    }

    public boolean showMuteButton() {
        return showMuteButton;
    }

    public void setShowMuteButton(boolean showMuteButton) {
        this.showMuteButton = showMuteButton;
    }

    public String getSubzoneText() {
        return subzoneText;
    }

    public void setSubzoneText(String subzoneText) {
        this.subzoneText = subzoneText;
    }

    /**
     * Writes the snippet model's exclusive text, creating the model if needed; the subzoneText
     * field is left unchanged.
     */
    public void setExclusiveText(String subzoneText) {
        initResDataIfNull();
        restaurantRestaurantSnippetViewModel.setExclusiveText(subzoneText);
    }

    public ArrayList<TextViewObject> getAllActiveOffers() {
        return allActiveOffers;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through
     * getAllActiveOffers.
     */
    public void setAllActiveOffers(ArrayList<TextViewObject> allActiveOffers) {
        this.allActiveOffers = allActiveOffers;
    }
}
