/*
 * Handles taps on restaurant cards from the home feed and from search results. Each path sends its
 * tracking calls, builds a summary RestaurantHomeVHData when the restaurant has chain outlets, and
 * leaves navigation to the caller. The home path passes the open and click-tracking steps to a
 * RestaurantHomeVHInterface. The search path instead receives lambdas for opening, for handling
 * deeplinks and for reading the current search id and type. The private helpers only send search
 * tap logs.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant

import android.text.TextUtils
import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.TrackingData
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingHelper
import com.library.zomato.ordering.utils.TrackerHelper
import com.library.zomato.ordering.utils.ZTracker
import com.zomato.commons.resources.ListUtils

class OrderRestaurantClickHelper {
    companion object {
        @JvmStatic
        fun onHomeRestaurantClicked(data: RestaurantHomeVHData, position: Int, restaurantHomeVHInterface: RestaurantHomeVHInterface, imageProperties: ImageProperties) {
            SearchTrackingHelper.trackGenericTap(data.searchTrackingData)
            // Boosted ads also record an ad click, but only when ad metadata is present.
            if (data.isBoostedAd && data.adsMetaData != null)
                ZTracker.clickAdTracking(data.adsMetaData)
            // For chains, a trimmed copy holding only title, image, cuisines and outlets is built.
            // Otherwise outletData stays null and the receiver treats the card as a plain
            // restaurant.
            var outletData: RestaurantHomeVHData? = null
            if (!ListUtils.isNullOrEmpty(data.chainOutlets)) {
                outletData = RestaurantHomeVHData()
                outletData.title = data.title
                outletData.imageUrl = data.imageUrl
                outletData.cuisines = data.cuisines
                outletData.outlets = data.outlets
            }
            // queryParam falls back to searchTitle and then to an empty string, so the receiver
            // never gets null here. For example, a null queryParam with searchTitle "Pizza" passes
            // "Pizza".
            restaurantHomeVHInterface.onRestaurantClickedViewHolder(position, data.resId, if (data.queryParam == null) data.searchTitle ?: "" else data.queryParam
                    ?: "", data.preAddress, data.vendorID, data.chainOutlets, outletData, data.trackingData, if (data.searchTitle == null) "" else data.searchTitle!!, imageProperties,data.isPickUp)
            // Click tracking runs after the open callback, with the same position and data.
            restaurantHomeVHInterface.trackResClick(position,data)
        }

        /**
         * Logs the tap as a chain or a single restaurant depending on chainOutlets. It then opens
         * the restaurant through openRest, or hands a set deeplink or alert message to
         * triggerDeeplink. position goes to openRest and to the final tracking call, while index
         * goes only into the auto-suggestion log.
         */
        @JvmStatic
        fun onSearchRestaurantClicked(restaurantHomeVHData: RestaurantHomeVHData, position: Int, openRest: (Int, Int, String, Int, Int, String, TrackingData?, String, RestaurantHomeVHData?, List<RestaurantHomeVHData>?, ImageProperties, Boolean) -> Unit, getCurrentSearchId: () -> String, getSearchType: () -> String, triggerDeeplink: (String, String, String) -> Boolean, imageProperties: ImageProperties, index: Int) {
            var outletData: RestaurantHomeVHData? = null
            val chainOutlets = restaurantHomeVHData.chainOutlets
            if (!ListUtils.isNullOrEmpty(chainOutlets)) {
                // The search id and type lambdas are invoked at tap time, so the log carries the
                // caller's search state at that moment.
                chainRestaurantClicked(restaurantHomeVHData.resId, restaurantHomeVHData.searchTitle ?: "", index, getCurrentSearchId.invoke(), getSearchType.invoke())
                if (!ListUtils.isNullOrEmpty(restaurantHomeVHData.chainOutlets)) {
                    outletData = RestaurantHomeVHData()
                    outletData.title = restaurantHomeVHData.title
                    outletData.imageUrl = restaurantHomeVHData.imageUrl
                    outletData.cuisines = restaurantHomeVHData.cuisines
                    outletData.outlets = restaurantHomeVHData.outlets
                }
            }
            else restaurantClicked(restaurantHomeVHData.resId, restaurantHomeVHData.searchTitle ?: "", LocationKit.place?.placeId, index, getCurrentSearchId.invoke(), getSearchType.invoke())
            // Chains always open the restaurant screen, even when a deeplink or alert message is
            // set. Both open calls pass an empty string as the sixth argument.
            if (!ListUtils.isNullOrEmpty(chainOutlets) && outletData != null) {
                openRest.invoke(position, restaurantHomeVHData.resId, if (restaurantHomeVHData.queryParam == null)
                    restaurantHomeVHData.searchTitle ?: "" else restaurantHomeVHData.queryParam!!,
                        restaurantHomeVHData.preAddress, restaurantHomeVHData.vendorID, "", restaurantHomeVHData.trackingData,
                        restaurantHomeVHData.searchTitle ?: "", outletData, chainOutlets, imageProperties,restaurantHomeVHData.isPickUp)
            }
            else if (TextUtils.isEmpty(restaurantHomeVHData.deepLink)
                    && TextUtils.isEmpty(restaurantHomeVHData.alertMessage)) {
                // A non-chain result opens directly only when deepLink and alertMessage are both
                // empty. If either is set, the else branch calls triggerDeeplink with nulls
                // replaced by empty strings, and its Boolean result is not used.
                openRest.invoke(position , restaurantHomeVHData.resId, if (restaurantHomeVHData.queryParam == null)
                    restaurantHomeVHData.searchTitle ?: "" else restaurantHomeVHData.queryParam!!,
                        restaurantHomeVHData.preAddress, restaurantHomeVHData.vendorID, "",restaurantHomeVHData.trackingData,
                        restaurantHomeVHData.searchTitle ?: "", outletData, chainOutlets, imageProperties, restaurantHomeVHData.isPickUp)
            } else triggerDeeplink.invoke(restaurantHomeVHData.deepLink ?: "", restaurantHomeVHData.searchTitle ?: "", restaurantHomeVHData.alertMessage ?: "")
            // Runs after every branch, so each search tap is tracked once here.
            TrackerHelper.trackRestaurantClick(position, restaurantHomeVHData, true,"")
        }


        /**
         * Tracks a non-chain search tap with the current LocationKit place id, which may be null.
         * It then sends a "tap" auto-suggestion log for the restaurant at index.
         */
        private fun restaurantClicked(resId: Int, searchTitle: String?, placeId: String?, index: Int, searchId: String, searchType: String) {
            TrackerHelper.trackSearchRestaurantClicked(resId, searchTitle, placeId)
            SearchTrackingHelper.sendAutoSuggestionLog(SearchTrackingHelper.getJumboPayload(searchTitle ?: "", "tap", index, resId.toString(),
                    "restaurant", searchId, searchType))
        }

        /**
         * Same as restaurantClicked, but it uses the chain tracker, which takes no place id; the
         * auto-suggestion payload is identical.
         */
        private fun chainRestaurantClicked(resId: Int, searchTitle: String?, index: Int, searchId: String, searchType: String) {
            TrackerHelper.trackSearchRestaurantChainClicked(resId, searchTitle)
            SearchTrackingHelper.sendAutoSuggestionLog(SearchTrackingHelper.getJumboPayload(searchTitle ?: "", "tap", index, resId.toString(),
                    "restaurant", searchId, searchType))
        }
    }

}
