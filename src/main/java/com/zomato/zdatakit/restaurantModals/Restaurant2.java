/*
 * Restaurant model that Gson fills from JSON through the @Expose/@SerializedName fields and that
 * screens read through typed getters. Many server flags arrive as int 0/1 and are turned into
 * booleans by accessor pairs. Location, rating, per-user state and share data live in nested
 * objects that most getters and setters use directly, so those objects must be non-null; the
 * no-arg constructor creates them. The copy constructor copies field values, so a copy shares the
 * same nested objects and list with its source. canOrder combines the delivery flag with the
 * pickup flags and backs isDeliveringNow.
 */
package com.zomato.zdatakit.restaurantModals;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.StringUtils;
import com.zomato.zdatakit.notifications.ShareInfo;
import com.zomato.zdatakit.restaurant.Rating;
import com.zomato.zdatakit.restaurant.UserState;
import com.zomato.zdatakit.utils.AppUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Implements Serializable, so every non-transient field's runtime type, including the nested info
 * objects and the ads list entries, must also be serializable, or Java serialization throws
 * NotSerializableException.
 */
public class Restaurant2 implements Serializable {

    public static final String OTHER = "OTHER";
    public static final String ZOMATO_BOOK = "ZOMATO_BOOK";
    public static final String SHAWMAN = "SHAWMAN";
    public static final String BOOKATABLE = "BOOKATABLE";
    public static final String DIMMI = "DIMMI";
    public static final String MOBIKON = "MOBIKON";
    public static final String RESDIARY = "RESDIARY";
    public static final String REZBOOK = "REZBOOK";
    public static final String OPENTABLE_COM = "OPENTABLE_COM";
    public static final String OPENTABLE = "OPENTABLE";
    @Expose
    @SerializedName("name")
    String name ;
    @Expose
    @SerializedName("id")
    int id ;
    @Expose
    @SerializedName("location")
    LocationInfo location;
    @Expose
    @SerializedName("user")
    UserState wishlistuser;
    @Expose
    @SerializedName("user_rating")
    Rating userRating;
    @Expose
    @SerializedName("app_indexing_info")
    AppIndexing appIndexingContainer;
    @Expose
    @SerializedName("mobile_phone")
    String phone ;
    @Expose
    @SerializedName("mobile_phone_display")
    String phoneDisplay ;

    /**
     * Same ':'-separated format as phone. Unlike phone, getPhoneDialerList checks this for null.
     */
    @Expose
    @SerializedName("mobile_phone_dialer_display")
    String phoneDialerDisplay;

    /**
     * Read as "any non-zero means delivering" by isDeliveringRightNow, while most other int flags
     * here count only the exact value 1 as true.
     */
    @Expose
    @SerializedName("is_delivering_now")
    int isDeliveringNow = 0;

    /**
     * This and the next two pickup flags feed canOrder. None of the three is copied by init, so a
     * copy keeps their initializer value of 0.
     */
    @Expose
    @SerializedName("has_takeaway")
    int hasPickup = 0;

    @Expose
    @SerializedName("is_takeaway_available")
    int isPickupAvailable = 0;

    @Expose
    @SerializedName("is_takeaway_flow")
    int isPickupFlow = 0;

    @Expose
    @SerializedName("has_online_delivery")
    int hasOnlineDelivery;
    @Expose
    @SerializedName("currency")
    String currency ;
    @Expose
    @SerializedName("country_isd_code")
    int countryISDCode;
    @Expose
    @SerializedName("has_my_review")
    int hasMyReview;
    @Expose
    @SerializedName("my_review_id")
    String myReviewId;
    @Expose
    @SerializedName("runnr_text")
    private String runnrText;
    @Expose
    @SerializedName("treats_text")
    private String treatsText;
    @Expose
    @SerializedName("mezzo_support")
    int mezzoSupport = 0;
    @Expose
    @SerializedName("medio_support")
    int medioSupport = 0;
    @Expose
    @SerializedName("mezzo_provider")
    String mezzoProvider;
    @Expose
    @SerializedName("subzone_id")
    int subzone_id = 0;
    /**
     * Not copied by init, so a copied restaurant has a null pickupAddress.
     */
    @Expose
    @SerializedName("takeaway_object")
    TakeawayInfo pickupAddress;

