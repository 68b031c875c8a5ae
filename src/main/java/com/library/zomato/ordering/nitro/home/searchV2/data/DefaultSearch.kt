/*
 * Row model for the default search screen, covering popular restaurants, popular searches, recent
 * searches and headers. Each row carries a type string, and that string picks both its ordering
 * rank and its view type. The secondary constructor turns a stored suggestion into a recent-search
 * row. Impression tracking is one-shot: the row reports once, then stops asking to be tracked.
 */
package com.library.zomato.ordering.nitro.home.searchV2.data

import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.RailNewData
import com.library.zomato.ordering.nitro.home.searchV2.db.BaseSearchData
import com.library.zomato.ordering.nitro.home.searchV2.db.SearchResults
import com.library.zomato.ordering.nitro.home.searchV2.db.Suggestions
import com.library.zomato.ordering.utils.TrackerHelper
import com.zomato.ui.android.mvvm.view.ImpressionTrackable

/**
 * timeStamp defaults to System.nanoTime() at construction. It can only be compared with other
 * nanoTime readings and is not wall-clock time.
 */
open class DefaultSearch(
    var id: String,
    val titleText: String = "",
    val titleColor: String = "",
    val iconText: String = "",
    val iconColor: String = "",
    var type: String = "",
    val popularData: PopularData?,
    val rail:ArrayList<RailNewData>?=null,
    val isHeader: Boolean = false,
    var rank: Int,
    var shouldShow: Int = 1,
    var isPickup: Boolean,
    var shouldShowTopSeparator: Boolean = true,
    var timeStamp: Long = System.nanoTime()
) : BaseSearchData, SearchResults, ImpressionTrackable {
    /**
     * Suggestion id becomes both row id and entity id, and the entity type doubles as tag text.
     * Rank is computed with pickup false, so it is 5 whatever isPickup holds.
     */
    constructor(suggestions: Suggestions, isPickup: Boolean) : this(
        id = suggestions.id,
        popularData = PopularData(
            entityType = suggestions.getEntityType(),
            entityId = suggestions.id,
            titleText = suggestions.getTitleTextFromSuggestion(),
            tagText = suggestions.getEntityType(),
            image = suggestions.getImage(),
            deeplink = suggestions.getDeepLinkFromSuggestion(),
            showPlaceholder = 0
        ),
        type = RECENT_SEARCHES,
        isHeader = false,
        isPickup = isPickup,
        rank = getRankByTypes(RECENT_SEARCHES, false)
    )

    companion object {

        // Pickup and non-pickup use separate rank tables. Example: POPULAR_SEARCHES gives 3
        // normally but 2 for pickup.
        fun getRankByTypes(type: String, isPickup: Boolean): Int {
            if (isPickup) {
                when (type) {
                    POPULAR_SEARCHES -> return 2
                    RECENT_SEARCHES -> return 4
                }
                // Pickup returns 0 for any other type, including POPULAR_RESTAURANTS and
                // DEFAULT_HEADER, instead of throwing.
                return 0
            } else {
                when (type) {
                    POPULAR_RESTAURANTS -> return 1
                    POPULAR_SEARCHES -> return 3
                    DEFAULT_HEADER -> return 2
                    RECENT_SEARCHES -> return 5
                }
            }
            // Reached only for a non-pickup type outside the four constants.
            throw IllegalArgumentException("unknown data type $type")
        }

        const val POPULAR_RESTAURANTS = "POPULAR_RESTAURANTS"
        const val POPULAR_SEARCHES = "POPULAR_SEARCHES"
        const val RECENT_SEARCHES = "RECENT_SEARCHES"
        // Unlike the others, this value is lowercase, and matching compares exact strings.
        const val DEFAULT_HEADER = "default_header"

    }

    // view types of the search results list
    override fun getSearchResultType(): Int {
        // isHeader overrides type, so a header row gets view type 10 whatever its type string.
        if (isHeader) return 10
        when (type) {
            POPULAR_RESTAURANTS -> return 12
            POPULAR_SEARCHES -> return 9
            RECENT_SEARCHES -> return 9
            DEFAULT_HEADER -> return 10
        }
        // A row left with the default empty type reaches this throw unless isHeader is set.
        throw IllegalArgumentException("unknown data type $type")
    }

    /**
     * After the first trackImpression, shouldTrack returns false for this instance.
     */
    var shouldTrackImpression: Boolean = true;

    override fun shouldTrack(): Boolean {
        return shouldTrackImpression
    }

    override fun trackImpression(position: Int) {
        popularData?.let {
            TrackerHelper.trackDefaultSuggestionImpression(
                it.entityId,
                it.entityType,
                it.titleText,
                position.toString(),
                type,
                isPickup
            )
        }
        // Cleared even when popularData is null and nothing was sent, so such rows also stop being
        // tracked.
        shouldTrackImpression = false
    }
}
