/*
 * Binds one autosuggest row of the search list to a dish, cuisine or no-result suggestion and
 * reports taps on it. The companion create methods inflate the search_item layout, and only the
 * five-argument one fills the four callback properties that the click listeners and tracking
 * methods call. bind chooses a layout state from the runtime type of item.item, then sets the
 * separator from the row's position. On a tap, tracking runs first through dishClicked or
 * cuisineClicked, then triggerDeeplink, then saveToDb with the suggestion.
 */
package com.library.zomato.ordering.nitro.home.searchV2.view.viewholders

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.nitro.home.searchV2.data.DefaultSearch
import com.library.zomato.ordering.nitro.home.searchV2.db.CuisineSuggestion
import com.library.zomato.ordering.nitro.home.searchV2.db.DishesSuggestion
import com.library.zomato.ordering.nitro.home.searchV2.db.NoSuggestions
import com.library.zomato.ordering.nitro.home.searchV2.db.Suggestions
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchDishCuisineTracker
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingHelper
import com.library.zomato.ordering.utils.TrackerHelper
import com.zomato.commons.image.ImageLoader
import com.zomato.commons.logging.CrashlyticsLogger
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView
import com.zomato.ui.android.util.RoundedOutlineProvider

class SimpleTextViewHolder(view: View) : RecyclerView.ViewHolder(view),
    SearchDishCuisineTracker {

    /**
     * Each lookup uses !!, so building the holder on a layout that lacks any of these ids throws
     * at construction.
     */
    private val infoText: NitroTextView = view.findViewById<NitroTextView>(R.id.info_text)!!
    private val searchText: NitroTextView = view.findViewById<NitroTextView>(R.id.search_text)!!
    /**
     * Captures the search text's initial type so that dish and cuisine rows can restore it after a
     * NoSuggestions row, which sets its own type, has used this holder.
     */
    private val defaultTextViewType = searchText.textViewType
    private val image: ImageView = view.findViewById<ImageView>(R.id.image)!!
    private val separator: View = view.findViewById<View>(R.id.nitroZSeparator2)!!
    private val parentLayout: View = view.findViewById<View>(R.id.parentLayout)!!
    private val rightContainer: View = view.findViewById<View>(R.id.right_container)!!

    /**
     * These callbacks come from the owner, and reading one before it is assigned throws
     * UninitializedPropertyAccessException. triggerDeeplink receives the link, the name and the
     * alert message, or an empty string when the message is null.
     */
    lateinit var triggerDeeplink: (String, String, String) -> Boolean
    lateinit var getCurrentSearchId: () -> String
    lateinit var getSearchType: () -> String
    lateinit var saveToDb: (DefaultSearch) -> Unit

    /**
     * This constructor is private so callers go through the companion create. It assigns the
     * callbacks after the primary constructor has looked up the views.
     */
    private constructor(
        view: View,
        triggerDeeplink: (String, String, String) -> Boolean,
        getCurrentSearchId: () -> String,
        getSearchType: () -> String,
        saveToDb: (DefaultSearch) -> Unit
    ) : this(view) {
        this.triggerDeeplink = triggerDeeplink
        this.getCurrentSearchId = getCurrentSearchId
        this.getSearchType = getSearchType
        this.saveToDb = saveToDb
    }

    /**
     * Reports the tap to two trackers. The payload carries cuisineId as text under the "cuisine"
     * kind, and the search id and type are read from the callbacks at tap time, not at bind time.
     */
    override fun cuisineClicked(
        cuisineName: String,
        searchQuery: String,
        cuisineId: Int,
        count: Int,
        totalRestaurantsCount: Int
    ) {
        TrackerHelper.trackSearchCuisineClicked(
            cuisineName,
            searchQuery,
            cuisineId,
            count,
            totalRestaurantsCount
        )
        SearchTrackingHelper.sendAutoSuggestionLog(
            SearchTrackingHelper.getJumboPayload(
                searchQuery,
                "tap",
                count,
                cuisineId.toString(),
                "cuisine",
                getCurrentSearchId(),
                getSearchType()
            )
        )
    }

    /**
     * adapterPosition is the holder's position at tap time and serves as both the tracked position
     * and the payload rank. The search type sent here is the fixed "o2_autosuggest" rather than
     * getSearchType().
     */
    override fun dishClicked(dishName: String, searchQuery: String) {
        TrackerHelper.trackSearchDishClicked(dishName, searchQuery, adapterPosition)
        SearchTrackingHelper.sendAutoSuggestionLog(
            SearchTrackingHelper.getJumboPayload(
                searchQuery,
                "tap",
                adapterPosition,
                dishName,
                "dish",
                getCurrentSearchId(),
                "o2_autosuggest"
            )
        )
    }

    /**
     * Recycled holders keep view state from their last item, so each branch sets every view it
     * relies on. An item of any other type leaves the views unchanged except the separator.
     */
    fun bind(item: Suggestions, position: RoundedOutlineProvider.Position) {
        if (item.item is DishesSuggestion) {
            val dish = (item.item) as DishesSuggestion
            searchText.text = dish.name
            searchText.textViewType = defaultTextViewType
            searchText.setSpan(dish.searchTitle)
            searchText.setPadding(
                0, ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_6), 0,
                ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_8)
            )
            // A dish row shows only its title and the right container, and its vertical padding
            // differs from the no-result row.
            infoText.visibility = View.GONE
            rightContainer.visibility = View.VISIBLE
            image.visibility = View.GONE
            // The listener captures this dish and item, so the next bind replaces it with that
            // row's data.
            parentLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    dishClicked(dish.name, dish.searchTitle)
                    triggerDeeplink(dish.link, dish.name, dish?.alertMessage?:"")
                    saveToDb.invoke(DefaultSearch(item, false))
                }

            })
        } else if (item.item is CuisineSuggestion) {
            val cuisine: CuisineSuggestion = item.item as CuisineSuggestion
            searchText.text = cuisine.name
            searchText.textViewType = defaultTextViewType
            infoText.setText(cuisine.cuisineCount)
            infoText.visibility = View.VISIBLE
            ImageLoader.load(image, null, cuisine.image)
            image.visibility = View.VISIBLE
            infoText.setPadding(
                0, 0, 0,
                ResourceUtils.getDimensionOffset(R.dimen.nitro_between_padding)
            )
            searchText.setSpan(cuisine.searchTitle)
            rightContainer.visibility = View.VISIBLE
            parentLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The count stays 0 when parsing fails, and the exception is logged instead of
                    // crashing the tap. For example, "1,250 places" gives 1250, but text with no
                    // digits gives "" and a digit run too large for Int also throws.
                    var restaurantCount = 0
                    try {
                        // Keep only the digits of the count text
                        restaurantCount = Integer.valueOf(cuisine.cuisineCount.replace(Regex("[^0-9]"), ""))
                    } catch (e: NumberFormatException) {
                        CrashlyticsLogger.logException(e)
                    }
                    // processedRank fills the count parameter, while the number parsed from the
                    // count text becomes the total restaurants count.
                    cuisineClicked(
                        cuisine.name,
                        cuisine.searchTitle,
                        cuisine.cuisineId,
                        item.processedRank,
                        restaurantCount
                    )
                    triggerDeeplink(cuisine.link, cuisine.name, cuisine?.alertMessage?:"")
                    saveToDb.invoke(DefaultSearch(item, false))
                }
            })
        } else if (item.item is NoSuggestions) {
            // A no-result row shows only the error message in searchText, with a different text
            // type and padding, and hides the image, the info text and the right container.
            val noSuggestions: NoSuggestions = item.item as NoSuggestions
            searchText.text = noSuggestions.errorMessage
            searchText.textViewType = 24
            searchText.setPadding(0, ResourceUtils.getDimensionOffset(R.dimen.nitro_between_padding), 0,
                ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_6))
            separator.visibility = View.GONE
            image.visibility = View.GONE
            infoText.visibility = View.GONE
            rightContainer.visibility = View.GONE
        }
        // This check runs after every branch, so it decides the separator even for a NoSuggestions
        // row. LAST and FIRST_AND_LAST hide it, and every other position shows it.
        when (position) {
            RoundedOutlineProvider.Position.LAST, RoundedOutlineProvider.Position.FIRST_AND_LAST -> separator.visibility =
                View.GONE
            else -> separator.visibility = View.VISIBLE
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            triggerDeeplink: (String, String, String) -> Boolean,
            getCurrentSearchId: () -> String,
            getSearchType: () -> String,
            saveToDb: (DefaultSearch) -> Unit
        ): SimpleTextViewHolder {
            // Inflating with attachToRoot false gives the view the parent's layout params while
            // leaving the attaching to the RecyclerView.
            return SimpleTextViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.search_item, parent, false),
                triggerDeeplink,
                getCurrentSearchId,
                getSearchType,
                saveToDb
            )
        }


        /**
         * This builds a holder with no callbacks assigned, so they must be set before a bound row
         * is tapped.
         */
        fun create(parent: ViewGroup): SimpleTextViewHolder {
            return SimpleTextViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.search_item, parent, false)
            )
        }
    }

}
