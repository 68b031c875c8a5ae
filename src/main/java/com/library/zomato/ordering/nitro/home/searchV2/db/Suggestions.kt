/*
 * Wraps one search result of any of several kinds into a single list entry that records which kind
 * it is, its display order and its rank. The second constructor passes the result to initData,
 * which stores it in the matching field and sets a type string. The title, link, image and id
 * getters then switch on that type string. The item property instead returns the first non-null
 * field it finds. Impression tracking is handed on to the restaurant data only.
 */
package com.library.zomato.ordering.nitro.home.searchV2.db

import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData
import com.library.zomato.ordering.nitro.home.searchV2.data.Footer
import com.library.zomato.ordering.nitro.home.searchV2.data.SearchHeader
import com.zomato.ui.android.mvvm.view.ImpressionTrackable

class Suggestions : BaseSearchData, ImpressionTrackable {

    @SerializedName("id")
    var id: String = ""

    var cuisineSuggestion: CuisineSuggestion? = null

    var dishesSuggestion: DishesSuggestion? = null

    var restaurantHomeVHData: RestaurantHomeVHData? = null

    var footer: Footer? = null

    var header: SearchHeader? = null

    var noResults: NoSuggestions? = null

    var type: String? = null

    var order: Int = 0

    var processedRank: Int = 0

    /**
     * Checks the fields in a fixed order (dish, cuisine, footer, header, restaurant, no-results)
     * and returns the first non-null one, so this order decides the result when the first
     * constructor sets more than one field; it throws if every field is null.
     */
    val item: SearchResults get() = dishesSuggestion ?: cuisineSuggestion ?: footer ?: header ?: restaurantHomeVHData ?: noResults ?: run {
        throw java.lang.IllegalArgumentException("---")
    }

    /**
     * Takes type from the caller as given and does not check it against the fields passed in;
     * footer, header and noResults stay null, and order and processedRank stay 0.
     */
    constructor(id: String, cuisineSuggestion: CuisineSuggestion?, dishesSuggestion: DishesSuggestion?, restaurantHomeVHData: RestaurantHomeVHData?, type: String?) {
        this.id = id
        this.cuisineSuggestion = cuisineSuggestion
        this.dishesSuggestion = dishesSuggestion
        this.restaurantHomeVHData = restaurantHomeVHData
        this.type = type
    }

    constructor(id: String, searchResults: SearchResults, order: Int, processedRank: Int) {
        this.id = id
        initData(searchResults)
        this.order = order
        this.processedRank = processedRank
    }

    /**
     * Tests the kinds in order and sets one field plus its type; a result of any other kind leaves
     * every field and type null, so item throws and the getters fall back to "" or null.
     */
    private fun initData(results: SearchResults) {
        if (results is DishesSuggestion) {
            dishesSuggestion = results
            type = "o2_dish"
        } else if (results is CuisineSuggestion) {
            cuisineSuggestion = results
            type = "cuisine"
        } else if (results is RestaurantHomeVHData) {
            restaurantHomeVHData = results
            type = "restaurant"
        } else if (results is Footer) {
            footer = results
            type = "search_footer"
        } else if (results is SearchHeader) {
            header = results
            type = "search_header"
        } else if (results is NoSuggestions) {
            noResults = results
            type = "no_results"
        }
    }

    /**
     * Only restaurant entries can report true, since a null restaurantHomeVHData makes the
     * comparison with true false.
     */
    override fun shouldTrack(): Boolean {
        return restaurantHomeVHData?.shouldTrack() == true
    }

    override fun trackImpression(index: Int) {
        restaurantHomeVHData?.trackImpression(index)
    }

    /**
     * Only "o2_dish" is renamed, to "DISH"; other types pass through unchanged and a null type
     * becomes "".
     */
    fun getEntityType(): String {
        return if (type == "o2_dish") "DISH" else type ?: ""
    }

    /**
     * Footer, header and no-results entries have no title here and give "".
     */
    fun getTitleTextFromSuggestion(): String {
        when (type) {
            "o2_dish" -> {
                return dishesSuggestion?.name ?: ""
            }
            "cuisine" -> {
                return cuisineSuggestion?.name ?: ""
            }
            "restaurant" -> {
                return restaurantHomeVHData?.searchDisplayTitle ?: ""
            }
        }
        return ""
    }

    /**
     * A restaurant link is built from resId, while dish and cuisine links are read from their own
     * data.
     */
    fun getDeepLinkFromSuggestion(): String {
        when (type) {
            "o2_dish" -> {
                return dishesSuggestion?.link ?: ""
            }
            "cuisine" -> {
                return cuisineSuggestion?.link ?: ""
            }
            "restaurant" -> {
                return "zomato://order/" + (restaurantHomeVHData?.resId)
            }
        }
        return ""
    }

    /**
     * A cuisine entry with no data gives "", while a restaurant entry may still give null.
     */
    fun getImage(): String? {
        return when (type) {
            "cuisine" -> cuisineSuggestion?.image ?: ""
            "restaurant" -> restaurantHomeVHData?.imageUrl
            else -> null
        }
    }

    /**
     * Cuisine and restaurant ids are turned into text by joining with "", so a cuisineId of 25
     * gives "25".
     */
    fun getEntityId(): String? {
        return when (type) {
            "o2_dish" -> {
                dishesSuggestion!!.name
            }
            "cuisine" -> {
                "" + cuisineSuggestion?.cuisineId
            }
            "restaurant" -> {
                "" + restaurantHomeVHData?.resId
            }
            else -> {
                return ""
            }
        }
    }

}