    boolean showRating = true;
    boolean isWishlistRunning;
    boolean isZomatoBookRes;
    boolean isDimmiRes;
    @Expose
    @SerializedName("average_delivery_time_display")
    private String averageDeliveryTimeDisplay;
    @Expose
    @SerializedName("min_order_display")
    private String minOrderDisplay;
    @Expose
    @SerializedName("payment_display")
    private String paymentDisplay;
    @Expose
    @SerializedName("payment_info_display_string")
    private String paymentInfoDisplayString;
    @Expose
    @SerializedName("book_form_web_view_url")
    private String bookformUrl;
    @Expose
    @SerializedName("loyalty_object")
    private LoyaltyObject loyaltyObject;
    /**
     * Starts as the empty string from this initializer. init does not copy it, so a copy also
     * holds the empty string.
     */
    @Expose
    @SerializedName("exclusive_zomato_text")
    private String exclusiveZomatoText = "";

    public void setWishlistuser(UserState wishlistuser) {
        this.wishlistuser = wishlistuser;
    }

    public String getAverageDeliveryTimeDisplay() {
        return averageDeliveryTimeDisplay;
    }

    public void setAverageDeliveryTimeDisplay(String averageDeliveryTimeDisplay) {
        this.averageDeliveryTimeDisplay = averageDeliveryTimeDisplay;
    }

    public String getMinOrderDisplay() {
        return minOrderDisplay;
    }

    public void setMinOrderDisplay(String minOrderDisplay) {
        this.minOrderDisplay = minOrderDisplay;
    }

    public String getPaymentInfoDisplayString() {
        return paymentInfoDisplayString;
    }

    public void setPaymentInfoDisplayString(String paymentInfoDisplayString) {
        this.paymentInfoDisplayString = paymentInfoDisplayString;
    }

    public String getPaymentDisplay() {
        return paymentDisplay;
    }

    public void setPaymentDisplay(String paymentDisplay) {
        this.paymentDisplay = paymentDisplay;
    }

    public int getId() {
        return id;
    }

    public String getO2FeaturedImage() {
        return O2FeaturedImage;
    }

    public void setO2FeaturedImage(String o2FeaturedImage) {
        O2FeaturedImage = o2FeaturedImage;
    }

    public void setId(int id) {
        this.id = id;
    }

