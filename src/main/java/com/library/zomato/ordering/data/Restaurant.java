/*
 * Holds one restaurant parsed from JSON by Gson, extending Restaurant2 with delivery, offer,
 * photo, ad and display fields whose @SerializedName keys map server names to Java fields. Several
 * lists arrive as wrapper objects (ResInfo.Container, ZOffer.Container, Photo.PhotoItem,
 * ZSpecialEventPromo.Container), and getters unwrap them into new plain lists on each call.
 * Delivery getters and setters pass through to a nested ZMenuInfo in deliveryInfo. When it is
 * null, the getters return fixed defaults, and every such setter except setAcceptanceRate first
 * creates it. Flags sent as ints become booleans by comparing with 1, and equality depends only on
 * the inherited id.
 */
package com.library.zomato.ordering.data;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.homepromo.HomePromo;
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingData;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.StringUtils;
import com.zomato.zdatakit.restaurantModals.Photo;
import com.zomato.zdatakit.restaurantModals.FakeReviewsHeaderBanner;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implements Cloneable so clone() can delegate to super.clone(), and Serializable so instances can
 * travel as Java-serialized objects. Fields without Gson annotations hold client-side state that
 * only the setters write.
 */
public class Restaurant extends Restaurant2 implements Serializable, Cloneable {

    /**
     * Initialized to false. Gson builds the object through the implicit no-arg constructor, so
     * this value stays when the JSON omits the key.
     */
    @Expose
    @SerializedName("has_bogo_offer")
    private boolean hasBogoOffer =  false;


    /**
     * Starts as "" so getAdType returns an empty string rather than null when the key is absent.
     */
    @Expose
    @SerializedName("ad_type")
    private String adType =  "";



    /**
     * Package-private, unlike its neighbours, so code in the same package can read it without the
     * getter.
     */
    @Expose
    @SerializedName("price_range")
    int priceRange;


    @Expose
    @SerializedName("photo_count")
    private int photosCount;

    @Expose
    @SerializedName("all_reviews_count")
    private int reviewsCount;

    /**
     * Matches a JSON object whose "restaurant" key holds the restaurant itself.
     */
    public static class Container implements Serializable {


        @Expose
        @SerializedName("restaurant")
        private Restaurant res;

        public Container() {
            // Pre-fills res with an empty Restaurant, so getRes returns an object rather than null
            // when the wrapper arrives without the key.
            res = new Restaurant();
        }

        /**
         * @return the res
         */
        public Restaurant getRes() {
            return res;
        }

        /**
         * @param r the res to set
         */
        public void setRes(Restaurant r) {
            this.res = r;
        }
    }
    @Expose
    @SerializedName("total_lifetime_orders")
    private String totalLifetimeOrders;
    @Expose
    @SerializedName("brand_logo")
    private String brandLogo;
    @Expose
    @SerializedName("cft_display")
    private String costPerPerson;
    @Expose
    @SerializedName("delivery_estimation_info")
    private String deliveryEstimationInfo;
    @Expose
    @SerializedName("delivery_closing_info")
    private String deliveryClosingInfo;
    @Expose
    @SerializedName("cost_display")
    private String costDisplay;
    @Expose
    @SerializedName("cost_for_one")
    private double costForOne;
    @Expose
    @SerializedName("cost_for_two_multiplier")
    private float costForTwoMultiplier;
    @Expose
    @SerializedName("vendor")
    private Vendor vendor;
    @Expose
    @SerializedName("loyalty")
    private Loyalty loyalty;
    @Expose
    @SerializedName("num_outlets_str")
    private String numOutletsString;
    /**
     * Each outlet is parsed recursively as a full Restaurant with the same key mapping.
     */
    @Expose
    @SerializedName("chain_outlets")
    private ArrayList<Restaurant> chainOutlets;

    /**
     * Wire form of the info rows, where each element wraps one ResInfo under "info";
     * getResInfoItems unwraps them.
     */
    @Expose
    @SerializedName("res_info")
    private ArrayList<ResInfo.Container> resInfoContainers;

