/*
 * Restaurant detail model that Gson fills from the restaurant payload and that also implements the
 * search model's RestaurantDetails interface. Its own fields add hygiene, delivery menu, bookings,
 * ads, user collections, moderation and tracking data to the inherited ones. The interface getters
 * either delegate to inherited accessors or return these fields, so search callers read this same
 * object. asRestaurant2 hands back this instance, while toRestaurant2 and toRestaurantInfo
 * construct new objects from it.
 */
package com.application.zomato.model;

import com.application.zomato.restaurant.ModerationImage;
import com.application.zomato.restaurant.RestaurantSubtext;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.hygiene.data.HygieneRating;
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingData;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.commons.resources.ListUtils;
import com.zomato.restaurantkit.newRestaurant.model.PriceInfo;
import com.zomato.restaurantkit.newRestaurant.model.RestaurantDetails;
import com.zomato.restaurantkit.newRestaurant.model.RestaurantInfo;
import com.zomato.zdatakit.restaurant.Rating;
import com.zomato.zdatakit.restaurantModals.LocationInfo;
import com.zomato.zdatakit.restaurantModals.Restaurant2;
import com.zomato.zdatakit.restaurantModals.RestaurantCollection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RestaurantData extends RestaurantDetails implements com.application.zomato.search.v2.model.RestaurantDetails, Serializable {

    @SerializedName("hygiene_ratings")
    @Expose
    private HygieneRating hygieneRatings;

    @SerializedName("hyperpure")
    @Expose
    private RestaurantSubtext hyperpure;

    /**
     * Exposed through getMenuInfo; both constructors seed it with an empty ZMenuInfo.
     */
    @SerializedName("delivery_info")
    @Expose
    ZMenuInfo deliveryInfo;

    @SerializedName("recommendation")
    @Expose
    PlaceholderModel recommendation;

    @SerializedName("tips")
    @Expose
    ArrayList<Object> tips;

    /**
     * Seeded empty by the constructors and iterated directly by getUpcomingBookingDetails, so it
     * must not be null there.
     */
    @SerializedName("upcoming_bookings")
    @Expose
    ArrayList<BookingDetails.UpcomingBookingContainer> upcomingBookings;

    @SerializedName("ramadan_info")
    @Expose
    ArrayList<Object> ramadanInfo;

    @SerializedName("kdfs")
    @Expose
    ArrayList<Object> kdfs;

    @SerializedName("mobile_ads")
    @Expose
    AdLocation mobileAds;

    /**
     * Not seeded by the constructors, so it stays null unless the JSON carries "user_collections";
     * getUserCollections handles that case.
     */
    @SerializedName("user_collections")
    @Expose
    UserCollections userCollections;

    @SerializedName("moderation_data")
    @Expose
    ModerationImage moderationData;

    @SerializedName("tracking")
    @Expose
    private SearchTrackingData tracking;

    @SerializedName("thumb_cropped")
    @Expose
    private String thumbCropped;

    /**
     * Primitive, so it reads false when the key is missing.
     */
    @SerializedName("show_hygiene_tag_in_collection")
    @Expose
    private boolean showHygieneTagInCollection;

    /**
     * Matches a JSON object whose "restaurant" key holds the restaurant itself, letting Gson parse
     * that envelope.
     */
    public static class RestaurantWrapper implements Serializable {

        @SerializedName("restaurant")
        @Expose
        RestaurantData restaurant;

        public RestaurantData getRestaurant() {
            return restaurant;
        }
    }

    /**
     * Nested "user_collections" object whose featured list getUserCollections unwraps.
     */
    public static class UserCollections implements Serializable {

        @SerializedName("user_collections_featured")
        @Expose
        ArrayList<RestaurantCollection.CollectionWrapper> userCollectionsFeatured;

        public ArrayList<RestaurantCollection.CollectionWrapper> getUserCollectionsFeatured() {
            return userCollectionsFeatured;
        }
    }

    /**
     * Gson uses this no-arg constructor, so these defaults survive for any key missing from the
     * JSON. recommendation starts null, and hyperpure, tracking and userCollections are left
     * unset.
     */
    public RestaurantData() {
        this.deliveryInfo = new ZMenuInfo();
        this.recommendation = null;
        this.tips = new ArrayList<>();
        this.upcomingBookings = new ArrayList<>();
        this.ramadanInfo = new ArrayList<>();
        this.kdfs = new ArrayList<>();
        this.mobileAds = new AdLocation();
        this.moderationData = new ModerationImage();
        this.moderationData = new ModerationImage();
    }

    /**
     * Copies base data from res through the inherited init first, then applies the same defaults
     * as the no-arg constructor.
     */
    public RestaurantData(Restaurant2 res) {
        init(res);
        this.deliveryInfo = new ZMenuInfo();
        this.recommendation = null;
        this.tips = new ArrayList<>();
        this.upcomingBookings = new ArrayList<>();
        this.ramadanInfo = new ArrayList<>();
        this.kdfs = new ArrayList<>();
        this.mobileAds = new AdLocation();
        this.moderationData = new ModerationImage();
        this.moderationData = new ModerationImage();
    }

    public RestaurantSubtext getHyperpure() {
        return hyperpure;
    }

    /**
     * Same list as the parent's getBuffetDetails.
     */
    public List<PriceInfo> getPriceInfoList() {
        return getBuffetDetails();
    }

    @Override
    public ZMenuInfo getMenuInfo() {
        return deliveryInfo;
    }

    @Override
    public String getThumbImageUrl() {
        return getThumbimage();
    }

    @Override
    public int getId2() {
        return getId();
    }

    @Override
    public String getNameText() {
        return getName();
    }

    @Override
    public String getLocalityName() {
        // Returns an empty string rather than null when there is no location.
        return getLocation() != null ? getLocation().getLocalityVerbose() : "";
    }

    public AdLocation getMobileAds() {
        return mobileAds;
    }

    public void setMobileAds(AdLocation mobileAds) {
        this.mobileAds = mobileAds;
    }

    @Override
    public String getAddress2() {
        return getAddress();
    }

    @Override
    public Rating getRating() {
        return getUserRating();
    }


    public ArrayList<BookingDetails> getUpcomingBookingDetails() {
        // Unwraps each container in order into a new list; no bookings yield an empty list.
        ArrayList<BookingDetails> bookingDetails = new ArrayList<>();
        for (BookingDetails.UpcomingBookingContainer bookingContainer: upcomingBookings) {
            bookingDetails.add(bookingContainer.getBookingDetails());
        }
        return bookingDetails;
    }

    public ArrayList<RestaurantCollection> getUserCollections() {
        // Returns null, not an empty list, when the collections object is missing or its featured
        // list is null or empty. Otherwise it unwraps each wrapper in order, e.g. two wrappers
        // give a list of their two collections.
        if (userCollections == null) {
            return null;
        } else {
            ArrayList<RestaurantCollection.CollectionWrapper> collectionWrapperArrayList = userCollections.getUserCollectionsFeatured();
            if (ListUtils.isNullOrEmpty(collectionWrapperArrayList)) {
                return null;
            } else {
                ArrayList<RestaurantCollection> collectionArrayList = new ArrayList<>();
                for (RestaurantCollection.CollectionWrapper collectionWrapper: collectionWrapperArrayList) {
                    collectionArrayList.add(collectionWrapper.getCollection());
                }
                return collectionArrayList;
            }
        }
    }

    @Override
    public Restaurant2 toRestaurant2() {
        return new Restaurant2(this);
    }

    @Override
    public RestaurantInfo toRestaurantInfo() {
        return new RestaurantInfo(this);
    }

    @Override
    public LocationInfo getLocationInfo() {
        return getLocation();
    }

    @Override
    public List getHighlights() {
        return super.getOffers2();
    }

    @Override
    public List getTextMenuList() {
        return super.getTextMenus();
    }

    @Override
    public List getTags() {
        return super.getEstablishmentTypeNames();
    }

    @Override
    public List getPhotos() {
        return super.getBookSlots();
    }

    @Override
    public List getDishes() {
        return super.getBankOffers();
    }

    @Override
    public List getOffersList() {
        return super.getZomatoEvents();
    }

    @Override
    public List getDailyMenuList() {
        return super.getDailyMenus();
    }

    @Override
    public List getAvailableTimes() {
        return super.getAcceptedWallets();
    }

    @Override
    public int getType() {
        // The fixed code 1017 for every instance, reported through the search interface.
        return 1017;
    }

    @Override
    public SearchTrackingData getTrackingData() {
        return tracking;
    }

    @Override
    public Restaurant2 asRestaurant2() {
        // Returns this same object, not a copy, unlike toRestaurant2, which constructs a new
        // Restaurant2 from it.
        return this;
    }

    public String getThumbCropped() {
        return thumbCropped;
    }

    @Override
    public HygieneRating getHygieneRating() {
        return hygieneRatings;
    }

    @Override
    public boolean isShowHygieneTagInCollection() {
        return showHygieneTagInCollection;
    }
}
