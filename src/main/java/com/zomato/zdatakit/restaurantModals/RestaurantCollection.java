/*
 * Models a restaurant collection read from JSON through Gson: id, name, description, images,
 * counts, bookmark state, type, footer text, deeplink and owning user. getLocalizedName and
 * getLocalizedDescription pick a per-language variant from the device locale when called with
 * fromPanel true, and otherwise fall back to the default name or description. The per-language
 * fields carry no serialized-name annotation, and nothing in this class sets them, so here they
 * keep their initial values and the fallback applies. CollectionWrapper unwraps one collection
 * from the "user_collection" key.
 */
package com.zomato.zdatakit.restaurantModals;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurant.User2;

import java.io.Serializable;
import java.util.Locale;

public class RestaurantCollection implements Serializable {

    public static String SEARCH_BASED_TYPE = "search_based";
    public static String EVENT_TYPE = "EVENT";
    /**
     * Unlike the other description variants it starts as null, which getLocalizedDescription
     * handles through orEmpty.
     */
    String descriptionPl;

    public RestaurantCollection() {
    }

    public int getCollectionId() {
        return collectionId;
    }

    public int getNumRestaurants() {
        return numRestaurants;
    }

    public int getTotalRestaurants() {
        return totalRestaurants;
    }

    @Expose
    @SerializedName("user_collection_id")
    int collectionId = 0;

    @Expose
    @SerializedName("name")
    String name = "";

    @Expose
    @SerializedName("share_url")
    String shareUrl = "";

    @Expose
    @SerializedName("description")
    String description = "";

    String tileText = "";

    @Expose
    @SerializedName("image_url")
    String imageUrl = "";

    String imageAlt = "";
    String thumbUrl = "";
    @Expose
    @SerializedName("tags")
    String tags = "";

    @Expose
    @SerializedName("num_restaurants")
    int numRestaurants = 0;

    /**
     * No initializer, so it starts at the Java default of 0.
     */
    @Expose
    @SerializedName("total_restaurants")
    int totalRestaurants;

    @Expose
    @SerializedName("num_bookmarks")
    int numBookmarks = 0;

    int extraNum = 0;
    long lastUpdated = 0;

    @Expose
    @SerializedName("is_bookmarked")
    int isBookmarked = 0;

    String nameIn = "";
    String namePtBr = "";
    String namePtPt = "";
    String nameTr = "";
    String nameEs = "";
    String nameEsCl = "";
    String nameCs = "";
    String nameSk = "";
    String namePl = "";
    String nameIt = "";

    String sortKey = "";
    /**
     * Stored as the string "0", not a number.
     */
    String sortOrder = "0";
    String descriptionIn = "";
    String descriptionPtBr = "";
    String descriptionPtPt = "";
    String descriptionTr = "";
    String descriptionEs = "";
    String descriptionEsCl = "";
    String descriptionCs = "";
    String descriptionSk = "";
    String descriptionIt = "";

    @Expose
    @SerializedName("collection_type")
    String collectionType = "default";

    @Expose
    @SerializedName("type")
    String type;

    String typeLabel = "";

    @Expose
    @SerializedName("app_long_tile_url")
    String longTileUrl;

    @Expose
    @SerializedName("app_horizontal_tile_url")
    String horizontalTileUrl;

    @Expose
    @SerializedName("product_footer_text")
    String footerText;

    @Expose
    @SerializedName("deeplink")
    String deeplink;

    /**
     * Neither these fields nor title and the counters below have an accessor in this class, so
     * they keep their initial values here.
     */
    boolean flagA = false;
    boolean flagB = false;
    float ratio = 0;
    String extraOne = "";
    String extraTwo = "";
    String extraThree = "";
    int extraInt = 0;
    String extraFour = "";


    /**
     * Null unless the JSON has a "user" value.
     */
    @Expose
    @SerializedName("user")
    User2 user = null;

    private String title = "";
    String extraFive = "";
    int extraLevel = 2;
    private int extraCount = 0;
    private int extraIndex = 0;

