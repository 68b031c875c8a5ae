/*
 * Turns taps on search suggestions, cards, plain text and restaurants into navigation from the
 * given activity: opening a URL, a restaurant page, a collection or the restaurant search list.
 * Each public handler ends by calling onAfterNavigation, an empty hook that subclasses can
 * override. onTextSelected is the exception: it calls the hook only for non-empty text.
 * navigateToSearch is also open, so subclasses can change how the search list is launched while
 * reusing the suggestion dispatch.
 */
package com.application.zomato.search.nitrosearchsuggestions.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.application.zomato.R
import com.application.zomato.activities.SearchNavigator
import com.application.zomato.model.RestaurantData
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.application.zomato.search.SearchRestaurantListActivity
import com.application.zomato.search.nitrosearchsuggestions.model.data.models.SuggestionItem
import com.application.zomato.search.nitrosearchsuggestions.model.data.items.SuggestionCardItem
import com.application.zomato.search.nitrosearchsuggestions.viewmodel.SuggestionActionsListener
import com.application.zomato.search.v2.model.SearchParams
import com.library.zomato.ordering.location.LocationKit
import com.zomato.commons.resources.ResourceUtils
import com.zomato.zdatakit.utils.AppUtils

open class SearchSuggestionClickHandler(private val activity: Activity) : SuggestionActionsListener {

    override fun onItemSelected(genericPreSearchTileItem: SuggestionCardItem) {
        AppUtils.openUrl(activity, genericPreSearchTileItem.displayName)
        onAfterNavigation()
    }

    /**
     * Empty text is ignored entirely, including the after-navigation hook.
     */
    override fun onTextSelected(text: String) {
        if (!TextUtils.isEmpty(text)) {
            AppUtils.openUrl(activity, text)
            onAfterNavigation()
        }
    }

    override fun onEntitySelected(restaurant: RestaurantData) {
        openRestaurant(restaurant)
        onAfterNavigation()
    }

    override fun onSuggestionTapped(
        searchSuggestion: SuggestionItem,
        position: Int,
        searchQuery: String,
        searchId: String
    ) {
        val suggestionType = searchSuggestion.suggestionType
        // A non-empty deeplink takes priority over the suggestion type, and the type matching
        // below ignores case.
        if (!TextUtils.isEmpty(searchSuggestion.deeplink)) {
            AppUtils.openUrl(activity, searchSuggestion.deeplink)
        } else if (suggestionType.equals("RESTAURANT", ignoreCase = true)) {
            SearchNavigator.openRestaurantFromSuggestion(
                searchSuggestion,
                activity
            )
        } else if (suggestionType.equals(
                "COLLECTION",
                ignoreCase = true
            )) {
            // Collections open in the city currently held by LocationKit.
            SearchNavigator.openCollectionFromSuggestion(searchSuggestion, activity, LocationKit.cityId)
        } else if (suggestionType.equals("CHAIN", ignoreCase = true)
            && !TextUtils.isEmpty(searchSuggestion.deeplink)) {
            AppUtils.openUrl(activity, searchSuggestion.deeplink)
        } else if ((suggestionType.equals("GROUP", ignoreCase = true)
                    || suggestionType.equals(
                "SUBZONE",
                ignoreCase = true
            )
                    || suggestionType.equals(
                "LOCATION",
                ignoreCase = true
            )) && hasValidLocation(
                searchSuggestion
            )
        ) {
            // A GROUP, SUBZONE or LOCATION suggestion with a usable location opens the search list
            // with an empty trigger identifier and no search id. For example, a SUBZONE at
            // latitude 0.0 fails hasValidLocation and falls through to the query_search branch.
            navigateToSearch("", searchSuggestion, searchQuery, "")
        } else {
            // Every other case, including unknown types, becomes a query search that carries the
            // search id.
            navigateToSearch("query_search", searchSuggestion, searchQuery, searchId)
        }
        // Runs after every branch, whichever navigation happened.
        onAfterNavigation()
    }

    /**
     * Empty here; subclasses override it to act once a tap has been handled.
     */
    protected open fun onAfterNavigation() {}

    /**
     * A supplied bundle is filled in place and reused as the intent extras, so the caller's own
     * keys travel along and any keys with the same names are overwritten.
     */
    protected open fun navigateToSearch(
        triggerIdentifier: String,
        searchSuggestion: SuggestionItem?,
        searchQuery: String?,
        searchId: String?,
        bundle: Bundle? = null
    ) {
        val intent = Intent(activity, SearchRestaurantListActivity::class.java)
        // SINGLE_TOP reuses a SearchRestaurantListActivity already at the top of the task, which
        // then gets the intent through onNewIntent instead of a new instance being created.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        val searchParamsBundle = bundle ?: Bundle()
        searchParamsBundle.putString("type", SearchParams.SEARCH_LABEL)
        // trigger_page is built from the identifier: query_search gives
        // search_suggestion_query_search, and an empty identifier gives search_suggestion_.
        searchParamsBundle.putString(
            "trigger_page",
            "search_suggestion_$triggerIdentifier"
        )
        if (searchSuggestion != null) {
            searchParamsBundle.putSerializable(SearchParams.KEY_SEARCH_SUGGESTION, searchSuggestion)
        } else {
            // Without a suggestion, the search is described by the default header title and the
            // raw query, and the suggestion key is explicitly set to null.
            searchParamsBundle.putString(
                SearchParams.KEY_SEARCH_TITLE,
                ResourceUtils.getString(R.string.home_search_header)
            )
            searchParamsBundle.putString(SearchParams.KEY_SEARCH_QUERY, searchQuery)
            searchParamsBundle.putSerializable(SearchParams.KEY_SEARCH_SUGGESTION, null)
        }
        searchParamsBundle.putString("trigger_identifier", triggerIdentifier)
        intent.putExtras(searchParamsBundle)
        activity.startActivity(intent)
    }

    /**
     * Opens the restaurant page with the stripped-down restaurant object, tagged with the
     * recently_viewed trigger and the search_suggestion page.
     */
    private fun openRestaurant(restaurant: RestaurantData) {
        val newResIntent = Intent(activity, TabbedRestaurantActivity::class.java)
        val bundle = Bundle()
        bundle.putString("Source", "activity")
        bundle.putInt("res_id", restaurant.id)
        bundle.putSerializable("Restaurant", restaurant.strippedDownRestaurantObject)
        bundle.putString(
            "trigger_identifier",
            "recently_viewed"
        )
        bundle.putString(
            "trigger_page",
            "search_suggestion"
        )
        bundle.putString("event_type", "button_tap")
        newResIntent.putExtra("Init", bundle)
        activity.startActivity(newResIntent)
    }

    /**
     * A location is usable only when entity type and name are non-empty and both coordinates are
     * non-null and non-zero. Latitude 12.9 and longitude 77.6 with a type and name pass, while
     * either coordinate at exactly 0.0 fails.
     */
    private fun hasValidLocation(searchSuggestion: SuggestionItem): Boolean {
        return (!TextUtils.isEmpty(searchSuggestion.entityType)
                && !TextUtils.isEmpty(searchSuggestion.entityName)
                && searchSuggestion.entityLatitude != null && searchSuggestion.entityLatitude != 0.0
                && searchSuggestion.entityLongitude != null && searchSuggestion.entityLongitude != 0.0)
    }
}
