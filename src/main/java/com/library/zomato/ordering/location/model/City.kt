/*
 * Holds one city's settings as Gson fills them from JSON under the key named in each field's
 * @SerializedName, and it is Serializable so it can be stored or passed whole. Most feature flags
 * are integers where only 1 means true. Several flags are private and are read only through
 * Boolean functions that compare them to 1. Latitude and longitude are kept as strings and parsed
 * to Double each time they are read.
 */
package com.library.zomato.ordering.location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The class has a no-argument constructor, so Gson runs the field initializers, and any key
 * missing from the JSON leaves its default of 0, "" or null.
 */
class City : Serializable {
    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("name")
    @Expose
    var name: String = ""

    @SerializedName("state_id")
    @Expose
    var stateId: Int = 0

    @SerializedName("state_code")
    @Expose
    var stateCode: String? = null

    @SerializedName("state_name")
    @Expose
    var stateName: String? = null

    @SerializedName("country_id")
    @Expose
    var countryId: Int = 0

    @SerializedName("country_name")
    @Expose
    var countryName: String? = null

    @SerializedName("country_flag_url")
    @Expose
    var countryFlagUrl: String? = null

    @SerializedName("currency")
    @Expose
    var currency: String? = null

    @SerializedName("currency_affix")
    @Expose
    var currencyAffix: String? = null

    @SerializedName("currency_symbol")
    @Expose
    var currencySymbol: String? = null

    @SerializedName("show_table_booking")
    @Expose
    var showTableBooking: Int = 0

    /**
     * This flag is private and is read only through hasDailyMenus(). A value of 2 or -1 reads as
     * false, just like 0.
     */
    @SerializedName("has_daily_menus")
    @Expose
    private var hasDailyMenus: Int = 0

    /**
     * This flag is public as a raw Int and is also exposed as a Boolean through hasNewAdsFormat().
     */
    @SerializedName("has_new_ad_format")
    @Expose
    var hasNewAdFormat: Int = 0

    @SerializedName("has_table_finder")
    @Expose
    private var hasTableFinder: Int = 0

    @SerializedName("has_table_booking")
    @Expose
    private var hasTableBooking: Int = 0

    @SerializedName("has_collections")
    @Expose
    var hasCollections: Int = 0

    @SerializedName("enable_chat_support")
    @Expose
    private var enableChatSupport: Int = 0

    @SerializedName("has_nye_events")
    @Expose
    var hasNyeEvents: Int = 0

    @SerializedName("has_red")
    @Expose
    private var hasRed: Int = 0

    /**
     * This field is a public Int with no Boolean accessor, while hasRed is private behind
     * hasRed().
     */
    @SerializedName("is_user_city_red")
    @Expose
    var isUserCityRed: Int = 0

    @SerializedName("use_miles")
    @Expose
    private var useMiles: Int = 0

    @SerializedName("has_ola")
    @Expose
    var hasOla: Int = 0

    @SerializedName("has_uber")
    @Expose
    var hasUber: Int = 0

    @SerializedName("has_careem")
    @Expose
    var hasCareem: Int = 0

    @SerializedName("show_leader_board")
    @Expose
    private var showLeaderBoard: Int = 0

    @SerializedName("is_state")
    @Expose
    var isState: Int = 0

    /**
     * The string is stored as it arrives and nothing in this class parses it.
     */
    @SerializedName("cft_ranges")
    @Expose
    var cftRanges: String? = null

    @SerializedName("discovery_enabled")
    @Expose
    var discoveryEnabled: Int = 0

    @SerializedName("online_ordering_support")
    @Expose
    private var onlineOrderingSupport: Int = 0

    @SerializedName("use_numeric_cft")
    @Expose
    var useNumericCft: Int = 0

    @SerializedName("filter_chains")
    @Expose
    var filterChains: Int = 0

    /**
     * The string is parsed only in getLatitude(). Keeping it as text means a non-numeric value
     * does not break deserialization of the whole object.
     */
    @SerializedName("latitude")
    @Expose
    private var latitude: String? = null

    @SerializedName("longitude")
    @Expose
    private var longitude: String? = null

    /**
     * The elements have no declared type, so Gson fills them with its generic representations of
     * the JSON values.
     */
    @SerializedName("categories")
    @Expose
    var categories: List<Any>? = null

    @SerializedName("hero_image")
    @Expose
    var heroImage: String? = null

    @SerializedName("should_experiment_with")
    @Expose
    var shouldExperimentWith: Int = 0

    @SerializedName("has_pyd")
    @Expose
    var hasPyd: Int = 0

    /**
     * For example, hasNewAdFormat = 1 gives true, and 0 or any other number gives false. Every
     * Boolean accessor below follows the same rule.
     */
    fun hasNewAdsFormat(): Boolean = hasNewAdFormat == 1

    fun isChatSupportEnabled(): Boolean = enableChatSupport == 1

    fun hasTableFinder(): Boolean = hasTableFinder == 1

    fun hasTableBooking(): Boolean = hasTableBooking == 1

    fun hasRed(): Boolean = hasRed == 1

    fun useMiles(): Boolean = useMiles == 1

    fun showLeaderboard(): Boolean = showLeaderBoard == 1

    fun hasDailyMenus(): Boolean = hasDailyMenus == 1

    fun hasOnlineOrdering(): Boolean = onlineOrderingSupport == 1

    // Falls back to 0.0 when the value is missing or not a number
    fun getLatitude(): Double = try {
        // A missing value and a real coordinate of 0.0 come back the same, so callers cannot tell
        // them apart.
        latitude?.toDouble() ?: 0.0
    } catch (e: NumberFormatException) {
        0.0
    }

    /**
     * This works the same way as getLatitude(): "77.5" gives 77.5, while null or "abc" give 0.0.
     */
    fun getLongitude(): Double = try {
        longitude?.toDouble() ?: 0.0
    } catch (e: NumberFormatException) {
        0.0
    }
}