    @NonNull
    public String getName() {
        // Maps a null name to the empty string so callers, toString and init always get a non-null
        // value.
        return name == null ? "" : name ;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocality() {
        // Uses location without a null check, unlike getAddress. It relies on the constructor or
        // setLocation having supplied a location, and throws NullPointerException otherwise.
        return StringUtils.htmlToText(location.getLocality());
    }

    public String getLocalityVerbose() {
        return StringUtils.htmlToText(location.getLocalityVerbose());
    }

    public void setLocality(String locality) {
        location.setLocality(locality);
    }

    public double getLatitude() {
        // TextUtils.isEmpty is true for both null and "", and either case gives 0. A non-numeric
        // string makes parseDouble throw NumberFormatException, which is not caught here. Example:
        // "12.97" returns 12.97.
        if(!TextUtils.isEmpty(location.getLatitude())){
            return Double.parseDouble(location.getLatitude());
        }
        return 0;
    }

    public int getTempClosedFlag() {
        return tempClosedFlag;
    }

    public void setTempClosedFlag(int tempClosedFlag) {
        this.tempClosedFlag = tempClosedFlag;
    }

    public void setLatitude(double latitude) {
        // Stores the double as text, e.g. 12.5 becomes "12.5", which getLatitude parses back.
        location.setLatitude(String.valueOf(latitude));
    }

    public double getLongitude() {
        if(!TextUtils.isEmpty(location.getLongitude())) {
            return Double.parseDouble(location.getLongitude());
        }
        return 0;
    }

    public void setLongitude(double longitude) {
        location.setLongitude(String.valueOf(longitude));
    }

    public String getCity() {
        return location.getCity();
    }

    public int getCityId() {
        return location.getCityId();
    }

    public void setCityId(int cityId) {
        location.setCityId(cityId);
    }

    public String getUserVisibleRating() {
        // A missing or unparsable rating gives 0 from getRatingEditorOverall, and any value at or
        // below 0 shows as "-". Example: aggregateRating "4" gives 4.0, which formats as "4.0" in
        // a locale that uses '.' as the decimal separator.
        double d = getRatingEditorOverall();
        return (d > 0) ? (getRatingNumberFormat().format(d)) : "-";
    }

    public double getRatingEditorOverall() {
        // A null or empty aggregateRating gives 0. A malformed one such as "abc" is caught and
        // logged and also gives 0. A null userRating still throws, because it is dereferenced
        // inside the try but only NumberFormatException is caught.
        try {
            if (userRating.aggregateRating != null && !userRating.aggregateRating.isEmpty())
                return Double.valueOf(userRating.aggregateRating);
        } catch (NumberFormatException e){
            e.printStackTrace();
        }
        return 0;
    }

    public Rating getUserRating() {
        return userRating;
    }

    public void setUserRating(Rating userRating) {
        this.userRating = userRating;
    }

    public void setRatingEditorOverall(double ratingValue) {
        userRating.aggregateRating = String.valueOf(ratingValue);
    }

    public String getRatingText() {
        return userRating.ratingText;
    }

    public void setRatingText(String ratingText) {
        userRating.ratingText = ratingText;
    }

    public int getRatingVotes() {
        // Unlike the rating getter, nothing here catches parse errors: "12" returns 12, but a
        // value such as "1,234" throws NumberFormatException.
        if(userRating.votes != null && !userRating.votes.isEmpty())
            return Integer.valueOf(userRating.votes);
        else
            return 0;
    }

    public void setRatingVotes(int votes) {
        userRating.votes = String.valueOf(votes);
    }

    public double getRating_user() {
        // An empty rating string gives 0. Any other string goes to Double.valueOf without a catch,
        // so non-numeric text throws.
        if(!wishlistuser.getRating().isEmpty())
            return Double.valueOf(wishlistuser.getRating());
        else
            return 0;
    }

    public void setUserBeenThere(boolean val) {
        // Converts the boolean into the string form that setUserBeenthereFlag expects.
        setUserBeenthereFlag(val ? "true" : "false");
    }

    public void setUserBeenthereFlag(String beenThereflag) {
        // Only the exact, case-sensitive string "false" clears the flag. "0", "FALSE" or "" all
        // set it to true, and a null argument throws NullPointerException from equals.
        wishlistuser.setBeenThere(!beenThereflag.equals("false"));
    }

    public boolean isUserBeenThere() {
        return wishlistuser.isBeenThere();
    }

    public boolean isUserFavourite() {
        return wishlistuser.isFavorite();
    }

    public void setUserFavourite(String favourite) {
        // Same rule as setUserBeenthereFlag: only the exact string "false" gives false.
        wishlistuser.setFavorite(!favourite.equals("false"));
    }

    public void setRating_user(double rating_user_) {
        wishlistuser.setRating(String.valueOf(rating_user_));
    }

    public String getRatingColor_user() {
        return wishlistuser.getRatingColor();
    }

    public void setRatingColor_user(String ratingColor_user_) {
        wishlistuser.setRatingColor(ratingColor_user_);
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @NonNull
    public List<String> getPhoneList() {
        // StringTokenizer skips empty pieces, so "111::222" yields [111, 222]. A null phone throws
        // here, because this method has no null check, unlike getPhoneDialerList.
        StringTokenizer tk = new StringTokenizer(phone, ":");
        if(tk.hasMoreTokens()) {
            List<String> contacts;
            int count = tk.countTokens();
            int refCount = 0;
            contacts = new ArrayList<>(3);
            // Caps the list at three numbers. Example: "111:222:333:444" returns [111, 222, 333]
            // and drops the fourth.
            while (refCount < count && refCount < 3) {
                contacts.add(tk.nextToken());
                refCount ++;
            }
            return contacts;
        } else return new ArrayList<>();
    }

    @NonNull
    public List<String> getPhoneDialerList() {
        // A null display string returns an empty list instead of reaching StringTokenizer, which
        // would throw on null.
        if (phoneDialerDisplay == null)
            return new ArrayList<>();
        StringTokenizer tk = new StringTokenizer(phoneDialerDisplay, ":");
        if(tk.hasMoreTokens()) {
            List<String> contacts;
            int count = tk.countTokens();
            int refCount = 0;
            contacts = new ArrayList<>(3);
            // Same three-number cap as getPhoneList.
            while (refCount < count && refCount < 3) {
                contacts.add(tk.nextToken());
                refCount ++;
            }
            return contacts;
        } else return new ArrayList<>();
    }

    public String getCuratedPhoneList() {
        List<String> contactList = getPhoneList();
        StringBuilder builder = new StringBuilder();
        if (!ListUtils.isNullOrEmpty(contactList)) {
            int size = contactList.size();
            for (int i=0; i<size; i++) {
                String contact = contactList.get(i);
                // StringTokenizer never returns an empty token, so every entry passes this check
                // and the builder gets at least one ", ". That is why the substring further down
                // always has a character to remove.
                if (!TextUtils.isEmpty(contact)) {
                    builder.append(contact.trim());
                    builder.append(", ");
                }
            }
            // trim removes the trailing space and the substring removes the trailing comma.
            // Example: ["111", " 222"] builds "111, 222, ", which becomes "111, 222," and then
            // "111, 222".
            String text = builder.toString().trim();
            int textLength = text.length();
            return text.substring(0, textLength -1);
        }
        // Reached only when getPhoneList is empty, so the result is the empty string.
        return builder.toString();
    }

    public String getPhoneDisplay() {
        return phoneDisplay;
    }

    public void setPhoneDisplay(String phoneDisplay) {
        this.phoneDisplay = phoneDisplay;
    }

    public String getPhoneDialerDisplay() {
        return phoneDialerDisplay;
    }

    public void setPhoneDialerDisplay(String phoneDialerDisplay) {
        this.phoneDialerDisplay = phoneDialerDisplay;
    }

    @Expose
    @SerializedName("featured_image")
    String featuredImage ;
    @Expose
    @SerializedName("obp_url")
    String obpImage ;

    @Expose
    @SerializedName("thumb")
    String thumbimage ;
    @Expose
    @SerializedName("currency_affix")
    String currencyAffix ;
    @Expose
    @SerializedName("cuisines")
    String cuisines ;




    /**
     * These cost fields are still copied by init and read through the deprecated getters, so
     * removing them means changing init as well.
     */
    @Expose
    @SerializedName("average_cost_for_two")
    @Deprecated
    protected double cft;
    @Expose
    @SerializedName("average_cost_for_two_lunch")
    @Deprecated
    protected double cftLunch;
    @Expose
    @SerializedName("average_cost_for_two_breakfast")
    @Deprecated
    protected double cftBreakfast;

    @Expose
    @SerializedName("is_pre_address")
    int isPreAddress;
    @Expose
    @SerializedName("vendor_id")
    int vendorId;
    @Expose
    @SerializedName("can_apply_promo_on_cash")
    int enablePromosForVendorCOD;
    @Expose
    @SerializedName("image_menu_flag")
    int hasImageMenu;
    @Expose
    @SerializedName("temp_closed_flag")
    int tempClosedFlag;
    @Expose
    @SerializedName("is_permanently_closed")
    int permanentlyClosedFlag;
    @Expose
    @SerializedName("opening_soon_flag")
    int openingSoon;
    @Expose
    @SerializedName("uber_deeplink_info")
    MenuLinks uberDeeplinkInfo;

    @Expose
    @SerializedName("o2_featured_image")
    private String O2FeaturedImage;

    @Expose
    @SerializedName("chain_id")
    int chainID;

    @Expose
    @SerializedName("is_book_form_web_view")
    private int bookFormWebViewValue;

    @Expose
    @SerializedName("is_boosted_ad")
    private boolean isBoostedAd;

    @Expose
    @SerializedName("loyalty_image")
    private String loyaltyImage;

    @Expose
    @SerializedName("ads_meta_data")
    private ArrayList<KeyValue> adsMetaDeta;

    /**
     * Seeds every nested object and most strings with non-null values so the delegating accessors
     * do not throw on a fresh instance. Gson uses this constructor when it builds objects, so any
     * key missing from the JSON keeps the default set here.
     */
    public Restaurant2() {
        name = "";
        location = new LocationInfo();
        wishlistuser = new UserState();
        userRating = new Rating();
        appIndexingContainer = new AppIndexing();
        phone = "";
        phoneDisplay = "";
        phoneDialerDisplay = "";
        featuredImage = "";
        obpImage = "";
        thumbimage = "";
        currencyAffix = "";
        cuisines = "";
        currency = "";

        cft = 0;
        cftLunch = 0;
        cftBreakfast = 0;
        isPreAddress = 0;
        vendorId = 0;
        enablePromosForVendorCOD = 0;
        hasImageMenu = 0;
        tempClosedFlag = 0;
        permanentlyClosedFlag = 0;
        openingSoon = 0;
        uberDeeplinkInfo = new MenuLinks();
        O2FeaturedImage = "";
        chainID = 0;
        bookFormWebViewValue = 0;
        isBoostedAd = false;
        loyaltyImage = "";
        adsMetaDeta = new ArrayList<>();
    }

    public Restaurant2(@NonNull Restaurant2 input) {
        // Field initializers run before init, so fields that init does not assign keep their
        // declared defaults rather than the input's values.
        init(input);
    }

    /**
     * Copies references, not deep copies. location, wishlistuser, userRating,
     * appIndexingContainer, uberDeeplinkInfo and adsMetaDeta are shared with input, so setLocality
     * or setRatingText on the copy also changes input. The pickup flags, pickupAddress,
     * loyaltyObject, loyaltyImage and exclusiveZomatoText are not copied.
     */
    protected void init(@NonNull Restaurant2 input) {
        id = input.getId() ;
        // getName never returns null, so a null name in input becomes "" in the copy.
        name = input.getName() ;
        location = input.getLocation();
        wishlistuser = input.wishlistuser;
        userRating = input.getUserRating();
        appIndexingContainer = input.appIndexingContainer;
        phone = input.getPhone();
        phoneDisplay = input.getPhoneDisplay();
        phoneDialerDisplay = input.getPhoneDialerDisplay();
        featuredImage = input.getFeaturedImage();
        obpImage = input.getObpUrl();
        thumbimage = input.getThumbimage();
        currencyAffix = input.getCurrencyAffix();
        cuisines = input.getCuisines();
        currency = input.getCurrency();
        cft = input.getCft();
        cftLunch = input.getCftLunch();
        cftBreakfast = input.getCftBreakfast();
        isPreAddress = input.getIsPreAddress();
        vendorId = input.getVendorId();
        enablePromosForVendorCOD = input.enablePromosForVendorCOD;
        hasImageMenu = input.hasImageMenu;
        tempClosedFlag = input.getTempClosedFlag();
        permanentlyClosedFlag = input.permanentlyClosedFlag;
        openingSoon = input.openingSoon;
        uberDeeplinkInfo = input.getUberDeeplinkInfo();
        O2FeaturedImage = input.getO2FeaturedImage();
        chainID = input.getChainID();
        bookFormWebViewValue = input.bookFormWebViewValue;
        isBoostedAd = input.isBoostedAd();
        adsMetaDeta = input.getAdsMetaDeta();
        isDeliveringNow = input.isDeliveringNow;
        hasOnlineDelivery = input.hasOnlineDelivery;
        countryISDCode = input.getCountryISDCode();
        hasMyReview = input.hasMyReview;
        mezzoProvider = input.getMezzoProvider();
        medioSupport = input.medioSupport;
        mezzoSupport = input.mezzoSupport;
        subzone_id = input.getSubzoneId();
        runnrText = input.getRunnrText();
        treatsText = input.getTreatsText();
        myReviewId = input.getMyReviewId();
        averageDeliveryTimeDisplay = input.averageDeliveryTimeDisplay;
        minOrderDisplay = input.getMinOrderDisplay();
        paymentDisplay = input.getPaymentDisplay();
        paymentInfoDisplayString = input.getPaymentInfoDisplayString();
        bookformUrl = input.getBookformUrl();
        isWishlistRunning = input.isWishlistRunning();
        showRating = input.isShowRating();
    }

    @Deprecated
    public double getCft() {
        return cft;
    }

    @Deprecated
    public double getCftLunch() {
        return cftLunch;
    }

    @Deprecated
    public double getCftBreakfast() {
        return cftBreakfast;
    }

    @Deprecated
    public void setCft(double cft) {
        this.cft = cft;
    }

    @Deprecated
    public void setCftLunch(double cftLunch) {
        this.cftLunch = cftLunch;
    }

    public String getFeaturedImage() {
        return featuredImage;
    }

    public void setFeaturedImage(String featuredImage) {
        this.featuredImage = featuredImage;
    }

    public String getObpUrl() {
        return obpImage;
    }

    public void setObpUrl(String obpImage) {
        this.obpImage = obpImage;
    }

    public boolean isUserWishlist() {
        return wishlistuser.isWishlist();
    }

    public void setWishlistFlag(boolean val) {
        wishlistuser.setWishlist(val);
    }

    /**
     * returns ordering availability, same as canOrder()
     */
    public boolean isDeliveringNow() {
        return canOrder();
    }

    /**
     * returns delivery availability and not ordering avilabiliy. For ordering check - canOrder()
     */
    public boolean isDeliveringRightNow() {
        // Counts any non-zero value as true, e.g. 2 counts as delivering, whereas
        // isHasOnlineDelivery below accepts only 1.
        return (0 != isDeliveringNow);
    }

    public void setDeliveringNow(boolean status) {
        isDeliveringNow = status ? 1 : 0;
    }

    public String getThumbimage() {
        return thumbimage;
    }

    public void setThumbimage(String thumbimage) {
        this.thumbimage = thumbimage;
    }

    public String getCurrencyAffix() {
        return currencyAffix;
    }

    public void setCurrencyAffix(String currencyAffix) {
        this.currencyAffix = currencyAffix;
    }

    public boolean isHasOnlineDelivery() {
        // Only the exact value 1 counts. A server value of 2 reads as false here.
        return (1 == hasOnlineDelivery);
    }

    public void setHasOnlineDelivery(boolean hasDelivery) {
        this.hasOnlineDelivery = hasDelivery ? 1 : 0;
    }

    public int getCountryID(){
        return location.getCountryId();
    }

    public void setCountryID(int ID){
        location.setCountryId(ID);
    }

    public String getRatingColor() {
        return userRating.ratingColor;
    }

    public void setRatingColor(String ratingColor) {
        userRating.ratingColor = ratingColor;
    }

    public boolean isShowRating() {
        return showRating;
    }

    public void setShowRating(boolean showRating) {
        this.showRating = showRating;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getCountryISDCode() {
        return countryISDCode;
    }

    public void setCountryISDCode(int countryISDCode) {
        this.countryISDCode = countryISDCode;
    }

    @NonNull
    public String getAddress() {
        // Unlike the other location getters, this one tolerates a null location and returns "".
        return (null == location) ? "" : StringUtils.htmlToText(location.getAddress());
    }

    public void setAddress(String address) {
        location.setAddress(address);
    }

    public String getCuisines() {
        return cuisines;
    }

    public void setCuisines(String cuisines) {
        this.cuisines = cuisines;
    }

    public boolean isHasMyReview() {
        return (0 != hasMyReview);
    }

    public void setHasMyReview(boolean status) {
        this.hasMyReview = status ? 1 : 0;
    }

    public boolean isWishlistRunning() {
        return isWishlistRunning;
    }

    public void setWishlistRunning(boolean isWishlistRunning) {
        this.isWishlistRunning = isWishlistRunning;
    }

    public boolean isCurrencySuffix() {
        // Exact, case-sensitive comparison: only "suffix" returns true, and "Suffix", "prefix" or
        // null return false.
        return (getCurrencyAffix() != null && getCurrencyAffix().equals("suffix"));
    }

    public ShareInfo getOrderIndexData() {
        // This and the other index accessors below use appIndexingContainer without a null check.
        // On a fresh container all six entries are null, so these getters return null until the
        // entries are set.
        return appIndexingContainer.orderIndex;
    }

    public void setOrderIndexData(ShareInfo data) {
        appIndexingContainer.orderIndex = data;
    }

    public ShareInfo getBookIndexData() {
        return appIndexingContainer.bookIndex;
    }

    public void setBookIndexData(ShareInfo data) {
        appIndexingContainer.bookIndex = data;
    }

    public ShareInfo getMenuIndexData() {
        return appIndexingContainer.menuIndex;
    }

    public void setMenuIndexData(ShareInfo data) {
        appIndexingContainer.menuIndex = data;
    }

    public ShareInfo getPhotoIndexData() {
        return appIndexingContainer.photoIndex;
    }

    public void setPhotoIndexData(ShareInfo data) {
        appIndexingContainer.photoIndex = data;
    }

    public ShareInfo getRestaurantIndexData() {
        return appIndexingContainer.defaultIndex;
    }

    public void setRestaurantIndexData(ShareInfo data) {
        appIndexingContainer.defaultIndex = data;
    }

    public ShareInfo getReviewsIndexData() {
        return appIndexingContainer.reviewsIndex;
    }

    public void setReviewsIndexData(ShareInfo data) {
        appIndexingContainer.reviewsIndex = data;
    }

    public LocationInfo getLocation() {
        return location;
    }

    public void setLocation(LocationInfo location) {
        this.location = location;
    }

    public boolean isMezzoSupport() {
        return 1 == this.mezzoSupport;
    }

    public void setMezzoSupport(boolean mezzoSupport) {
        this.mezzoSupport = mezzoSupport ? 1 : 0;
    }

    public boolean isMedioSupport() {
        return 1 == this.medioSupport;
    }

    public void setMedioSupport(boolean medioSupport) {
        this.medioSupport = medioSupport ? 1 : 0;
    }


    public String getMezzoProvider() {
        return mezzoProvider;
    }

    public void setMezzoProvider(String mezzoProvider) {
        this.mezzoProvider = mezzoProvider;
    }

    public boolean isZomatoBookRes() {
        return isZomatoBookRes;
    }

    public void setZomatoBookRes(boolean zomatoBookRes) {
        isZomatoBookRes = zomatoBookRes;
    }

    public boolean isDimmiRes() {
        return isDimmiRes;
    }
    public void setDimmiRes(boolean dimmiRes) {
        isDimmiRes = dimmiRes;
    }

    public int getSubzoneId() {
        return subzone_id;
    }

    public void setSubzoneId(int subzone_id) {
        this.subzone_id = subzone_id;
    }

   public void setLocalityVerbose(String loctionVerbose){
        location.setLocalityVerbose(loctionVerbose);
    }

    public RestaurantSummary getStrippedDownRestaurantObject(@NonNull Restaurant2 resIn){
        // Builds the summary from the argument, not from this object, and returns null for a null
        // argument despite the @NonNull annotation.
        return resIn != null ? new RestaurantSummary(resIn) : null;
    }

    public RestaurantSummary getStrippedDownRestaurantObject() {
        return new RestaurantSummary(this);
    }

    public boolean isBookingFormWebView() {
        return (1 == bookFormWebViewValue);
    }

    public String getBookformUrl() {
        return bookformUrl;
    }

    public int getIsPreAddress() {
        return isPreAddress;
    }

    public void setIsPreAddress(int preAddress) {
        isPreAddress = preAddress;
    }

    public int getVendorId() {
        return vendorId;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }

    public boolean isEnablePromosForVendorCOD() {
        // Only the exact value 1 enables promos. setEnablePromosForVendorCOD writes 1 or 0.
        return enablePromosForVendorCOD == 1;
    }

    public void setEnablePromosForVendorCOD(boolean enablePromosForVendorCOD) {
        if (enablePromosForVendorCOD)
            this.enablePromosForVendorCOD = 1;
        else
            this.enablePromosForVendorCOD = 0;
    }

    public int getChainID() {
        return chainID;
    }

    public void setChainID(int chainID) {
        this.chainID = chainID;
    }

    public boolean isHasImageMenu() {
        return 1 == hasImageMenu;
    }

    public void setHasImageMenu(boolean hasImageMenu) {
        this.hasImageMenu = hasImageMenu ? 1 : 0;
    }

    public void setOpeningSoon(boolean openingSoon) {
        this.openingSoon = openingSoon ? 1 : 0;
    }

    public boolean isOpeningSoon() {
        return 1 == this.openingSoon;
    }

    public boolean isTempClosedFlag() {
        // The boolean view requires exactly 1, while getTempClosedFlag returns the raw int
        // unchanged.
        return 1 == this.tempClosedFlag;
    }

    public void setTempClosedFlag(boolean tempClosedFlag) {
        this.tempClosedFlag = tempClosedFlag ? 1 : 0;
    }

    public boolean isPermanentlyClosedFlag() {
        return 1 == this.permanentlyClosedFlag;
    }

    public void setPermanentlyClosedFlag(boolean permanentlyClosedFlag) {
        this.permanentlyClosedFlag = permanentlyClosedFlag ?  1 : 0;
    }

    public MenuLinks getUberDeeplinkInfo() {
        return uberDeeplinkInfo;
    }

    public void setUberDeeplinkInfo(MenuLinks uberDeeplinkInfo) {
        this.uberDeeplinkInfo = uberDeeplinkInfo;
    }

    public String getLoyaltyImage() {
        return loyaltyImage;
    }

    public void setLoyaltyImage(String loyaltyImage) {
        this.loyaltyImage = loyaltyImage;
    }

    @NonNull
    public static NumberFormat getRatingNumberFormat() {
        NumberFormat numberFormat = null;
        // Creates a new formatter for the default locale on each call, so the decimal separator
        // follows the device locale and may be ','.
        numberFormat = NumberFormat.getInstance();
        // The DecimalFormat settings force at least one fraction digit and a visible separator, so
        // 4 prints as "4.0". The default maximum of three fraction digits lets 3.75 print as
        // "3.75".
        if ((numberFormat != null) && (numberFormat instanceof DecimalFormat)) {
            ((DecimalFormat) numberFormat).setDecimalSeparatorAlwaysShown(true);
            numberFormat.setMinimumFractionDigits(1);
        }
        return numberFormat;
    }

    public void setBoostedAd(boolean boostedAd) {
        isBoostedAd = boostedAd;
    }

    public boolean isBoostedAd() {
        return isBoostedAd;
    }

    public ArrayList<KeyValue> getAdsMetaDeta() {
        return adsMetaDeta;
    }

    public void setAdsMetaDeta(ArrayList<KeyValue> adsMetaDeta) {
        this.adsMetaDeta = adsMetaDeta;
    }

    public Map<String, String> getAdsJumboPayload(String impType, String source){
        // Passes this object's own list, which init shares with the source restaurant, so both
        // objects produce payloads from the same entries.
        return AppUtils.buildParamsMap(impType, source, adsMetaDeta);
    }

    public String getTreatsText() {
        return treatsText;
    }

    public void setTreatsText(String treatsText) {
        this.treatsText = treatsText;
    }

    public String getRunnrText() {
        return runnrText;
    }

    public String getMyReviewId() {
        return myReviewId;
    }

    public void setMyReviewId(String myReviewId) {
        this.myReviewId = myReviewId;
    }

    public String getLoyaltyTopImage() {
        // A missing loyalty block gives null rather than an empty string, so callers must handle
        // null.
        if (loyaltyObject == null) {
            return null;
        } else {
            return loyaltyObject.getTopImage();
        }

    }

    public String getLoyaltyTopText() {
        String topText = null;
        // Both the loyalty object and its top-text object may be absent, and either case returns
        // null.
        if (loyaltyObject != null &&  loyaltyObject.getTopTextObject() != null) {
            topText = loyaltyObject.getTopTextObject().getText();
        }
        return topText;
    }

    public String getLoyaltyTopTextColor() {
        String textColor = null;
        // Same two null checks as getLoyaltyTopText, and the same null result.
        if (loyaltyObject != null &&  loyaltyObject.getTopTextObject() != null) {
            textColor = loyaltyObject.getTopTextObject().getTextColor();
        }
        return textColor;
    }

    /**
     * All three pickup getters count only the exact value 1 as true.
     */
    public boolean getHasPickup() { return (1 == hasPickup); }

    public boolean getIsPickupAvailable() { return (1 == isPickupAvailable); }

    public boolean getIsPickupFlow() { return (1 == isPickupFlow); }

    public TakeawayInfo getPickupAddress() {
        return pickupAddress;
    }

    public void setPickupAddress(TakeawayInfo pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    /**
     * && binds tighter than ||, so this reads as (delivering and not in pickup flow) or (has
     * pickup and pickup available). Example: isDeliveringNow=1, isPickupFlow=1, hasPickup=1,
     * isPickupAvailable=0 gives false, while isDeliveringNow=0, hasPickup=1, isPickupAvailable=1
     * gives true.
     */
    public boolean canOrder() {
        // If Res is in delivery and PUP is N/A --> Can order is OK
        return isDeliveringRightNow() && !getIsPickupFlow() ||
                // If PUP is available --> Can order is OK
                (getHasPickup() && getIsPickupAvailable());
    }

    @Override
    public String toString() {
        // getName never returns null, so toString never does either.
        return getName();
    }

    @Nullable
    public String getExclusiveZomatoText() {
        // Starts as "" from the field initializer, but the @Nullable annotation tells callers to
        // handle a null value that may replace it.
        return exclusiveZomatoText;
    }

    /**
     * Share data for each restaurant section, keyed by the JSON names. With no constructor, all
     * six entries start null and stay null until set by deserialization or the setters on the
     * outer class.
     */
    public static class AppIndexing implements Serializable {

        @Expose
        @SerializedName("order")
        ShareInfo orderIndex ;

        @Expose
        @SerializedName("book")
        ShareInfo bookIndex ;

        @Expose
        @SerializedName("menu")
        ShareInfo menuIndex ;

        @Expose
        @SerializedName("photos")
        ShareInfo photoIndex ;

        @Expose
        @SerializedName("reviews")
        ShareInfo reviewsIndex ;


        @Expose
        @SerializedName("default")
        ShareInfo defaultIndex ;
    }

    /**
     * Matches a JSON object whose "restaurant" key holds the restaurant. Because the constructor
     * pre-creates an empty Restaurant2, a holder deserialized without that key still returns a
     * defaulted restaurant instead of null.
     */
    public static class RestaurantHolder implements Serializable {
        @Expose
        @SerializedName("restaurant")
        Restaurant2 restaurant;
        public RestaurantHolder() {
            restaurant = new Restaurant2();
        }
        public Restaurant2 getRestaurant(){
            return restaurant;
        }
    }
}
