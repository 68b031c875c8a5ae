package com.application.zomato.newRestaurant.posts

import android.os.Bundle
import com.application.zomato.R
import com.application.zomato.app.AppUtils
import com.application.zomato.model.RestaurantExtras
import com.application.zomato.newRestaurant.editorialReview.model.TrackableReviewItem
import com.application.zomato.newRestaurant.items.BankOfferItem
import com.application.zomato.newRestaurant.items.BeenHereItem
import com.application.zomato.newRestaurant.items.FeaturedPartnerItem
import com.application.zomato.newRestaurant.items.TableFinderItem
import com.application.zomato.newRestaurant.model.chef.ChefDetailItem
import com.application.zomato.newRestaurant.network.RestaurantService
import com.application.zomato.newRestaurant.presenter.RestaurantActionView
import com.application.zomato.newRestaurant.viewmodel.HygieneRatingData2
import com.application.zomato.newRestaurant.viewmodel.HyperPureData
import com.application.zomato.settings2.AppPreferences
import com.zomato.android.book.models.TableFinderData
import com.zomato.android.book.tablefinder.TableFinderSlotManager
import com.zomato.android.book.util.DateFormatter
import com.zomato.commons.network2.LoggingCallback
import com.zomato.commons.network2.RetrofitProvider
import com.zomato.commons.resources.ResourceUtils
import com.zomato.restaurantkit.newRestaurant.items.ActionItem
import com.zomato.restaurantkit.newRestaurant.items.BaseItem
import com.zomato.restaurantkit.newRestaurant.items.SnippetItem
import com.zomato.restaurantkit.newRestaurant.listeners.FlagListener
import com.zomato.restaurantkit.newRestaurant.model.DiscountInfo
import com.zomato.restaurantkit.newRestaurant.model.FeaturedMenuLogo
import com.zomato.restaurantkit.newRestaurant.model.MenuClassified
import com.zomato.restaurantkit.newRestaurant.sections.RestaurantSectionBuilder
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.zdatakit.restaurantModals.VoteResult
import retrofit2.Call
import retrofit2.Response

/**
 * The restaurant page's data: fetches the restaurant of the id in its bundle (the "Init" bundle
 * the page is started with, or the bundle itself), builds the page's rows from the restaurant's
 * section ordering and keeps the follow, bookmark, been-there, like and rating states of the
 * loaded restaurant in step with the uploads (RestaurantDataListener), telling its listener.
 */
