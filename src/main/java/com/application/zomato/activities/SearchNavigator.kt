package com.application.zomato.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.application.zomato.collections.nitro.NitroCollectionDetails
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.application.zomato.search.nitrosearchsuggestions.model.data.models.SuggestionItem
import com.application.zomato.search.v2.model.RestaurantDetails
import com.zomato.android.book.checkavailability.activity.CheckAvailabilityActivity
import com.zomato.android.book.models.TableFinderData
import com.zomato.android.book.session.BookingSession
import com.zomato.android.book.tablefinder.TableFinderSlotManager
import com.zomato.ui.android.util.UiUtils
import com.zomato.zdatakit.restaurantModals.DealSlot

/**
 * Opens the screens that search leads to: a suggested restaurant's page, a suggested collection, or
 * table booking at a restaurant of the results.
 */
object SearchNavigator {

    @JvmStatic
    fun openRestaurantFromSuggestion(suggestion: SuggestionItem, activity: Activity) {
        val bundle = Bundle()
        bundle.putString("Source", "activity")
        bundle.putInt("res_id", suggestion.resId)
        bundle.putString("trigger_identifier", "search_suggestion")
        bundle.putString("event_type", "button_tap")
        activity.startActivity(Intent(activity, TabbedRestaurantActivity::class.java).putExtra("Init", bundle))
    }

    /** The collection's id is the suggestion's query id. */
    @JvmStatic
    fun openCollectionFromSuggestion(suggestion: SuggestionItem, activity: Activity, cityId: Int) {
        val intent = Intent(activity, NitroCollectionDetails::class.java)
        intent.putExtra("id", suggestion.queryId?.toIntOrNull() ?: 0)
        intent.putExtra("city_id", cityId)
        intent.putExtra("title", suggestion.suggestion)
        intent.putExtra("source", "search_suggestion")
        activity.startActivity(intent)
    }

    /**
     * Booking starts at the restaurant's availability. From the table finder's list it opens at the
     * finder's date and party size and the tapped slot (as BookingNavigator.openCheckAvailability,
     * with the finder's data; the slot is the booking's selected one, as when tapped there).
     */
    @JvmStatic
    fun openTableBooking(activity: Activity?, dealSlot: DealSlot?, restaurant: RestaurantDetails, tableFinderData: TableFinderData?) {
        val res = restaurant.toRestaurant2() ?: return
        if (activity == null) return
        if (tableFinderData == null || dealSlot == null || !UiUtils.isLoggedIn()) {
            BookingSession.openBooking(activity, res, "searchPage")
            return
        }
        BookingSession.initiator = "searchPage"
        TableFinderSlotManager.getInstance().selectedDealSlot = dealSlot
        activity.startActivityForResult(Intent(activity, CheckAvailabilityActivity::class.java)
                .putExtra("res", res).putExtra("table_finder_data", tableFinderData), 3456)
    }
}
