package com.application.zomato.search.nitrosearchsuggestions.viewmodel

import com.application.zomato.red.gold.TriggerFlag
import com.zomato.ui.android.mvvm.item.TypedItem
import com.zomato.zdatakit.restaurant.Rating
import com.zomato.zdatakit.restaurantModals.KeyValue

/**
 * One boosted restaurant card of a search rail (the search interstitial's sections, the trending
 * page's restaurant rails), shown by [SuggestionCardViewModel]: its texts, image, rating, the deep
 * link a tap opens and the ad tracking data sent with it. [triggerFlag] marks an impression as
 * counted.
 */
open class BoostedAdViewModel @JvmOverloads constructor(
        val title: String?,
        val subtitle: String?,
        val secondaryText: String?,
        val bottomText: String?,
        val imageUrl: String?,
        val deeplink: String?,
        val rating: Rating?,
        val trackingData: ArrayList<KeyValue>?,
        val triggerFlag: TriggerFlag?,
        dataType: Int = TypedItem.searchAdSuggestionsItem
) : TypedItem(dataType) {
    /** Width of the card in pixels; 0 or less takes the default width. */
    var position: Int = 0

    /** The restaurant id the card stands for. */
    var viewType: Int = 0

    /** Index of the rail the card sits in. */
    var spanCount: Int = 0

    /** Aspect ratio of the card's image ("w:h"), null for the default. */
    var clickedText: String? = null
}
