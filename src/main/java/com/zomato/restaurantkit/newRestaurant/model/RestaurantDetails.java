/*
 * Holds the restaurant detail payload that Gson maps from JSON through the @SerializedName keys,
 * on top of the inherited Restaurant2 fields. Gson creates instances through the no-argument
 * constructor, which fills defaults, mostly 0, empty strings and empty collections. Getters that
 * loop over lists or read nested objects therefore still work when the payload leaves those keys
 * out. Many getters turn an int flag into a boolean by testing for exactly 1, and the wrapper-list
 * getters build a fresh list of unwrapped items on each call. getRatingInfo tries findAlbum with
 * the display category, then falls back to getDefaultAlbum. Instances are equal when their ids
 * match, and hashCode returns that id.
 */
package com.zomato.restaurantkit.newRestaurant.model;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.StringUtils;
import com.zomato.zdatakit.restaurantModals.ZMerchantPost;
import com.zomato.zdatakit.restaurantModals.Photo;
import com.zomato.zdatakit.restaurantModals.PhotoAlbum;
import com.zomato.zdatakit.restaurantModals.RedDetails;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RestaurantDetails extends com.zomato.zdatakit.restaurantModals.Restaurant2 implements Serializable {
    // The value computed before hashCode was added, so stored restaurants still read.
    private static final long serialVersionUID = -939800645409416440L;

    /**
     * Lists the day numbers 2 through 7 followed by 1, so a loop over this array visits day number
     * 1 last.
     */
    public static final int [] WEEK_DAY_ORDER = new int [] {2,3,4,5,6,7,1};

    /**
     * The constructor does not touch this field, so it stays null and getActions returns null when
     * the payload has no actions key.
     */
    @Expose
    @SerializedName("actions")
    private List<RestaurantAction> actions = null;

    /**
     * The constructor replaces the null default with an empty BannerInfo, so getSpecialInfo
     * returns an object rather than null when special_info is absent.
     */
    @Expose
    @SerializedName("special_info")
    BannerInfo specialInfo;

    @Expose
    @SerializedName("tr_call_out")
    TrCallOut trCallOut;

    /**
     * Like actions, this stays null unless the payload carries disclaimer_data, and getDisclaimers
     * returns it as is.
     */
    @Expose
    @SerializedName("disclaimer_data")
    private List<Disclaimer> disclaimers = null;

    /**
     * The constructor assigns an empty RedDetails, so getRedData returns an object even when
     * red_data is missing from the payload.
     */
    @Expose
    @SerializedName("red_data")
    com.zomato.zdatakit.restaurantModals.RedDetails redData;

    @Expose
    @SerializedName("featured_menu_logo")
    FeaturedMenuLogo featuredMenuLogo;

    /**
     * Field initializers run before this body. Where both set a field, such as textMenus,
     * hasDelivery, isPureVeg, priceRange or checkinsCount, the value assigned here is the one that
     * remains. Gson then overwrites only the fields whose keys appear in the payload. Most
     * defaults are 0, empty strings or empty lists; statusId, obp, showDetailedRatings and
     * displayMode are set to 1.
     */
    public RestaurantDetails() {
        hasDelivery = 0;
        hasDineIn = 0;
        acceptsCreditCards = 0;
        isPureVeg = 0;
        menuFlag = 0;
        happyHourDetails = "";
        serviceCharge = 0;
        vat = 0;
        hasCitibankDiscount = 0;
        hasEmiratesDiscount = 0;
        hasAxisbankDiscount = 0;
        showDetailedRatings = 1;
        costOfBeer = 0.0F;
        reservationText = "";
        citibankDiscountDetail = "";
        emiratesDiscountDetail = "";
        hasSheesha = 0;
        outdoorSeating = 0;
        smokingArea = 0;
        mealCouponFlag = 0;
        mealCouponText = "";
        barByob = 0;
        barFullBar = 0;
        barWineAndBeer = 0;
        barWineOnly = 0;
        halal = 0;
        dishText = "";
        highlightDish = "";
        highlightReview = "";
        openNow = 0;
        // The starting value 1 lies outside the 2 and 3 that isClosedStatus tests, so a fresh
        // instance reads as not closed.
        statusId = 1;
        statusText = "";
        obp = 1;
        highlights = new Highlights();
        highlightedReviews = new ReviewSummary();
        healthSource = "";
        healthText = "";
        healthRating = "";
        suggestionReason = "";
        suggestionType = "";
        isAd = false;
        otherOutletsStr = "";
        numOutlets = 0;
        entityType = "";
        entityId = 0;
        offers = new ArrayList<>();
        knownFor = "";
        distanceFromLoc = "";
        checkinsCount = 0;
        searchParamsChain = "";
        priceRange = 0;
        dailyMenus = new ArrayList<>();
        dailyMenuServingTime = new DailyMenuServingTime();
        textMenus = new ArrayList<>();
        deliveryActionText = "";
        customTimingsText = "";
        cftAlcoholText = "";
        customTimingsText = "";
        myReview = new ArrayList<>();
        menuDisplayType = "";
        photos = new ArrayList<>();
        reviews = new ArrayList<>();
        primaryReviews = new ArrayList<>();
        secondaryReviews = new ArrayList<>();
        discounts = new ArrayList<>();
        blogPostsCount = 0;
        buffetDetails = new ArrayList<>();
        metroNoun = "";
        expertReviews = new ArrayList<>();
        blogPosts = new ArrayList<>();
        zomatoEvents = new ArrayList<>();
        orderCallSubtext = "";
        orderCallFooter = "";
        orderCallTitle = "";
        alwaysShowOrderCall = 0;
        displayMode = 1;
        // The getBrunch getters read brunches fields without a null check. This empty Brunch makes
        // them return an empty string, 0 or an empty list when the payload has no brunches key.
        brunches = new Brunch();
        menuClassified = new ArrayList<>();
        bankOffers = new ArrayList<>();
        reservationFullText = "";
        forceHideOrder = false;
        resButtonText = "";
        menuPhotoOrderButtonText = "";
        menuListOrderButtonText = "";
        specialInfo = new BannerInfo();
        redData = new com.zomato.zdatakit.restaurantModals.RedDetails();
        showOrderDetailsOnHomePage = 0;
        acceptsCash = 0;
        acceptedPaymentDisplay = "";
        famousReviewers = new FamousReviewers();
        chainDeeplink = "";
        campaignTitle = "";
        campaignTextColor = "";
        campaignDeeplink = "";
        bookingTempUnavailable = 0;
        enrichmentTitle = "";
        enrichmentTitleColor = "";
        enrichmentSubtitle = "";
        enrichmentSubtitleColor = "";
        timingUi = new TimingUi();
        vendor = new com.zomato.zdatakit.restaurantModals.AddressFormData.VendorInfo();
        functionBooking = new EventInfo();
        // cuisines, specials, photoAlbums and cachedAlbums start as empty lists with initial
        // capacity 1. findAlbum and getDefaultAlbum therefore see an empty list rather than null
        // when photo_albums is absent.
        cuisines = new ArrayList<>(1);
        specials = new ArrayList<>(1);
        aboutRestaurant = "";
        showPhotoAlbums = 0;
        photoAlbums = new ArrayList<>(1);
        cachedAlbums = new ArrayList<>(1);
        adBannerText = "";
        hasFakeReviews = 0;
    }

    public List<RestaurantAction> getActions() {
        return actions;
    }

    public BannerInfo getSpecialInfo(){
        return specialInfo;
    }

    public RedDetails getRedData() {
        return redData;
    }

    /**
     * Returns true only when isHasOnlineDelivery and isDeliveringNow both return true; && skips
     * the second call when the first is false.
     */
    public boolean canOrderOnline(){
        return isHasOnlineDelivery() && isDeliveringNow();
    }

    @Expose
    @SerializedName("brand_logo")
    String brandLogo;

    @Expose
    @SerializedName("brand_color")
    String brandColor;

    public int getVisualGroup() {
        return visualGroup;
    }

    /**
     * The constructor never touches this field, so -1 remains when the payload has no visual_group
     * key, and callers can tell a missing group apart from 0.
     */
    @Expose
    @SerializedName("visual_group")
    private int visualGroup = -1;

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getBrandColor() {
        return brandColor;
    }

    public TimingUi getTimingUi() {
        return timingUi;
    }

    public EventInfo getFunctionBooking() {
        return functionBooking;
    }

    /**
     * Reads the same loaded flag that setImpressionTracked writes. It is false until
     * setImpressionTracked(true) is called.
     */
    public boolean isImpressionTracked() {
        return loaded;
    }

    /**
     * Writes the flag that isImpressionTracked returns.
     */
    public void setImpressionTracked(boolean tracked) {
        this.loaded = tracked;
    }

    public String getAboutRestaurant() {
        return aboutRestaurant;
    }

    /**
     * Only the value 1 counts as true; 0, 2 or a negative value all give false, the same rule the
     * other int-flag getters in this class use.
     */
    public boolean isShowPhotoAlbums() {
        return showPhotoAlbums == 1;
    }

    public List<com.zomato.zdatakit.restaurantModals.PhotoAlbum> getPhotoAlbums() {
        return photoAlbums;
    }

    /**
     * Returns the first album, in list order, whose category id equals albumType, skipping null
     * albums and albums without a category id. A null or empty list returns null at once. Example:
     * with albums whose ids are "menu", null and "all", findAlbum("all") checks "menu", skips the
     * null id and returns the third album.
     */
    public com.zomato.zdatakit.restaurantModals.PhotoAlbum findAlbum(String albumType) {
        if(ListUtils.isNullOrEmpty(photoAlbums)) {
            return null;
        }
        for (PhotoAlbum album : photoAlbums) {
            if (album != null && album.getCategoryId() != null && album.getCategoryId().equals(albumType))
                return album;
        }
        return null;
    }

    /**
     * Prefers the album with category id "all"; without one it returns element 0, whatever its
     * category. A null or empty list returns null. Example: albums "menu" and "food" give "menu",
     * while albums "menu" and "all" give "all".
     */
    public com.zomato.zdatakit.restaurantModals.PhotoAlbum getDefaultAlbum() {
        if(ListUtils.isNullOrEmpty(photoAlbums))
            return null;
        PhotoAlbum defaultAlbum =  findAlbum("all");
        if(defaultAlbum != null)
            return defaultAlbum;
        return photoAlbums.get(0);
    }

    public ArrayList<com.zomato.restaurantkit.newRestaurant.model.NameImage> getAcceptedWallets() {
        return acceptedWallets;
    }

    public ArrayList<com.zomato.zdatakit.restaurantModals.DealSlot.DealSlotWrapper> getBookSlots() {
        return bookSlots;
    }

    public String getResButtonText() {
        return resButtonText;
    }

    public void setResButtonText(String resButtonText) {
        this.resButtonText = resButtonText;
    }

    public String getMenuPhotoOrderButtonText() {
        return menuPhotoOrderButtonText;
    }

    public TrCallOut getTrCallOut() {
        return trCallOut;
    }

    /**
     * The order-online button's label ("delivery_action_text").
     */
    public String getDeliveryActionText() {
        return deliveryActionText;
    }

    /**
     * The order-online call-out of the call popup: its title, text and footer.
     */
    public String getDeliveryCalloutTitle() {
        return deliveryCalloutTitle;
    }

    public String getDeliveryCalloutDescription() {
        return deliveryCalloutDescription;
    }

    public String getDeliveryCalloutFooter() {
        return deliveryCalloutFooter;
    }

    // album of the display photo category, falling back to the default album
    @Nullable
    public com.zomato.zdatakit.restaurantModals.PhotoAlbum getRatingInfo() {
        // The category comes from display_photo_category through getPhotoCategory. Example: with
        // albums "all" and "menu", category "menu" returns the "menu" album, and category "drinks"
        // finds nothing and falls back to the "all" album.
        PhotoAlbum info = findAlbum(getPhotoCategory());
        if (info != null) {
            return info;
        }
        info = getDefaultAlbum();
        return info;
    }

    public ResRatingMeta getRatingMeta() {
        return ratingMeta;
    }

    public ReviewSectionText getReviewsSection() {
        return reviewsSection;
    }

    /**
     * Splits highlight items into available and unavailable lists. Both start empty, so
     * getItemCount can add their sizes without null checks; icon has no default and stays null
     * when absent.
     */
    public static class Highlights implements Serializable {

        @Expose
        @SerializedName("icon")
        String icon;

        @Expose
        @SerializedName("available")
        ArrayList<HighlightItem> available = new ArrayList<>();

        @Expose
        @SerializedName("unavailable")
        ArrayList<HighlightItem> unavailable = new ArrayList<>();

        public String getIcon() {
            return icon;
        }

        /**
         * Example: 3 available and 2 unavailable items give 5.
         */
        public int getItemCount() {
            return available.size() + unavailable.size();
        }

        public ArrayList<HighlightItem> getAvailable() {
            return available;
        }

        public ArrayList<HighlightItem> getUnavailable() {
            return unavailable;
        }

        /**
         * Each string starts as "", so a payload item missing a key yields empty text rather than
         * null.
         */
        public static class HighlightItem implements Serializable {
            @Expose
            @SerializedName("text")
            String text = "";

            @Expose
            @SerializedName("key")
            String key = "";

            @Expose
            @SerializedName("infotip")
            String infotip = "";

            public String getText() {
                return text;
            }

            public String getKey() {
                return key;
            }

            public String getInfotip() {
                return infotip;
            }

        }
    }


    /**
     * Holds raw brunch fields that the outer class reads directly in its getBrunch methods.
     * startTime and endTime are strings those getters parse into ints; priceDetails stays null
     * when absent.
     */
    public static class Brunch implements Serializable {

        @Expose
        @SerializedName("title")
        String title;

        @Expose
        @SerializedName("description")
        String description;

        @Expose
        @SerializedName("price_details")
        ArrayList<PriceDetail.PriceDetailWrapper> priceDetails;

        @Expose
        @SerializedName("start_time")
        String startTime;
        @Expose
        @SerializedName("end_time")
        String endTime;

        @Expose
        @SerializedName("brunch_subtitle")
        String subtitle;

    }

    /**
     * startTime is public and endTime is package-private. Both are read through
     * getDailyMenuStartTime and getDailyMenuEndTime.
     */
    public static class DailyMenuServingTime implements Serializable {

        @Expose
        @SerializedName("start_time")
        public String startTime;

        @Expose
        @SerializedName("end_time")
        String endTime;

    }

    /**
     * Defaults to false when should_open_o2 is absent, and isShouldOpenO2 returns it unchanged.
     */
    @Expose
    @SerializedName("should_open_o2")
    boolean shouldOpenO2;

    @Expose
    @SerializedName("chain_info")
    private ChainText chainInfo;

    @Expose
    @SerializedName("group_info")
    private ChainText groupInfo;

    public ChainText getGroupInfo() {
        return groupInfo;
    }

    @Expose
    @SerializedName("section_icons")
    private SectionIcon sectionIcons;

    public SectionIcon getSectionIcons() {
        return sectionIcons;
    }

    @Expose
    @SerializedName("fire_safety_documents")
    FireSafetyInfo fireSafetyDocuments;

    public FireSafetyInfo getFireSafetyDocuments() {
        return fireSafetyDocuments;
    }

    public ChainText getChainInfo() {
        return chainInfo;
    }

    public List<Disclaimer> getDisclaimers() {
        return disclaimers;
    }

    public boolean isShouldOpenO2() {
        return shouldOpenO2;
    }

    @Expose
    @SerializedName("reviews_section_text")
    ReviewSectionText reviewsSection;

    @Expose
    @SerializedName("res_rating_meta")
    ResRatingMeta ratingMeta;

    /**
     * book_slots and accepted_wallets get no constructor default, so getBookSlots and
     * getAcceptedWallets return null when the payload omits them.
     */
    @Expose
    @SerializedName("book_slots")
    ArrayList<com.zomato.zdatakit.restaurantModals.DealSlot.DealSlotWrapper> bookSlots;

    @Expose
    @SerializedName("accepted_wallets")
    private ArrayList<com.zomato.restaurantkit.newRestaurant.model.NameImage> acceptedWallets;

    @Expose
    @SerializedName("use_numeric_cft")
    int useNumericCft;

    /**
     * The constructor creates an empty instance, so getDailyMenuStartTime and getDailyMenuEndTime
     * can read it without a null check.
     */
    @Expose
    @SerializedName("daily_menu_serving_time")
    DailyMenuServingTime dailyMenuServingTime;

    @Expose
    @SerializedName("website")
    String website;

    @Expose
    @SerializedName("wishlisters_count")
    int wishlistersCount;

    @Expose
    @SerializedName("been_there_count")
    int beenThereCount;

    /**
     * all_timings_customized, parking_availability, restaurant_details_custom_objects and
     * review_highlights have no defaults. Their getters return null when the keys are absent.
     */
    @Expose
    @SerializedName("all_timings_customized")
    com.zomato.zdatakit.restaurantModals.RestaurantTimings allTimingsCustomized;

    @Expose
    @SerializedName("parking_availability")
    ArrayList<ImageText> parkingAvailability;

    @Expose
    @SerializedName("restaurant_details_custom_objects")
    ArrayList<RestaurantCustomObject> customObjects;

    @Expose
    @SerializedName("review_highlights")
    com.zomato.zdatakit.restaurantModals.SectionList reviewHighlights;

    // also refreshes photoIds with the ids of the returned photos
    public ArrayList<Photo> getPhotos2() {
        ArrayList<Photo> photosList = new ArrayList<Photo>();
        // Clearing first keeps photoIds aligned by index with the returned list; without it, each
        // call would append the same ids again.
        photoIds.clear();
        // photos must be non-null. The constructor starts it as an empty list, which gives an
        // empty result and an empty photoIds.
        for (Photo.PhotoItem photoItem : photos) {
            photosList.add(photoItem.getPhoto());
            photoIds.add(photoItem.getPhoto().getId());
        }
        return photosList;
    }

    @Expose
    @SerializedName("ad_banner_text")
    private String adBannerText;

    private ArrayList<String> photoIds = new ArrayList<>();

    /**
     * Has no serialized name. It starts false and changes only through setImpressionTracked.
     */
    private boolean loaded = false;

    @Expose
    @SerializedName("magic_cells")
    private List<BannerData> magicCells = null;

    public List<BannerData> getMagicCells() {
        return magicCells;
    }

    public List<LinkItem> getCuisines2() {
        return cuisines;
    }

    public com.zomato.zdatakit.restaurantModals.RestaurantTimings getAllTimingsCustomized() {
        return allTimingsCustomized;
    }

    public String getNumOutletsStr() {
        return numOutletsStr;
    }

    public String getViewAllDeeplink() {
        return viewAllDeeplink;
    }

    /**
     * The initializer gives an empty string and the constructor leaves it alone, so
     * getViewAllDeeplink returns "" rather than null when the key is absent.
     */
    @Expose
    @SerializedName("view_all_deeplink")
    private String viewAllDeeplink = "";

    /**
     * Builds a new list on each call by unwrapping each TextMenuWrapper in order, so adding to or
     * removing from the result leaves textMenus unchanged.
     */
    public ArrayList<TextMenu> getTextMenus() {
        ArrayList<TextMenu> menus = new ArrayList<TextMenu>();

        for (TextMenu.TextMenuWrapper wrapper : textMenus)
            menus.add(wrapper.getTextMenu());

        return menus;
    }

    /**
     * The empty DailyMenuServingTime from the constructor has null fields until the payload sets
     * them, so this and getDailyMenuEndTime can return null.
     */
    public String getDailyMenuStartTime() {
        return dailyMenuServingTime.startTime;
    }

    public String getDailyMenuEndTime() {
        return dailyMenuServingTime.endTime;
    }

    /**
     * Uses the same unwrap pattern as getTextMenus, over the list the constructor starts empty.
     */
    public ArrayList<DailyMenu> getDailyMenus() {
        ArrayList<DailyMenu> menus = new ArrayList<>();

        for (DailyMenu.DailyMenuWrapper wrapper : dailyMenus)
            menus.add(wrapper.getDailyMenu());

        return menus;
    }

    /**
     * selected starts false and has no serialized key; within this class only this setter writes
     * it.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Collects the typeName of each wrapped establishment type in payload order. Example: wrappers
     * holding "Cafe" and "Bar" give ["Cafe", "Bar"]. establishmentTypes starts as an empty list,
     * so a payload without the key gives an empty result.
     */
    public ArrayList<String> getEstablishmentTypeNames() {
        ArrayList<String> eTypes = new ArrayList<String>();
        for (EstablishmentType.EstablishmentTypeWrapper wrapper : establishmentTypes) {
            eTypes.add(wrapper.getEstablishmentType().typeName);
        }
        return eTypes;
    }

    public int getPriceRange() {
        return priceRange;
    }

    public void setChainDeeplink(String chainDeeplink) {
        this.chainDeeplink = chainDeeplink;
    }

    public String getChainDeeplink() {
        return chainDeeplink;
    }

    /**
     * The field keeps the raw known_for markup, and each call converts it through
     * StringUtils.htmlToText. getHighlightReview, getDish and getBrunchDescription apply the same
     * conversion to their fields.
     */
    public String getKnownFor() {
        return StringUtils.htmlToText(knownFor);
    }

    public void setOtherOutletsStr(String otherOutletsStr) {
        this.otherOutletsStr = otherOutletsStr;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getSuggestionReason() {
        return suggestionReason;
    }

    public Highlights getHighlights2() {
        return highlights;
    }

    public String getHighlightReview() {
        return StringUtils.htmlToText(highlightReview);
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public int getAllReviewsCount() {return allReviewsCount;}

    public void setAllReviewsCount(int allReviewsCount) {this.allReviewsCount = allReviewsCount;}

    /**
     * Copies all_timings into a new list on each call. The field starts as an empty list, so a
     * payload without the key gives an empty result.
     */
    public ArrayList<com.zomato.zdatakit.restaurantModals.TimingEntry> getAllTimings() {
        return new ArrayList<>(allTimings);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDish() {
        return StringUtils.htmlToText(dishText);
    }

    public boolean isOpenNow() {
        return openNow == 1;
    }

    /**
     * Stores 1 or 0 so the field keeps the int form of is_open_now; isOpenNow treats only 1 as
     * open.
     */
    public void setOpenNow(boolean openNow) {
        this.openNow = openNow ? 1 : 0;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public String getStatusText() {
        return statusText;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares only ids, using getId on both sides; instanceof also accepts subclasses and
        // rejects null. Example: two instances with id 42 and different other fields are equal, so
        // a HashSet keeps only one of them.
        if (obj instanceof RestaurantDetails) {
            return ((RestaurantDetails) obj).getId() == super.getId();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Returns the id itself, so objects that equals treats as the same always share a hash
        // code, as hash-based collections require.
        return getId();
    }

    public String getBrunchTitle() {
        // Maps a missing title to an empty string. brunches itself must be non-null, which the
        // constructor sets up.
        return (brunches.title != null) ? brunches.title : "";
    }

    public int getBrunchStartTime() {
        // Returns 0 for a null or empty start_time; otherwise the text is parsed as a decimal int,
        // so "0930" gives 930. Text that Integer.parseInt cannot read, such as "9:30", throws
        // NumberFormatException out of this getter.
        return (brunches.startTime != null && !brunches.startTime.isEmpty() ? Integer.parseInt(brunches.startTime) : 0);
    }

    public int getBrunchEndTime() {
        // Follows the same null, empty and parsing rules as getBrunchStartTime, applied to
        // end_time.
        return (brunches.endTime != null && !brunches.endTime.isEmpty() ? Integer.parseInt(brunches.endTime) : 0);
    }

    public ArrayList<PriceDetail> getBrunchPriceDetails() {
        // A missing price_details list gives an empty result rather than null, and each call
        // returns a new list.
        ArrayList<PriceDetail> result = new ArrayList<>();
        if (brunches.priceDetails != null) {
            for (PriceDetail.PriceDetailWrapper wrapper : brunches.priceDetails)
                result.add(wrapper.getPriceDetail());
        }
        return result;
    }

    public String getBrunchDescription() {
        // The null check runs before htmlToText, so a missing description becomes "" without
        // calling it.
        return (brunches.description != null) ? StringUtils.htmlToText(brunches.description) : "";
    }

    public boolean isDeliveryOnly() {
        // Only the value 1 of is_delivery_only counts as true; the field defaults to 0.
        return deliveryOnly == 1;
    }

    public boolean isOpen() {
        // Returns true exactly when is_booking_temp_unavailable is 1. The constructor sets it to
        // 0, so a payload without that key gives false.
        return bookingTempUnavailable == 1;
    }


    /**
     * Uses the same unwrap pattern as getTextMenus. offers, zomatoEvents and buffetDetails all get
     * empty lists in the constructor, so getOffers2, getZomatoEvents and getBuffetDetails return
     * empty lists when their keys are absent.
     */
    public ArrayList<com.zomato.zdatakit.restaurantModals.Offer2> getOffers2() {
        ArrayList<com.zomato.zdatakit.restaurantModals.Offer2> result = new ArrayList<com.zomato.zdatakit.restaurantModals.Offer2>();
        for (com.zomato.zdatakit.restaurantModals.Offer2.OfferWrapper wrapper : offers)
            result.add(wrapper.getOffer());
        return result;
    }

    public ArrayList<PhotoSection> getMenuClassified() {
        return menuClassified;
    }

    public String getCustomTimingsText() {
        return customTimingsText;
    }

    public com.zomato.zdatakit.restaurantModals.Review getMyReview() {
        // Only the first entry of my_review is unwrapped and any further entries are ignored; a
        // null or empty list gives null.
        if (myReview != null && myReview.size() > 0) {
            return myReview.get(0).getReview();
        }

        return null;
    }

    public ArrayList<com.zomato.zdatakit.restaurantModals.Event> getZomatoEvents() {
        ArrayList<com.zomato.zdatakit.restaurantModals.Event> result = new ArrayList<>();
        for (com.zomato.zdatakit.restaurantModals.Event.EventWrapper wrapper : zomatoEvents)
            result.add(wrapper.getEvent());
        return result;
    }

    public com.zomato.zdatakit.restaurantModals.SectionList getReviewHighlights() {
        return reviewHighlights;
    }

    public ArrayList<PriceInfo> getBuffetDetails() {
        ArrayList<PriceInfo> result = new ArrayList<PriceInfo>();
        for (PriceInfo.BuffetWrapper bw : buffetDetails) {
            result.add(bw.getBuffetDetail());
        }

        return result;
    }

    /**
     * Only the value 1 of use_numeric_cft counts as true; the field has no initializer, so an
     * absent key gives 0 and false.
     */
    public boolean isUseNumericCft() {
        return useNumericCft == 1;
    }

    public String getWebsite() {
        return website;
    }

    public boolean isForceHideOrder() {
        return forceHideOrder;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public int getWishlistersCount() {
        return wishlistersCount;
    }

    public void setWishlistersCount(int wishlistersCount) {
        this.wishlistersCount = wishlistersCount;
    }

    public int getBeenThereCount() {
        return beenThereCount;
    }

    public void setBeenThereCount(int beenThereCount) {
        this.beenThereCount = beenThereCount;
    }

    public ArrayList<com.zomato.restaurantkit.newRestaurant.model.DiscountInfo> getBankOffers() {
        return bankOffers;
    }

    @Expose
    @SerializedName("specials")
    private List<Special> specials;

    public List<Special> getSpecials() {
        return specials;
    }

    @Expose
    @SerializedName("mezzo_number_of_bookings")
    int mezzoBookingsCount = 0;

    @Expose
    @SerializedName("generic_cft")
    private TooltipInfo genericCft;
    /**
     * When search_ui_info is absent this stays null. Each isSearchUiFlag getter and
     * isTakeawayAvailable then returns true.
     */
    @Expose
    @SerializedName("search_ui_info")
    private ForceHideFlags searchUiInfo;

    @Expose
    @SerializedName("display_photo_category")
    private String displayPhotoCategory;

    @Expose
    @SerializedName("reservation_full_text")
    String reservationFullText;

    @Expose
    @SerializedName("force_hide_order")
    boolean forceHideOrder;

    @Expose
    @SerializedName("chain_deeplink")
    String chainDeeplink;
    @Expose
    @SerializedName("campaign_title")
    String campaignTitle;
    @Expose
    @SerializedName("campaign_text_color")
    String campaignTextColor;
    @Expose
    @SerializedName("campaign_deeplink")
    String campaignDeeplink;

    public String getCampaignTitle() {
        return campaignTitle;
    }

    public String getCampaignTextColor() {
        return campaignTextColor;
    }

    /**
     * These keys use the spelling enrichement_, and Gson matches SerializedName strings exactly.
     * The field names can change, but the key strings must keep that spelling for the payload to
     * map.
     */
    @Expose
    @SerializedName("enrichement_title")
    private String enrichmentTitle;
    @Expose
    @SerializedName("enrichement_title_color")
    private String enrichmentTitleColor;
    @Expose
    @SerializedName("enrichement_subtitle")
    private String enrichmentSubtitle;
    @Expose
    @SerializedName("enrichement_subtitle_color")
    private String enrichmentSubtitleColor;

    /**
     * The constructor creates an empty TimingUi. getTimingUi returns it.
     */
    @Expose
    @SerializedName("timingui")
    private TimingUi timingUi;

    @Expose
    @SerializedName("vendor")
    private com.zomato.zdatakit.restaurantModals.AddressFormData.VendorInfo vendor;

    @Expose
    @SerializedName("function_booking_object")
    private EventInfo functionBooking;

    @Expose
    @SerializedName("reservation_text")
    String reservationText;

    @Expose
    @SerializedName("res_button_text")
    String resButtonText;

    @Expose
    @SerializedName("menu_photo_order_button_text")
    String menuPhotoOrderButtonText;

    @Expose
    @SerializedName("menu_list_order_button_text")
    String menuListOrderButtonText;

    @Expose
    @SerializedName("bank_offers")
    ArrayList<com.zomato.restaurantkit.newRestaurant.model.DiscountInfo> bankOffers;

    @Expose
    @SerializedName("cuisines_data")
    private List<LinkItem> cuisines;

    @Expose
    @SerializedName("about_restaurant")
    private String aboutRestaurant;

    @Expose
    @SerializedName("show_photo_albums")
    private int showPhotoAlbums;

    @Expose
    @SerializedName("photo_albums")
    private ArrayList<com.zomato.zdatakit.restaurantModals.PhotoAlbum> photoAlbums;
    private List<Photo> cachedAlbums;



    /**
     * No constructor default, so getMerchantAlbums returns null when merchant_albums is absent.
     * findAlbum and getDefaultAlbum search only photoAlbums, never this list.
     */
    @Expose
    @SerializedName("merchant_albums")
    private ArrayList<com.zomato.zdatakit.restaurantModals.PhotoAlbum> merchantAlbums;

    public ArrayList<com.zomato.zdatakit.restaurantModals.PhotoAlbum> getMerchantAlbums() {
        return merchantAlbums;
    }

    public TooltipInfo getGenericCFT() {
        return genericCft;
    }

    public boolean isSearchUiFlagB() {
        // Negates getForceHideO2: a present searchUiInfo with that flag true gives false, with it
        // false gives true, and no searchUiInfo gives true.
        if (searchUiInfo != null) {
            return !searchUiInfo.getForceHideO2();
        } else return true;
    }

    public boolean isTakeawayAvailable() {
        if (searchUiInfo != null) {
            // Follows the same pattern but reads getForceHideBooking, so it is false only when
            // searchUiInfo exists and that flag is true.
            return !searchUiInfo.getForceHideBooking();
        } else return true;
    }

    /**
     * Follows the same rule with getForceHideEvents. isSearchUiFlagC and isSearchUiFlagE apply it
     * to getForceHideGold and getForceHideCardOffers.
     */
    public boolean isSearchUiFlagD() {
        if (searchUiInfo != null) {
            return !searchUiInfo.getForceHideEvents();
        } else return true;
    }

    public boolean isSearchUiFlagC() {
        if (searchUiInfo != null) {
            return !searchUiInfo.getForceHideGold();
        } else return true;
    }

    public boolean isSearchUiFlagE() {
        if (searchUiInfo != null) {
            return !searchUiInfo.getForceHideCardOffers();
        } else return true;
    }

    public String getPhotoCategory() {
        return displayPhotoCategory;
    }

    public FeaturedMenuLogo getFeaturedMenuLogo() {
        return featuredMenuLogo;
    }

    public ArrayList<ImageText> getParkingAvailability() {
        return parkingAvailability;
    }

    public ArrayList<RestaurantCustomObject> getCustomObjects() {
        return customObjects;
    }

    public String getBrunchSubtitle() {
        // TextUtils.isEmpty treats null and "" alike. Either one falls back to
        // RestaurantHelper.formatBrunchTimings with the parsed start and end times, where missing
        // times arrive as 0 and unparsable ones throw before the call.
        return !TextUtils.isEmpty(brunches.subtitle) ? brunches.subtitle : com.zomato.restaurantkit.newRestaurant.RestaurantHelper.formatBrunchTimings(getBrunchStartTime(), getBrunchEndTime());
    }

    // status ids 2 and 3
    public boolean isClosedStatus() {
        return getStatusId() == 2 || getStatusId() == 3;
    }


    @Expose
    @SerializedName("reviews")
    @Deprecated
    ArrayList<com.zomato.zdatakit.restaurantModals.Review.ReviewWrapper> reviews;

    @Expose
    @SerializedName("highlighted_reviews")
    private ReviewSummary highlightedReviews;

    public ReviewSummary getHighlightedReviews() {
        return highlightedReviews;
    }

    /**
     * posts has no default and is returned as is, so getPosts gives null when the key is missing.
     */
    @Expose
    @SerializedName("posts")
    ArrayList<ZMerchantPost> posts;

    public ArrayList<ZMerchantPost> getPosts() {
        return posts;
    }

    /**
     * Both this override and createStrippedDown build a new RestaurantSummary from this detail
     * object on every call, so the summaries returned are never shared between calls.
     */
    @Override
    public com.zomato.zdatakit.restaurantModals.RestaurantSummary getStrippedDownRestaurantObject() {
        return createStrippedDown();
    }

    public com.zomato.zdatakit.restaurantModals.RestaurantSummary createStrippedDown() {
        return new com.zomato.zdatakit.restaurantModals.RestaurantSummary(this);
    }

    @Expose
    @SerializedName("highlights")
    Highlights highlights;

    /**
     * Set both here and in the constructor; the constructor's list is the one Gson later replaces
     * when text_menus is present.
     */
    @Expose
    @SerializedName("text_menus")
    ArrayList<TextMenu.TextMenuWrapper> textMenus = new ArrayList<>();

    @Expose
    @SerializedName("daily_menus")
    ArrayList<DailyMenu.DailyMenuWrapper> dailyMenus;

    @Expose
    @SerializedName("my_review")
    ArrayList<com.zomato.zdatakit.restaurantModals.Review.ReviewWrapper> myReview;

    @Expose
    @SerializedName("photos")
    ArrayList<com.zomato.zdatakit.restaurantModals.Photo.PhotoItem> photos;

    @Expose
    @SerializedName("discounts")
    ArrayList<Object> discounts;

    @Expose
    @SerializedName("buffet_details_expanded")
    ArrayList<PriceInfo.BuffetWrapper> buffetDetails;

    @Expose
    @SerializedName("metro_noun")
    String metroNoun;

    @Expose
    @SerializedName("expert_reviews")
    ArrayList<com.zomato.zdatakit.restaurantModals.Review.ReviewWrapper> expertReviews;

    @Expose
    @SerializedName("blogs_posts")
    ArrayList<com.zomato.zdatakit.restaurantModals.Review.ReviewWrapper> blogPosts;

    @Expose
    @SerializedName("zomato_events")
    ArrayList<com.zomato.zdatakit.restaurantModals.Event.EventWrapper> zomatoEvents;

    @Expose
    @SerializedName("order_call_dialog_subtext")
    String orderCallSubtext;

    @Expose
    @SerializedName("order_call_dialog_footer_text")
    String orderCallFooter;

    @Expose
    @SerializedName("order_call_dialog_title_text")
    String orderCallTitle;

    @Expose
    @SerializedName("always_show_order_call_dialog")
    int alwaysShowOrderCall;

    @Expose
    @SerializedName("menu_classified")
    ArrayList<PhotoSection> menuClassified;

    @Expose
    @SerializedName("is_delivery_only")
    int deliveryOnly = 0;
    @Expose
    @SerializedName("checkins_count")
    int checkinsCount = 0;

    @Expose
    @SerializedName("price_range")
    int priceRange = 0;

    /**
     * Has no serialized key; within this class only the constructor writes it, setting 1, and
     * getDisplayMode reads it.
     */
    int displayMode;

    @Expose
    @SerializedName("photo_count")
    int photoCount = 0;

    @Expose
    @SerializedName("menu_flag")
    int menuFlag;
    @Expose
    @SerializedName("menu_display_type")
    String menuDisplayType;

    @Expose
    @SerializedName("other_reviews_count")
    int otherReviewsCount = 0;

    @Expose
    @SerializedName("network_reviews_count")
    int networkReviewsCount = 0;

    @Expose
    @SerializedName("top_reviews_count")
    int topReviewsCount = 0;

    @Expose
    @SerializedName("my_reviews_count")
    int myReviewsCount = 0;

    @Expose
    @SerializedName("other_outlets_str")
    String otherOutletsStr;

    @Expose
    @SerializedName("num_outlets_str")
    String numOutletsStr;
    @Expose
    @SerializedName("is_booking_temp_unavailable")
    int bookingTempUnavailable;

    @Expose
    @SerializedName("num_outlets")
    int numOutlets;

    ArrayList<com.zomato.zdatakit.restaurantModals.Review> primaryReviews;

    ArrayList<com.zomato.zdatakit.restaurantModals.Review> secondaryReviews;
    @Expose
    @SerializedName("is_obp")
    int obp;

    @Expose
    @SerializedName("brunches")
    Brunch brunches;


    @Expose
    @SerializedName("entity_type")
    String entityType;
    @Expose
    @SerializedName("entity_id")
    int entityId;
    @Expose
    @SerializedName("offers")
    ArrayList<com.zomato.zdatakit.restaurantModals.Offer2.OfferWrapper> offers;
    @Expose
    @SerializedName("known_for")
    String knownFor;
    @Expose
    @SerializedName("distance_from_loc")
    String distanceFromLoc;
    @Expose
    @SerializedName("search_params_chain")
    String searchParamsChain;
    @Expose
    @SerializedName("blog_posts_count")
    int blogPostsCount;

    /**
     * Only the value 1 makes isPermanentlyClosed true; the initializer 0 stays when the key is
     * absent.
     */
    @Expose
    @SerializedName("permanently_closed_flag")
    private int permanentlyClosedFlag = 0;

    public boolean isPermanentlyClosed() {
        return permanentlyClosedFlag == 1;
    }

    boolean selected = false;

    @Expose
    @SerializedName("all_timings")
    ArrayList<com.zomato.zdatakit.restaurantModals.TimingEntry> allTimings = new ArrayList<>();

    /**
     * Starts as "Unknown" and has no serialized key; within this class only setStatus changes it.
     */
    String status = "Unknown";

    @Expose
    @SerializedName("is_pure_veg")
    int isPureVeg = 0;

    @Expose
    @SerializedName("serves_veg_flag")
    int servesVeg = 0;

    @Expose
    @SerializedName("serves_nonveg_flag")
    int servesNonVeg = 0;

    @Expose
    @SerializedName("is_open_now")
    int openNow;

    @Expose
    @SerializedName("status_id")
    int statusId;

    @Expose
    @SerializedName("status_text")
    String statusText;

    @Expose
    @SerializedName("sports_bar_flag")
    int sportsBar = 0;

    /**
     * The constructor assigns 0 again after this initializer, so an absent has_delivery key reads
     * as 0.
     */
    @Expose
    @SerializedName("has_delivery")
    int hasDelivery = 0;

    @Expose
    @SerializedName("delivery_action_text")
    String deliveryActionText;

    @Expose
    @SerializedName("delivery_callout_title")
    String deliveryCalloutTitle;

    @Expose
    @SerializedName("delivery_callout_description")
    String deliveryCalloutDescription;

    @Expose
    @SerializedName("delivery_callout_footer")
    String deliveryCalloutFooter;

    @Expose
    @SerializedName("custom_timings_text")
    String customTimingsText;

    @Deprecated
    @Expose
    @SerializedName("cft_alcohol_text")
    String cftAlcoholText;

    @Expose
    @SerializedName("has_wifi")
    int hasWifi = 0;

    @Expose
    @SerializedName("has_live_music")
    int hasLiveMusic = 0;

    @Expose
    @SerializedName("has_ac")
    int hasAc = 0;


    @Expose
    @SerializedName("show_ad_mob")
    int showAdMob = 0;

    @Expose
    @SerializedName("editorReview")
    String editorReview = "";

    @Expose
    @SerializedName("highlight_dish")
    String highlightDish;
    @Expose
    @SerializedName("highlight_review")
    String highlightReview;

    @Expose
    @SerializedName("has_fake_reviews")
    private int hasFakeReviews;

    @Expose
    @SerializedName("fake_review_card")
    private FakeReviewAdvisoryData fakeReviewCard;

    /**
     * Only the value 1 counts as true; the constructor sets 0. getFakeReviewCard and
     * getFakeReviewsHeaderBanner return their fields as is, with no constructor default.
     */
    public boolean hasFakeReviews() {
        return hasFakeReviews == 1;
    }

    public com.zomato.zdatakit.restaurantModals.FakeReviewsHeaderBanner getFakeReviewsHeaderBanner() {
        return fakeReviewsHeaderBanner;
    }

    public FakeReviewAdvisoryData getFakeReviewCard() {
        return fakeReviewCard;
    }

    @Expose
    @SerializedName("fake_reviews_header_banner")
    private com.zomato.zdatakit.restaurantModals.FakeReviewsHeaderBanner fakeReviewsHeaderBanner;

    @Expose
    @SerializedName("all_reviews_count")
    int allReviewsCount = 0;

    @Expose
    @SerializedName("axisbank_discount_detail")
    String axisbankDiscountDetail = "";

    @Expose
    @SerializedName("establishment_types")
    ArrayList<EstablishmentType.EstablishmentTypeWrapper> establishmentTypes = new ArrayList<EstablishmentType.EstablishmentTypeWrapper>();

    @Expose
    @SerializedName("should_show_order_details_on_home_page")
    int showOrderDetailsOnHomePage;

    @Expose
    @SerializedName("accepts_cash")
    int acceptsCash;

    @Expose
    @SerializedName("accepted_payment_display")
    String acceptedPaymentDisplay;

    @Expose
    @SerializedName("famous_reviewers")
    FamousReviewers famousReviewers;

    @Expose
    @SerializedName("zomato_photo_count")
    int zomatoPhotoCount = 0;
    @Expose
    @SerializedName("user_photo_count")
    int userPhotoCount = 0;

    @Expose
    @SerializedName("has_bar")
    int hasBar = 0;
    @Expose
    @SerializedName("has_dine_in")
    int hasDineIn;
    @Expose
    @SerializedName("accepts_credit_cards")
    int acceptsCreditCards;
    @Expose
    @SerializedName("happy_hour_details")
    String happyHourDetails;
    @Expose
    @SerializedName("service_charge")
    int serviceCharge;
    @Expose
    @SerializedName("vat")
    int vat;
    @Expose
    @SerializedName("has_citibank_discount")
    int hasCitibankDiscount;
    @Expose
    @SerializedName("has_emirates_discount")
    int hasEmiratesDiscount;
    @Expose
    @SerializedName("has_axisbank_discount")
    int hasAxisbankDiscount;
    @Expose
    @SerializedName("show_detailed_ratings")
    int showDetailedRatings;
    @Expose
    @SerializedName("cost_of_beer")
    float costOfBeer;
    @Expose
    @SerializedName("citibank_discount_detail")
    String citibankDiscountDetail;
    @Expose
    @SerializedName("emirates_discount_detail")
    String emiratesDiscountDetail;
    @Expose
    @SerializedName("sheesha_flag")
    int hasSheesha;
    @Expose
    @SerializedName("outdoor_seating_flag")
    int outdoorSeating;
    @Expose
    @SerializedName("smoking_area_flag")
    int smokingArea;
    @Expose
    @SerializedName("meal_coupon_flag")
    int mealCouponFlag;
    @Expose
    @SerializedName("meal_coupon_string")
    String mealCouponText;
    @Expose
    @SerializedName("bar_byob_flag")
    int barByob;
    @Expose
    @SerializedName("bar_fullbar_flag")
    int barFullBar;
    @Expose
    @SerializedName("bar_wineandbeer_flag")
    int barWineAndBeer;
    @Expose
    @SerializedName("bar_wineonly_flag")
    int barWineOnly;
    @Expose
    @SerializedName("halal_flag")
    int halal;
    @Expose
    @SerializedName("dish_string")
    String dishText;
    @Expose
    @SerializedName("suggestion_reason")
    String suggestionReason;
    @Expose
    @SerializedName("type_of_suggestion")
    String suggestionType;
    @Expose
    @SerializedName("is_ad")
    boolean isAd;

    @Expose
    @SerializedName("health_source")
    String healthSource;

    @Expose
    @SerializedName("health_text")
    String healthText;

    @Expose
    @SerializedName("health_rating")
    String healthRating;

    /**
     * The constructor sets the order-call title, subtext and footer to "", and those values stay
     * when the payload has no such keys.
     */
    public String getOrderCallSubtext() {
        return orderCallSubtext;
    }

    public String getOrderCallFooter() {
        return orderCallFooter;
    }

    public String getOrderCallTitle() {
        return orderCallTitle;
    }

}
