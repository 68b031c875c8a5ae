/*
 * Mutable model of one restaurant card shared by home and search lists, combining display fields,
 * ad and search tracking data, and list-layout flags. Callers fill its properties directly and the
 * view layer reads them; only queryParams needs its setter. As a SearchResults item it reports a
 * numeric result type chosen from cardVersion and isPickUp. As an ImpressionTrackable it sends
 * search and boosted-ad impressions, then latches impressionTracked so shouldTrack turns false.
 * Reading chainOutlets also copies this item's shimmer flag onto every nested outlet.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant

import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.TextObject
import com.library.zomato.ordering.data.TextViewObject
import com.library.zomato.ordering.data.homepromo.HomePromo
import com.library.zomato.ordering.nitro.home.GenericHomeData
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.OrderHomeRestaurantVHType
import com.library.zomato.ordering.nitro.home.searchV2.data.Footer
import com.library.zomato.ordering.nitro.home.searchV2.db.SearchResults
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingData
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingHelper
import com.library.zomato.ordering.utils.ZTracker
import com.zomato.commons.resources.ListUtils
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.model.TypedItem
import com.zomato.ui.android.mvvm.view.ImpressionTrackable
import com.zomato.zdatakit.restaurant.Rating

import java.util.ArrayList

/**
 * RestaurantHomeVHData: This model class is used to hold the data for the restaurant item in home nitro.
 */

open class RestaurantHomeVHData: TypedItem(), GenericHomeData, SearchResults, ImpressionTrackable {
    var resId: Int = 0

    var vendorID: Int = 0

    var costPerPerson: String? = null

    var imageUrl: String? = null

    var title: String? = null

    var searchDisplayTitle: String? = null

    var searchTitle: String? = null

    var cuisines: String? = null

    var outlets: String? = null

    var rating: Rating? = null

    var isRestaurantDelivering: Boolean = false

    var deliveyTime: String? = null

    var zomatoExclusiveText: String? = null

    var pickupTime: String? = null

    var discount: String? = null

    var isShouldShowShimmer: Boolean = false

    var treatsText: String? = null

    /**
     * Nested outlets of the same type. The custom getter below overwrites each outlet's
     * isShouldShowShimmer with this item's value on every read, so a shimmer change on the parent
     * reaches the outlets only when the list is next fetched.
     */
    var chainOutlets: ArrayList<RestaurantHomeVHData>? = null
        get() {
            // A null or empty list is returned unchanged, which skips both the loop and the
            // non-null assertion.
            if (!ListUtils.isNullOrEmpty(field)) {
                for (chainOutlet in field!!.iterator()) {
                    chainOutlet.isShouldShowShimmer = isShouldShowShimmer
                }
            }
            return field
        }

    var piggyImage: String? = null

    var lifetimeOrders: String? = null

    var isPickUp: Boolean = false

    var isZomatoExclusive: Boolean = false

    var paymentText: String? = null

    var cftObject: TextViewObject? = null

    var cft: String? = null

    var adsMetaData: Map<String, String>? = null

    var isBoostedAd: Boolean = false

    var pickupDistance: String? = null

    var openTimings: String? = null

    var brandLogo: String? = null

    var brandLogoBackground: String? = null

    var deepLink: String? = null

    var queryParam: String? = null

    /**
     * Written only through setQueryParams, which takes a non-null String although the field is
     * nullable. It is separate from the public queryParam above.
     */
    private var queryParams: String? = null

    var searchTrackingData: SearchTrackingData? = null

    var deliveryClosingInfo: String? = null

    var trackingData: TrackingData? = null

    var deliveryEstimationInfo: String? = null

    var impressionTracked = false

    var isLoadMore: Boolean = false

    var isSimilar: Boolean? = false

    var loadMoreCount: Int = 20

    var cardVersion: Double? = null
        get

    var locality: String? = null

    var preAddress: Int = 0

    var isFirst: Boolean = false

    var footer : Footer? = null

    var resPromoObject: HomePromo? = null

    /**
     * Both paddings are read from resources when the object is constructed, so each new instance
     * starts at the nitro side padding until reassigned.
     */
    var topPadding = ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding)

    var bottomPadding = ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding)

    var location: String? = null

    var takeawayDistance: TextViewObject? = null

    var deliveredByZomato: String? = null

    var piggyTopRowText: String? = null

    var piggyTopRowImage: String? = null

    var piggyTopRowTextColor: String? = null

    var loyaltyText: String? = null

    var loyaltyObj: TextViewObject? = null

    var takeawayPickupTime: TextViewObject? = null

    var runnerObject : TextViewObject? = null

    var discountString : String? = null

    var alertMessage: String? = null

    var ddtObject : TextViewObject? = null

    var o2InfoString : TextObject? = null

    var highlightedDishes : String? = null

    fun setQueryParams(queryParams: String) {
        this.queryParams = queryParams
    }

    override fun getSearchResultType(): Int {
        // V1_2 cards always use their own type; other cards depend on pickup mode
        val resultType = when (OrderHomeRestaurantVHType.get(cardVersion)) {
            OrderHomeRestaurantVHType.V1_2 -> {
                13
            }
            else -> {
                if (isPickUp) 7 else 1
            }
        }

        return resultType
    }

    /**
     * Tells whether the impression of this item still has to be tracked,
     * so as to avoid duplicate calls
     *
     * @return: boolean:
     *    True:  if the impression has not been tracked yet
     *    False: if the impression has already been tracked
     */
    override fun shouldTrack(): Boolean {
        return !impressionTracked
    }

    /**
     * Does not consult shouldTrack itself, so callers must check it to avoid duplicates. The
     * search impression is always sent, while the ad impression needs both a non-null adsMetaData
     * and isBoostedAd.
     */
    override fun trackImpression(position: Int) {
        SearchTrackingHelper.trackImpression(searchTrackingData)
        adsMetaData?.let {
            if (isBoostedAd) {
                ZTracker.impressionAdTracking(it)
            }
        }
        // Set last, after both tracking calls, so a throw from either leaves the item eligible for
        // another attempt.
        impressionTracked = true
    }
}