    /**
     * Tries language and country matches in a fixed order and returns the first variant that is
     * non-blank after trimming, else name; with fromPanel false it always returns name. For
     * example, for locale pt_BR with namePtBr blank, the PT branch fails on the country, the
     * generic pt branch returns namePtPt if it is non-blank, and otherwise no later branch matches
     * pt, so name is returned.
     */
    public String getLocalizedName(boolean fromPanel) {
        String lang = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        if (fromPanel) {
            if (lang.equals("tr") && nameTr.trim().length() > 0) {
                return nameTr;
            } else if (lang.equals("pt") && country.equals("BR") && namePtBr.trim().length() > 0) {
                return namePtBr;
            } else if (lang.equals("pt") && country.equals("PT") && namePtPt.trim().length() > 0) {
                return namePtPt;
            } else if (lang.equals("pt") && namePtPt.trim().length() > 0) {
                return namePtPt;
            } else if (lang.equals("in") && nameIn.trim().length() > 0) {
                return nameIn;
            } else if (lang.equals("es") && country.equalsIgnoreCase("CL") && nameEsCl.trim().length() > 0) {
                return nameEsCl;
            } else if (lang.equals("es") && nameEs.trim().length() > 0) {
                return nameEs;
            } else if (lang.equals("cs") && nameCs.trim().length() > 0) {
                return nameCs;
            } else if (lang.equals("sk") && nameSk.trim().length() > 0) {
                return nameSk;
            } else if (lang.equals("pl") && namePl.trim().length() > 0) {
                return namePl;
            } else if (lang.equals("it") && nameIt.trim().length() > 0) {
                return nameIt;
            }
        }
        return name;
    }

    /**
     * Follows the same order as getLocalizedName, but wraps each variant in orEmpty so a null one,
     * such as descriptionPl by default, is skipped instead of failing on trim.
     */
    public String getLocalizedDescription(boolean fromPanel) {
        String lang = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();

        if (fromPanel) {
            if (lang.equals("tr") && orEmpty(descriptionTr).trim().length() > 0) {
                return descriptionTr;
            } else if (lang.equals("pt") && country.equals("BR") && orEmpty(descriptionPtBr).trim().length() > 0) {
                return descriptionPtBr;
            } else if (lang.equals("pt") && country.equals("PT") && orEmpty(descriptionPtPt).trim().length() > 0) {
                return descriptionPtPt;
            } else if (lang.equals("pt") && orEmpty(descriptionPtPt).trim().length() > 0) {
                return descriptionPtPt;
            } else if (lang.equals("in") && orEmpty(descriptionIn).trim().length() > 0) {
                return descriptionIn;
            } else if (lang.equals("es") && country.equalsIgnoreCase("CL") && orEmpty(descriptionEsCl).trim().length() > 0) {
                return descriptionEsCl;
            } else if (lang.equals("es") && orEmpty(descriptionEs).trim().length() > 0) {
                return descriptionEs;
            } else if (lang.equals("cs") && orEmpty(descriptionCs).trim().length() > 0) {
                return descriptionCs;
            } else if (lang.equals("sk") && orEmpty(descriptionSk).trim().length() > 0) {
                return descriptionSk;
            } else if (lang.equals("pl") && orEmpty(descriptionPl).trim().length() > 0) {
                return descriptionPl;
            } else if (lang.equals("it") && orEmpty(descriptionIt).trim().length() > 0) {
                return descriptionIt;
            }
        }

        return description;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either becomes "".
     */
    private String orEmpty(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return text;
    }

    public String getType() {
        return type;
    }

    public String getLongTileUrl() {
        return longTileUrl;
    }

    /**
     * Falls back to imageUrl when the horizontal tile URL is null or "", so a collection with only
     * "image_url" still returns an image.
     */
    public String getHorizontalTileUrl() {
        return TextUtils.isEmpty(horizontalTileUrl) ? imageUrl : horizontalTileUrl;
    }

    public String getFooterText() {
        return footerText;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public static class CollectionWrapper implements Serializable {
        @Expose
        @SerializedName("user_collection")
        RestaurantCollection collection;

        /**
         * Creates an empty collection, so getCollection is non-null before any JSON is read into
         * the wrapper.
         */
        public CollectionWrapper() {
            this.collection = new RestaurantCollection();
        }

        public RestaurantCollection getCollection() {
            return collection;
        }
    }
}