class RestaurantPagePresenter private constructor(bundle: Bundle) :
        RestaurantSectionBuilder<RestaurantExtras, RestaurantActionView>(bundle) {

    private var loading = false

    private val init: Bundle?
        get() = bundle?.getBundle("Init") ?: bundle

    var restaurantId: Int = 0
        private set

    val triggerEventType: String get() = init?.getString("event_type") ?: ""
    val triggerIdentifier: String get() = init?.getString("trigger_identifier") ?: ""
    val triggerPage: String get() = init?.getString("trigger_page") ?: ""
    val entityId: String get() = restaurantId.toString()
    val entityType: String get() = "restaurant"
    val latitude: String get() = restaurant?.latitude?.toString() ?: ""
    val longitude: String get() = restaurant?.longitude?.toString() ?: ""
    val locationName: String get() = restaurant?.localityVerbose ?: ""

    val restaurantExtras: RestaurantExtras?
        get() = restaurant

    val menuData: MenuClassified?
        get() = buildFilterModel()

    fun hasData(): Boolean = restaurant != null

    override fun loadFromBundle(bundle: Bundle?) {
        restaurantId = init?.getInt("res_id", 0).takeIf { it != 0 } ?: bundle?.getInt("res_id", 0) ?: 0
    }

    /**
     * The table finder row's choices: the finder's date (or today), two guests and 8 pm.
     */
    private val tableFinderData: TableFinderData by lazy {
        TableFinderSlotManager.getInstance().buildTableFinderData().apply {
            selectedTime = defaultTime
            selectedDisplayTime = DateFormatter.formatDate("h:mm a", DateFormatter.parseDate("HH:mm:ss", defaultTime))
        }
    }

    /**
     * The finder row's date, party size and time (session), for which the info answers the place's free times.
     */
    override fun getRequestParams(): Map<String, String> = hashMapOf("date" to tableFinderData.selectedDate,
            "party_size" to tableFinderData.partySize, "session" to tableFinderData.selectedTime)

    override fun fetchFromNetwork(url: String?, params: MutableMap<String, String>?) {
        loading = true
        RetrofitProvider.createService(RestaurantService::class.java)
                .getRestaurant(restaurantId, AppPreferences.getUid(), 0, 0, "", "", 0, "", 0, 0, params ?: HashMap())
                .enqueue(object : LoggingCallback<RestaurantExtras>() {
                    override fun onResponseImpl(call: Call<RestaurantExtras>, response: Response<RestaurantExtras>) {
                        loading = false
                        if (isDestroyed) return
                        val body = response.body()
                        if (!response.isSuccessful || body == null) {
                            listener?.onDataFetchFailed()
                            return
                        }
                        restaurant = body
                        listener?.onDataFetchedFromNetwork()
                        // A link's action (book, addphoto, order, ...) is taken once the restaurant is in.
                        val action = init?.getString("DEEPLINK_RESTAURANT_ACTION_KEY")
                        if (!action.isNullOrEmpty()) {
                            init?.remove("DEEPLINK_RESTAURANT_ACTION_KEY")
                            listener?.showToast(action)
                        }
                    }

                    override fun onFailureImpl(call: Call<RestaurantExtras>, throwable: Throwable) {
                        loading = false
                        if (isDestroyed) return
                        listener?.onDataFetchFailed()
                    }
                })
    }

    override fun isLoading(): Boolean = loading

    /**
     * The page's sections are live while a restaurant is loaded and the page isn't stopped.
     */
    override fun isEnabled(): Boolean = isAvailable

    /**
     * The page shows the full rating breakdown.
     */
    override fun isExpanded(): Boolean = true

    /**
     * The user's page, not the restaurant owner's editing view (no edit or create-a-post rows).
     */
    override fun isEmpty(): Boolean = false

    override fun createLinkItem(link: FeaturedMenuLogo?, listener: FlagListener?, resId: Int): SnippetItem =
            FeaturedPartnerItem(link, listener, resId)

    override fun createEntryRow(resId: Int, info: DiscountInfo?, flagListener: FlagListener?): BaseItem =
            BankOfferItem(resId, info, flagListener)

    /**
     * The app's own rows of the info section: the restaurant's HyperPure supply line, when it has one.
     */
    override fun addSubclassSections(itemList: ArrayList<ListItem>?) {
        val res = restaurant ?: return
        res.hyperpure?.let { itemList?.add(HyperPureData(res.id, it.iconUrl, it.subtext)) }
    }

    /**
     * The info section is followed by the restaurant's editorial review card, its (first) chef and its hygiene
     * rating, when it has them, and the user's been-there row.
     */
    override fun addSectionsForKey(itemList: ArrayList<ListItem>?, key: String?) {
        super.addSectionsForKey(itemList, key)
        val res = restaurant ?: return
        // the page's actions: order online (or closed for delivery), else the member's Gold action
        if (key == "business_action") AppUtils.buildDeliveryBadge(res.isHasOnlineDelivery && AppUtils.isOnlineOrderingAvailable(),
                res.isDeliveringNow, "", res.redData)?.let { itemList?.add(it) }
        // a place that takes bookings (as search rows tell): Book a Table (action type 2) and the table finder row
        if (key == "business_action" && res.isTakeawayAvailable && (res.isMezzoSupport || res.isMedioSupport)) {
            itemList?.add(ActionItem("", "", ResourceUtils.getString(R.string.book_table), "", "green", "", "", "", 2, false))
            itemList?.add(TableFinderItem(res.bookSlots ?: ArrayList(), tableFinderData))
        }
        if (key != "info" || itemList == null) return
        res.editorialReview?.let { itemList.add(TrackableReviewItem(it, this)) }
        res.chefDetails?.let { itemList.add(ChefDetailItem(it)) }
        res.hygieneRating?.let { itemList.add(HygieneRatingData2(res.id, it.ratingImage, it.ratingText, it.title, it.description)) }
        itemList.add(BeenHereItem(res.isUserBeenThere, res.beenThereCount))
    }

    /**
     * The page's rows, in the restaurant's section order; null before a restaurant is loaded.
     */
    fun hasRatingSummary(): ArrayList<ListItem>? {
        val res = restaurant ?: return null
        return addSpecialItems(res.sectionOrdering ?: ArrayList())
    }

    /**
     * The rows of the given sections, in that order.
     */
    fun addSpecialItems(sectionList: ArrayList<String>): ArrayList<ListItem> {
        val items = ArrayList<ListItem>()
        for (key in sectionList) {
            addSectionsForKey(items, key)
        }
        return items
    }

    fun getTitle(): String = restaurant?.name ?: ""

    fun getSubtitle(): String = restaurant?.localityVerbose ?: ""

    fun getCallNumber(): String = restaurant?.phone ?: ""

    fun getCurrentRestaurant(): RestaurantExtras? = restaurant

    fun getCuisines(): ArrayList<Any> = ArrayList(restaurant?.cuisines2 ?: emptyList())

    fun getHighlights(): ArrayList<Any> = ArrayList(restaurant?.highlights2?.available ?: emptyList())

    fun getMenuClassified(): MenuClassified? = buildFilterModel()

    /**
     * Keeps the user's recommendation (1) or its removal (0) of the loaded restaurant.
     */
    fun toggleRecommendation(action: Int) {
        val res = restaurant ?: return
        RetrofitProvider.createService(RestaurantService::class.java).userRecommendAction(action, res.id)
                .enqueue(object : LoggingCallback<Any>() {
                    override fun onResponseImpl(call: Call<Any>, response: Response<Any>) {}

                    override fun onFailureImpl(call: Call<Any>, throwable: Throwable) {}
                })
    }

    fun updateFollowState(entityId: Int, isFollowing: Boolean, followers: Int) {
        listener?.setFollowState(entityId, isFollowing, followers)
    }

    fun updateWishlistState(entityId: Int, isWishlisted: Boolean) {
        val res = restaurant ?: return
        if (entityId != res.id) return
        if (res.isUserWishlist != isWishlisted) res.wishlistersCount = maxOf(0, res.wishlistersCount + if (isWishlisted) 1 else -1)
        res.setWishlistFlag(isWishlisted)
        listener?.setFollowed(entityId, isWishlisted)
    }

    fun updateBeenThereState(entityId: Int, isBeenThere: Boolean) {
        val res = restaurant ?: return
        if (entityId != res.id || res.isUserBeenThere == isBeenThere) return
        res.setUserBeenThere(isBeenThere)
        res.beenThereCount = maxOf(0, res.beenThereCount + if (isBeenThere) 1 else -1)
        listener?.setLoading(isBeenThere)
    }

    fun updateLikeState(entityId: Int, isLiked: Boolean, likes: Int) {
        listener?.setLiked(entityId.toString(), isLiked, likes)
    }

    fun updateReviewLikeState(reviewId: String?, isLiked: Boolean, likes: Int) {
        listener?.setLiked(reviewId ?: return, isLiked, likes)
    }

    fun onUserRated(result: VoteResult) {
        provideData()
    }

    fun onReviewDeleted() {
        provideData()
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle): RestaurantPagePresenter = RestaurantPagePresenter(bundle)
    }
}