    /**
     * Has no Gson annotations and is written only by setResInfoItems; getResInfoItems builds its
     * result from resInfoContainers, not from this field.
     */
    private ArrayList<ResInfo> resInfoItems;

    @Expose
    @SerializedName("open_timings_string")
    private String openTimingString;

    @Expose
    @SerializedName("open_timings_string_bg_color")
    private String openTimingsStringBgColor;

    @Expose
    @SerializedName("open_timings_string_text_color")
    private String openTimingsStringTextColor;

    /**
     * Sent as an int; getSoldOut treats only 1 as sold out, so 0, 2 or a missing key all read as
     * false.
     */
    @Expose
    @SerializedName("sold_out")
    private int soldOut;

    /**
     * Client-side state with no Gson annotations, changed only through setTimedOut.
     */
    private boolean timedOut;

    private String deliveryActionText;

    private String timedOutImageUrl;
    /**
     * May be null after parsing; getSoldOutImageUrl turns null into "".
     */
    @Expose
    @SerializedName("sold_out_image")
    private String soldOutImageUrl;



    public double getCostForOne() {
        return costForOne;
    }

    public void setCostForOne(double costForOne) {
        this.costForOne = costForOne;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    /**
     * Builds a new list on every call by unwrapping each container in order, so adding to or
     * removing from the result never changes resInfoContainers. When no containers were parsed,
     * the result is an empty list, not null. A container without an "info" object adds a null
     * element.
     */
    public ArrayList<ResInfo> getResInfoItems() {

        ArrayList<ResInfo> resInfos = new ArrayList<>();

        if (resInfoContainers != null) {
            resInfos = new ArrayList<>();
            for (ResInfo.Container container : resInfoContainers) {
                resInfos.add(container.getResInfo());
            }
        }

        return resInfos;
    }

    public void setResInfoItems(ArrayList<ResInfo> resInfoItems) {
        this.resInfoItems = resInfoItems;
    }

    public String getCostDisplay() {
        return costDisplay;
    }

    public void setCostDisplay(String costDisplay) {
        this.costDisplay = costDisplay;
    }

    public ArrayList<ResInfo.Container> getResInfoContainers() {
        return resInfoContainers;
    }

    public void setResInfoContainers(ArrayList<ResInfo.Container> resInfoContainers) {
        this.resInfoContainers = resInfoContainers;
    }

    public String getOpenTimingsStringBgColor() {
        return openTimingsStringBgColor;
    }

    public void setOpenTimingsStringBgColor(String openTimingsStringBgColor) {
        this.openTimingsStringBgColor = openTimingsStringBgColor;
    }

    public String getOpenTimingsStringTextColor() {
        return openTimingsStringTextColor;
    }

    public void setOpenTimingsStringTextColor(String openTimingsStringTextColor) {
        this.openTimingsStringTextColor = openTimingsStringTextColor;
    }

    @Nullable
    public TextViewObject getO2Runnerobject() {
        return o2Runnerobject;
    }

    @Nullable
    public TextViewObject getO2ZLoyaltyObject() {
        return o2ZLoyaltyObject;
    }

    @Nullable
    public TextObject getO2InfoString() {
        return o2InfoString;
    }

    @Nullable
    public TextViewObject getTakeawayPickupTime() {
        return takeawayPickupTime;
    }

    @Nullable
    public TextViewObject getTakeawayDistance() {
        return takeawayDistance;
    }

    public String getPrimaryCuisine() {
        return primaryCuisine;
    }

    public O2FeaturedVideo getO2FeaturedVideo() {
        return o2FeaturedVideo;
    }

    /**
     * Returns "" when fssaiInfo is missing or its text is null or empty, because TextUtils.isEmpty
     * covers both, so callers always get a non-null string.
     */
    public String getFooterText() {
        if (fssaiInfo != null && !TextUtils.isEmpty(fssaiInfo.getText())) {
            return fssaiInfo.getText();
        }
        return "";
    }

    /**
     * Uses the same fallback as getFooterText, but for the image value.
     */
    public String getFooterImage() {
        if (fssaiInfo != null && !TextUtils.isEmpty(fssaiInfo.getImage())) {
            return fssaiInfo.getImage();
        }
        return "";
    }

    @Nullable
    public TextViewObject getO2DdtObject() {
        return o2DdtObject;
    }

    @Nullable
    public TextViewObject getO2CftObject() {
        return o2CftObject;
    }

    /**
     * One display row of text with colors and an icon. The initializers supply "" and fixed hex
     * colors when the JSON leaves a key out.
     */
    public static class ResInfo implements Serializable {

        @Expose
        @SerializedName("text")
        private String text = "";

        @Expose
        @SerializedName("color")
        private String textColor = "#33373d";

        @Expose
        @SerializedName("bg_color")
        private String bgColor = "#ffffff";

        @Expose
        @SerializedName("icon")
        private String icon = "";

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getTextColor() {
            return textColor;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }

        public String getBgColor() {
            return bgColor;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        /**
         * Passes the stored value through StringUtils.htmlToText on every read, while setIcon
         * stores its input unchanged, so getIcon can return a different string from the one set.
         */
        public String getIcon() {
            return StringUtils.htmlToText(icon);
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }


        /**
         * Matches the JSON shape {"info": {...}} used by each element of res_info.
         */
        public static class Container implements Serializable {

            @Expose
            @SerializedName("info")
            private ResInfo resInfo;

            public ResInfo getResInfo() {
                return resInfo;
            }

            public void setResInfo(ResInfo resInfo) {
                this.resInfo = resInfo;
            }
        }
    }


    @Expose
    @SerializedName("is_pure_veg")
    private int isPureVeg;

    /**
     * True only for the int 1; 0, any other number or a missing key gives false.
     */
    public boolean getIsPureVeg(){
        return isPureVeg == 1;
    }

    @Expose
    @SerializedName("ad_position")
    private int adPosition;
    @Expose
    @SerializedName("is_o2_ad")
    private int isO2Ad;

    @Expose
    @SerializedName("brand_color")
    private String brandColor;

    @Expose
    @SerializedName("disable_cooking_instruction")
    private String disableCookingInstructions;

    @Expose
    @SerializedName("joker_thumbnail")
    private String jokerThumbnail;

    public HygieneRatings getHygieneRatings() {
        return hygieneRatings;
    }

    public void setHygieneRatings(HygieneRatings hygieneRatings) {
        this.hygieneRatings = hygieneRatings;
    }

    @Expose
    @SerializedName("hygiene_ratings")
    private HygieneRatings hygieneRatings;

    public String getJokerThumbnail() {
        return jokerThumbnail;
    }

    public void setJokerThumbnail(String jokerThumbnail) {
        this.jokerThumbnail = jokerThumbnail;
    }


    /**
     * Boxes the primitive field, so the result is never null even though the return type allows
     * it.
     */
    public Boolean getTimedOut() {
        return timedOut;
    }

    public void setTimedOut(boolean timedOut) {
        this.timedOut = timedOut;
    }



    public boolean getSoldOut() {
        // Example: a JSON "sold_out": 1 makes this true; setSoldOut(0) makes it false again.
        return soldOut == 1;
    }

    public void setSoldOut(int soldOut) {
        this.soldOut = soldOut;
    }


    public String getCostPerPerson() {
        return costPerPerson;
    }

    public void setCostPerPerson(String costPerPerson) {
        this.costPerPerson = costPerPerson;
    }

    public String getDeliveryClosingInfo() {
        return deliveryClosingInfo;
    }

    public ArrayList<Restaurant> getChainOutlets() {
        return chainOutlets;
    }

    public void setChainOutlets(ArrayList<Restaurant> chainOutlets) {
        this.chainOutlets = chainOutlets;
    }

    public Vendor getVendor() {
        return vendor;
    }

    public void setVendor(Vendor vendor) {
        this.vendor = vendor;
    }

    public String getNumOutletsString() {
        return numOutletsString;
    }

    public void setNumOutletsString(String numOutletsString) {
        this.numOutletsString = numOutletsString;
    }

    public String getTotalLifetimeOrders() {
        return totalLifetimeOrders;
    }

    public void setTotalLifetimeOrders(String totalLifetimeOrders) {
        this.totalLifetimeOrders = totalLifetimeOrders;
    }


    public String getDeliveryEstimationInfo() {
        return deliveryEstimationInfo;
    }

    public void setDeliveryEstimationInfo(String deliveryEstimationInfo) {
        this.deliveryEstimationInfo = deliveryEstimationInfo;
    }

    @Expose
    @SerializedName("delivery_info")
    private ZMenuInfo deliveryInfo;

    @Expose
    @SerializedName("is_joker_enabled")
    private boolean isJokerEnabled;

    public ZMenuInfo getDeliveryInfo() {
        return deliveryInfo;
    }

    public void setDeliveryInfo(ZMenuInfo deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public boolean isJokerEnabled() {
        return isJokerEnabled;
    }

    public void setJokerEnabled(boolean jokerEnabled) {
        isJokerEnabled = jokerEnabled;
    }

    /**
     * Delegates to super.clone(). If that throws CloneNotSupportedException, the exception is
     * logged through CrashlyticsLogger and a bare Object comes back, so casting the result to
     * Restaurant succeeds only when cloning succeeded.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            CrashlyticsLogger.logException(e);
            return new Object();
        }
    }

    @Expose
    @SerializedName("o2_featured_image_thumb")
    private String O2FeaturedImageThumb;

    public String getO2FeaturedImageThumb() {
        return O2FeaturedImageThumb;
    }

    public void setO2FeaturedImageThumb(String o2FeaturedImageThumb) {
        O2FeaturedImageThumb = o2FeaturedImageThumb;
    }

    /**
     * Wire list of offer wrappers; getOffer reads only the first element.
     */
    @Expose
    @SerializedName("offers")
    private ArrayList<ZOffer.Container> offers;


    public boolean isHasBogoOffer() {
        return hasBogoOffer;
    }

    public void setHasBogoOffer(boolean hasBogoOffer) {
        this.hasBogoOffer = hasBogoOffer;
    }



    /**
     * Delegates to deliveryInfo and falls back to the string "100" when no delivery info was
     * parsed or set.
     */
    public String getAcceptanceRate() {
        if (deliveryInfo != null) {
            return deliveryInfo.getAcceptanceRate();
        }
        return "100";
    }

    /**
     * Unlike the other delivery setters, this one does not create deliveryInfo, so the value is
     * dropped when deliveryInfo is null.
     */
    public void setAcceptanceRate(String acceptanceRate) {
        if (deliveryInfo != null) {
            deliveryInfo.setAcceptanceRate(acceptanceRate);
        }
    }

    /**
     * Returns 0 when deliveryInfo is null, so an unrated restaurant and a missing object look the
     * same.
     */
    public float getDeliveryRating() {
        if (deliveryInfo != null) {
            return deliveryInfo.getDeliveryRating();
        }
        return 0;
    }

    /**
     * Creates a fresh ZMenuInfo when none exists, so that later getters such as getDeliveryRating
     * read this value instead of their fixed fallback.
     */
    public void setDeliveryRating(float rating) {
        if (deliveryInfo != null) {
            deliveryInfo.setDeliveryRating(rating);
        } else {
            deliveryInfo = new ZMenuInfo();
            deliveryInfo.setDeliveryRating(rating);
        }
    }

    public int getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(int priceRange) {
        this.priceRange = priceRange;
    }

    public int getPhotosCount() {
        return photosCount;
    }

    public void setPhotosCount(int photosCount) {
        this.photosCount = photosCount;
    }

    public int getReviewsCount() {
        return reviewsCount;
    }

    public void setReviewsCount(int reviewsCount) {
        this.reviewsCount = reviewsCount;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof Restaurant) {
            Restaurant otherItem = (Restaurant) object;
            // Compares only ids, so two instances with the same id but different fields are equal.
            // A null argument fails the instanceof test and gives false.
            return otherItem.getId() == super.getId();
        } else {
            return false;
        }
    }

    public Loyalty getLoyalty() {
        return loyalty;
    }

    public void setLoyalty(Loyalty loyalty) {
        this.loyalty = loyalty;
    }

    /**
     * Not JSON-bound; it caches the offer last returned by getOffer or passed to setOffer.
     */
    private ZOffer offer;

    /**
     * Returns the offer inside the first container and stores it in this.offer. With offers null
     * or empty, it returns a new empty ZOffer and leaves the cache untouched. Example: three
     * containers give the first one's offer. A first container without an offer gives null.
     */
    public ZOffer getOffer() {
        ZOffer offer = new ZOffer();
        if (offers != null && !offers.isEmpty()) {
            ZOffer.Container offerContainer = offers.get(0);
            this.offer = offerContainer.getOffer();
            offer = offerContainer.getOffer();
        }
        return offer;
    }

    /**
     * Replaces the whole offers list with a one-element list, dropping any others, so a following
     * getOffer returns this same offer.
     */
    public void setOffer(ZOffer offer) {
        this.offer = offer;
        offers = new ArrayList<>();
        ZOffer.Container offerContainer = new ZOffer.Container();
        offerContainer.setOffer(offer);
        offers.add(offerContainer);
    }

    public String getOpenTimingString() {
        return openTimingString;
    }

    public void setOpenTimingString(String openTimingString) {
        this.openTimingString = openTimingString;
    }


    @Expose
    @SerializedName("photos")
    private ArrayList<Photo.PhotoItem> photos;

    /**
     * Unwraps each PhotoItem in order into a new list. When photos is null or empty it returns
     * null, not an empty list, unlike getResInfoItems, so callers must null-check.
     */
    public ArrayList<Photo> getPhotos() {
        ArrayList<Photo> list = new ArrayList<>();
        if (ListUtils.isNullOrEmpty(photos)) {
            return null;
        } else {
            for (Photo.PhotoItem container : photos) {
                Photo photo = new Photo();
                photo = container.getPhoto();
                list.add(photo);
            }
        }

        return list;
    }

    /**
     * Return the array list of PhotoItem
     */
    public ArrayList<Photo.PhotoItem> getPhotoContainers() {
        return photos;
    }

    /**
     * Wraps each Photo in a new PhotoItem and replaces the stored list. The argument must be
     * non-null for the loop. Passing an empty list stores an empty list, after which getPhotos
     * returns null.
     */
    public void setPhotos(ArrayList<Photo> photos) {
        this.photos = new ArrayList<>();
        for (Photo photo : photos) {
            Photo.PhotoItem container = new Photo.PhotoItem();
            container.setPhoto(photo);
            this.photos.add(container);
        }
    }

    public String getDeliveryActionText() {
        return deliveryActionText;
    }

    public void setDeliveryActionText(String deliveryActionText) {
        this.deliveryActionText = deliveryActionText;
    }



    /**
     * Defaults to Double.MAX_VALUE rather than null, so a restaurant with no distance set is
     * larger than any real distance when distances are compared.
     */
    private Double distance = Double.MAX_VALUE;

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }


    /**
     * The "" default keeps getHighlightDishes from calling replaceAll on null when the key is
     * absent.
     */
    @Expose
    @SerializedName("highlight_dish")
    private String highlightDishes = "";

    /**
     * Starts as an empty list, so getSpecialEvent loops zero times and returns an empty list when
     * the key is absent.
     */
    @Expose
    @SerializedName("event_promos")
    private ArrayList<ZSpecialEventPromo.Container> specialEvent = new ArrayList<>();

    /**
     * Reads from deliveryInfo and returns 0 without it; the acceptsLoyalty field of this class is
     * not consulted.
     */
    public int getAcceptsLoyalty() {
        if (deliveryInfo != null) {
            return deliveryInfo.getAcceptsLoyalty();
        }
        return 0;
    }

    public void setAcceptsLoyalty(int acceptsLoyalty) {
        if (deliveryInfo != null) {
            deliveryInfo.setAcceptsLoyalty(acceptsLoyalty);
        } else {
            deliveryInfo = new ZMenuInfo();
            deliveryInfo.setAcceptsLoyalty(acceptsLoyalty);
        }
    }

    public String getHighlightDishes() {
        // Rewrites emphasis tags to bold tags in both escaped and literal forms, on each call,
        // without changing the stored string. Example: "Try <em>Biryani</em>" becomes "Try
        // <b>Biryani</b>". The patterns contain no regex metacharacters, so replaceAll matches
        // them literally.
        return highlightDishes.replaceAll("&lt;em&gt;", "&lt;b&gt;").replaceAll("&lt;/em&gt;", "&lt;/b&gt;").replaceAll("<em>","<b>").replaceAll("</em>","</b>");
    }

    public void setHighlightDishes(String highlightDishes) {
        this.highlightDishes = highlightDishes;
    }

    public double getMinOrder() {
        if (deliveryInfo != null) {
            return deliveryInfo.getMinOrder();
        }
        return 0.0;
    }

    public void setMinOrder(double minOrder) {
        if (deliveryInfo != null) {
            deliveryInfo.setMinOrder(minOrder);
        } else {
            deliveryInfo = new ZMenuInfo();
            deliveryInfo.setMinOrder(minOrder);
        }
    }

    /**
     * Falls back to 30 when deliveryInfo is null, and the setter below creates the object on first
     * write.
     */
    public float getAvgDeliveryTime() {
        if (deliveryInfo != null) {
            return deliveryInfo.getAvgDeliveryTime();
        }
        return 30;
    }

    public void setAvgDeliveryTime(float avgDeliveryTime) {
        if (deliveryInfo != null) {
            deliveryInfo.setAvgDeliveryTime(avgDeliveryTime);
        } else {
            deliveryInfo = new ZMenuInfo();
            deliveryInfo.setAvgDeliveryTime(avgDeliveryTime);
        }
    }

    /**
     * Uses the same fallback of 30 as getAvgDeliveryTime, for pickup.
     */
    public float getAvgPickupTime() {
        if (deliveryInfo != null) {
            return deliveryInfo.getAvgPickupTime();
        }
        return 30;
    }

    public void setAvgPickupTime(float avgPickupTime) {
        if (deliveryInfo != null) {
            deliveryInfo.setAvgPickupTime(avgPickupTime);
        } else {
            deliveryInfo = new ZMenuInfo();
            deliveryInfo.setAvgPickupTime(avgPickupTime);
        }
    }

    /**
     * Returns false without deliveryInfo, as do isShowOnlinePaymentText, isHasDeliveryMode and
     * isHasPickupMode.
     */
    public boolean isHasOnlinePayment() {
        if (deliveryInfo != null) {
            return deliveryInfo.hasOnlinePayment();
        }
        return false;
    }

    public void setHasOnlinePayment(boolean hasOnlinePayment) {
        if (deliveryInfo != null) {
            deliveryInfo.setHasOnlinePayment(hasOnlinePayment);
        } else {
            deliveryInfo = new ZMenuInfo();
            deliveryInfo.setHasOnlinePayment(hasOnlinePayment);
        }
    }

    public boolean isShowOnlinePaymentText() {
        if (deliveryInfo != null) {
            return deliveryInfo.isShowOnlinePaymentText();
        }
        return false;
    }

    public void setShowOnlinePaymentText(boolean showOnlinePaymentText) {
        if (deliveryInfo != null) {
            deliveryInfo.setShowOnlinePaymentText(showOnlinePaymentText);
        } else {
            deliveryInfo = new ZMenuInfo();
            deliveryInfo.setShowOnlinePaymentText(showOnlinePaymentText);
        }
    }

    /**
     * Stores the flag as the inherited currency affix string "suffix" or "prefix".
     * isCurrencySuffix reverses this mapping, so true becomes "suffix" and reads back as true.
     */
    public void setIsCurrencySuffix(boolean isCurrencySuffix) {
        if (isCurrencySuffix) {
            setCurrencyAffix("suffix");
        } else {
            setCurrencyAffix("prefix");
        }
    }

    public boolean isHasDeliveryMode() {
        if (deliveryInfo != null) {
            return deliveryInfo.hasDeliveryMode();
        }
        return false;
    }

    public void setHasDeliveryMode(boolean hasDeliveryMode) {
        if (deliveryInfo != null) {
            deliveryInfo.setHasDeliveryMode(hasDeliveryMode);
        } else {
            deliveryInfo = new ZMenuInfo();
            deliveryInfo.setHasDeliveryMode(hasDeliveryMode);
        }
    }

    public boolean isHasPickupMode() {
        if (deliveryInfo != null) {
            return deliveryInfo.hasPickupMode();
        }
        return false;
    }

    public void setHasPickupMode(boolean hasPickupMode) {
        if (deliveryInfo != null) {
            deliveryInfo.setHasPickupMode(hasPickupMode);
        } else {
            deliveryInfo = new ZMenuInfo();
            deliveryInfo.setHasPickupMode(hasPickupMode);
        }
    }

    /**
     * Unwraps each event container into a new list on every call, keeping the wire order.
     */
    public ArrayList<ZSpecialEventPromo> getSpecialEvent() {
        ArrayList<ZSpecialEventPromo> list = new ArrayList<ZSpecialEventPromo>();
        for (ZSpecialEventPromo.Container container : specialEvent) {
            list.add(container.getEventPromo());
        }
        return list;
    }

    @Override
    public boolean isCurrencySuffix() {
        // Calls equals on the inherited affix, so the affix must be non-null here. Any value other
        // than "suffix", including "prefix", gives false.
        if (getCurrencyAffix().equals("suffix")) {
            return true;
        }
        return false;
    }

    public float getCostForTwoMultiplier() {
        return costForTwoMultiplier;
    }

    public void setCostForTwoMultiplier(float costForTwoMultiplier) {
        this.costForTwoMultiplier = costForTwoMultiplier;
    }

    /**
     * Client-side flag that Gson never fills; it stays false until setShouldSkipRestaurant changes
     * it.
     */
    private boolean shouldSkipRestaurant = false;

    public boolean isShouldSkipRestaurant() {
        return shouldSkipRestaurant;
    }

    public void setShouldSkipRestaurant(boolean shouldSkipRestaurant) {
        this.shouldSkipRestaurant = shouldSkipRestaurant;
    }


    @Expose
    @SerializedName("show_info_snippet")
    private int showInfoSnippet;

    public boolean isShowInfoSnippet() {
        // Only the int 1 enables the snippet.
        return showInfoSnippet == 1 ;
    }

    public void setShowInfoSnippet(int showInfoSnippet) {
        this.showInfoSnippet = showInfoSnippet;
    }


    @Expose
    @SerializedName("should_track_as_ad")
    private boolean shouldTrackAsAd;

    /**
     * Kept as an int to match the wire type. The boolean setter below writes 1 or 0, and the
     * getter tests for 1.
     */
    @Expose
    @SerializedName("disable_back_button_on_payments_screen")
    int disableBackButtonOnPaymentsScreen;

    public boolean isDisableBackButtonOnPaymentsScreen() {
        return disableBackButtonOnPaymentsScreen == 1;

    }

    public void setDisableBackButtonOnPaymentsScreen(boolean val) {
        if (val) {
            disableBackButtonOnPaymentsScreen = 1;
        } else {
            disableBackButtonOnPaymentsScreen = 0;
        }
    }

    public boolean isShouldTrackAsAd() {
        return shouldTrackAsAd;
    }

    public void setShouldTrackAsAd(boolean shouldTrackAsAd) {
        this.shouldTrackAsAd = shouldTrackAsAd;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public int getAdPosition() {
        return adPosition;
    }

    public void setAdPosition(int adPosition) {
        this.adPosition = adPosition;
    }

    public int getIsO2Ad() {
        return isO2Ad;
    }

    public void setIsO2Ad(int isO2Ad) {
        this.isO2Ad = isO2Ad;
    }

    public String getBrandColor() {
        return brandColor;
    }

    public String getDisableCookingInstructions() {
        return disableCookingInstructions;
    }

    /**
     * Client-side display state with no Gson annotations; it defaults to false.
     */
    private boolean shouldShowShimmer;

    public boolean isShouldShowShimmer() {
        return shouldShowShimmer;
    }

    public void setShouldShowShimmer(boolean shouldShowShimmer) {
        this.shouldShowShimmer = shouldShowShimmer;
    }

    public String getTimedOutImageUrl() {
        // Turns null into "", so callers can test for an empty string instead of null.
        return (timedOutImageUrl == null)? "" : timedOutImageUrl;
    }

    public void setTimedOutImageUrl(String timedOutImageUrl) {
        this.timedOutImageUrl = timedOutImageUrl;
    }

    public String getSoldOutImageUrl() {
        return (soldOutImageUrl == null)? "" :soldOutImageUrl;
    }

    public void setSoldOutImageUrl(String soldOutImageUrl) {
        this.soldOutImageUrl = soldOutImageUrl;
    }

    /**
     * Filled by Gson from "accepts_loyalty", but getAcceptsLoyalty and setAcceptsLoyalty work on
     * deliveryInfo instead, so no method in this class reads or writes this field.
     */
    @Expose
    @SerializedName("accepts_loyalty")
    private int acceptsLoyalty;


    @Expose
    @SerializedName("loyalty_text")
    private String loyaltyText;

    public String getLoyaltyText() {
        return loyaltyText;
    }

    public void setLoyaltyText(String loyaltyText) {
        this.loyaltyText = loyaltyText;
    }

    @Expose
    @SerializedName("o2_info_string")
    private TextObject o2InfoString;


    @Expose
    @SerializedName("takeaway_pickup_time_object")
    private TextViewObject takeawayPickupTime;

    @Expose
    @SerializedName("take_away_distance_object")
    private TextViewObject takeawayDistance;

    @Expose
    @SerializedName("o2_runnr_obj")
    private TextViewObject o2Runnerobject;

    @Expose
    @SerializedName("o2_zloyalty_obj")
    private TextViewObject o2ZLoyaltyObject;


    @Expose
    @SerializedName("primary_cuisine")
    private String primaryCuisine;

    @Expose
    @SerializedName("o2_featured_video")
    private O2FeaturedVideo o2FeaturedVideo;

    @Expose
    @SerializedName("pickup_address")
    private TakeawayInfo pickupAddress;

    /** Where a pickup order is collected; null when the restaurant gives none. */
    public TakeawayInfo getPickupAddress() {
        return pickupAddress;
    }

    @Expose
    @SerializedName("o2_ddt_obj")
    private TextViewObject o2DdtObject;

    @Expose
    @SerializedName("o2_cft_obj")
    private TextViewObject o2CftObject;

    /**
     * Tracking payload parsed from the "tracking" key and returned as is by getSearchTrackingData.
     */
    @Expose
    @SerializedName("tracking")
    private SearchTrackingData searchTrackingData;

    public SearchTrackingData getSearchTrackingData() {
        return searchTrackingData;
    }

    @Expose
    @SerializedName("o2_promo_obj")
    private HomePromo resPromoObject;

    public HomePromo getResPromoObject() {
        return resPromoObject;
    }

    @Expose
    @SerializedName("all_active_offers")
    private ArrayList<TextViewObject> allActiveOffers;

    public ArrayList<TextViewObject> getAllActiveOffers() {
        return allActiveOffers;
    }

    @Expose
    @SerializedName("fake_reviews_header_banner")
    private FakeReviewsHeaderBanner fakeReviewsHeaderBanner;

    /**
     * Source for getFooterText and getFooterImage, which both fall back to "" when this is null.
     */
    @Expose
    @SerializedName("fssai")
    private FssaiInfo fssaiInfo;

    public FakeReviewsHeaderBanner getFakeReviewsHeaderBanner() {
        return fakeReviewsHeaderBanner;
    }

}
