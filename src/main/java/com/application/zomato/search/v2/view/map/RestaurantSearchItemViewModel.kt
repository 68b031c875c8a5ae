/*
 * Turns one SearchRestaurant into the display values and click handlers for a search result row.
 * bindItem stores the item and calls notifyChange, and every getter then recomputes from
 * searchItem, so nothing is cached between binds. Each tap path (row, photo, more photos, action
 * button) first reports a boosted-ad click when that applies. It then logs its own tracking event
 * and passes the item to the SearchItemListener. Action buttons are rebuilt from the item's
 * ordering, booking and menu flags each time actionItems or either visibility getter is read.
 */
package com.application.zomato.search.v2.view.map

import android.view.View
import com.application.zomato.R
import com.application.zomato.app.AppUtils
import com.application.zomato.listing.data.SearchActionItem
import com.application.zomato.listing.viewmodel.ClickableViewModel
import com.application.zomato.listing.viewmodel.ItemActionListener
import com.application.zomato.listing.viewmodel.SelectionListener
import com.application.zomato.search.v2.model.RestaurantDetails
import com.application.zomato.search.v2.model.SearchRestaurant
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingHelper
import com.library.zomato.ordering.utils.ZTracker
import com.zomato.commons.resources.ListUtils
import com.zomato.commons.resources.ResourceUtils
import com.zomato.restaurantkit.newRestaurant.RestaurantHelper
import com.zomato.ui.android.internal.debounce.DebouncedClickListener
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel
import com.zomato.ui.android.util.UiUtils
import com.zomato.zdatakit.restaurant.Rating

class RestaurantSearchItemViewModel(
    private val listener: SearchItemListener?
) : BaseViewModel(), SearchItemBindings {

    private var searchItem: SearchRestaurant? = null

    /**
     * The cast accepts null, which clears the row, but a non-null item of any other type throws
     * ClassCastException.
     */
    override fun setItem(item: Any?) = bindItem(item as SearchRestaurant?)

    override val imageSize: Int get() = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_44)
    override val subtitle: String get() = searchItem?.nameText.orEmpty()
    /**
     * Only items that are RestaurantDetails carry cuisines; any other SearchRestaurant yields an
     * empty string.
     */
    override val cuisinesText: String get() = (searchItem as? RestaurantDetails)?.cuisines.orEmpty()
    override val rating: Rating? get() = searchItem?.userRating
    override val subtitleTextColorType: Int get() = 0
    override val subtitleTextViewType: Int get() = 7
    // Visible only when there are more photos than the preview shows
    override val titleVisibility: Int get() = if (getPhotoCount() > 4) 0 else 8

    /**
     * Returns View.VISIBLE (0) only when isBoostedAd is true, and View.GONE (8) when it is false
     * or null.
     */
    override fun getTagVisibility(): Int = if (searchItem?.isBoostedAd == true) 0 else 8

    fun getItem() = searchItem

    /**
     * Must run on every rebind, because notifyChange is what makes bound views re-read all of the
     * derived getters.
     */
    fun bindItem(item: SearchRestaurant?) {
        searchItem = item
        notifyChange()
    }

    /**
     * Only the first cftObjects entry is formatted. A null genericCFT, a null or empty list, or a
     * null formatted result all produce "".
     */
    fun getCuisineText(): CharSequence {
        val offers = searchItem?.genericCFT ?: return ""
        val cuisines = offers.cftObjects ?: return ""
        return if (cuisines.isEmpty()) "" else RestaurantHelper.getFormattedText(cuisines[0], true) ?: ""
    }

    /**
     * A missing ratingInfo reads as 0, which hides both the title and the description.
     */
    override fun getPhotoCount() = searchItem?.ratingInfo?.totalPhotoCount ?: 0

    /**
     * Example: 7 photos give "+7", while 4 or fewer give "".
     */
    override fun getDescription(): String {
        val count = getPhotoCount()
        return if (count > 4) "+$count" else ""
    }

    /**
     * Returns "" instead of throwing when the list is missing, the index is at or past its size,
     * or the entry is null.
     */
    override fun getPhotoThumbUrl(index: Int): String {
        val photos = searchItem?.ratingInfo?.photoList ?: return ""

        if (index >= photos.size) return ""

        val photo = photos[index] ?: return ""
        return photo.thumbUrl.orEmpty()
    }

    /**
     * The "$ " prefix is added even when the status text is empty, so that case gives "$ ".
     */
    fun getCostText() = "$ " + (searchItem?.timingUi?.statusText.orEmpty())

    fun getClockIcons() = arrayOf(ResourceUtils.getString(R.string.icon_clock_filled))

    fun getTimingColor(): Int {
        val info = searchItem?.timingUi
        // The item's color code is used whenever timingUi exists. Otherwise the default text
        // color is used.
        return if (info != null) UiUtils.parseColorSafe(info.statusColor) else ResourceUtils.getColor(R.color.z_text_color)
    }

    fun getDeliveryTime() = searchItem?.address

    /**
     * Serves as the more-photos tap handler. With no bound item, trackBoostedAd does nothing and
     * the method returns before tracking or notifying the listener.
     */
    override fun refresh() {
        trackBoostedAd()
        val item = searchItem ?: return
        SearchTrackingHelper.trackMorePhotosTap(item.trackingData)
        listener?.onSelected(item)
    }

    /**
     * Each call builds a new debounced listener that captures position. The item is read at click
     * time, so a rebind after creation sends the newer item.
     */
    override fun getClickListener(position: Int): View.OnClickListener = DebouncedClickListener(object : DebouncedClickListener.Listener {
        override fun onClick(view: View?) {
            trackBoostedAd()
            val item = getItem() ?: return
            SearchTrackingHelper.trackPhotoTap(item.trackingData)
            listener?.onSelectedAt(item, position)
        }
    })

    /**
     * Fires only when the item is boosted and adsMetaDeta is non-null. Every tap path calls it
     * first, so the ad click is logged before the tap-specific event.
     */
    private fun trackBoostedAd() {
        val searchRestaurant = searchItem
        if (searchRestaurant?.isBoostedAd == true && searchRestaurant.adsMetaDeta != null) {
            ZTracker.trackBoostedAd(searchRestaurant.adsMetaDeta, "click")
        }
    }

    fun onItemClick() {
        trackBoostedAd()
        searchItem?.let {
            SearchTrackingHelper.trackGenericTap(it.trackingData)
            listener?.onItemTapped(it)
        }
    }

    /**
     * Recomputed on every read, with one shared click listener across all wrapped actions. The
     * callbacks map as follows: ORDER calls onItemRemoved, BOOK calls onItemSelected, DAILY_MENU
     * calls onItemAdded and TEXT_MENU calls onItemUpdated, so the listener must handle each
     * callback in that sense.
     */
    val actionItems: List<ClickableViewModel>
        get() {
            val actionItems = buildActions()
            if (ListUtils.isNullOrEmpty(actionItems)) return emptyList()
            val clickListener = object: ClickableViewModel.ClickListener {
                override fun onItemClicked(actionType: SearchActionItem.ActionType) {
                    trackBoostedAd()
                    val item = getItem() ?: return
                    when (actionType) {
                        SearchActionItem.ActionType.ORDER -> {
                            SearchTrackingHelper.trackOrderTap(item.trackingData)
                            listener?.onItemRemoved(item)
                        }
                        SearchActionItem.ActionType.BOOK -> {
                            SearchTrackingHelper.trackBookTap(item.trackingData)
                            listener?.onItemSelected(item)
                        }
                        SearchActionItem.ActionType.DAILY_MENU -> {
                            SearchTrackingHelper.trackDailyMenuTap(item.trackingData)
                            listener?.onItemAdded(item)
                        }
                        SearchActionItem.ActionType.TEXT_MENU -> {
                            SearchTrackingHelper.trackTextMenuTap(item.trackingData)
                            listener?.onItemUpdated(item)
                        }
                    }
                }
            }
            return actionItems.map { ClickableViewModel(it, clickListener) }
        }

    /**
     * The order is fixed as order, book, daily menu, then text menu. Each is added at most once,
     * so the list holds between zero and four entries.
     */
    private fun buildActions(): List<SearchActionItem> {
        val actionItems: MutableList<SearchActionItem> = ArrayList()
        if (canOrder()) {
            actionItems.add(
                SearchActionItem(
                    orderLabel,
                    orderIcons,
                    orderSpan,
                    SearchActionItem.ActionType.ORDER
                )
            )
        }

        if (canBook()) {
            actionItems.add(
                SearchActionItem(
                    bookLabel,
                    bookIcons,
                    bookSpan,
                    SearchActionItem.ActionType.BOOK
                )
            )
        }

        if (hasDailyMenu()) {
            val dailyMenu = ResourceUtils.getString(R.string.daily_menu)
            actionItems.add(
                SearchActionItem(
                    dailyMenu,
                    menuIcons,
                    8,
                    SearchActionItem.ActionType.DAILY_MENU
                )
            )
        }

        if (hasTextMenu()) {
            val textMenu = ResourceUtils.getString(R.string.text_menu)
            actionItems.add(
                SearchActionItem(
                    textMenu,
                    menuIcons,
                    8,
                    SearchActionItem.ActionType.TEXT_MENU
                )
            )
        }

        return actionItems
    }

    /**
     * Rebuilds the full action list each time, so for the same item state getActionsVisibility and
     * getEmptyVisibility always return opposite values.
     */
    private fun hasActions() = buildActions().isNotEmpty()

    fun getActionsVisibility() = if (hasActions()) View.VISIBLE else View.GONE

    fun getEmptyVisibility() = if (hasActions()) View.GONE else View.VISIBLE

    private val orderIcons get() = arrowIcons

    private val bookIcons get() = arrowIcons

    private val arrowIcons get() = arrayOf(ResourceUtils.getString(R.string.iconfont_forward_arrow_round))

    private val menuIcons get() = arrowIcons

    /**
     * buildActions reads this only after canBook() is true, so the book action gets span 3 there.
     */
    private val bookSpan get() = if (canBook()) 3 else 1

    private val bookLabel get() = if (canBook()) "${ResourceUtils.getString(R.string.book_a_table)} $" else ResourceUtils.getString(R.string.closed_for_online_bookings)

    /**
     * buildActions reads this only after canOrder() is true, so the order action gets span 2
     * there.
     */
    private val orderSpan get() = if (canOrder()) 2 else 1

    private val orderLabel get() = if (canOrder()) "${ResourceUtils.getString(R.string.order_now_value)} $" else ResourceUtils.getString(R.string.closed_for_ordering)

    private fun hasDailyMenu() = searchItem?.dailyMenus?.isNotEmpty() == true

    private fun hasTextMenu() = searchItem?.textMenus?.isNotEmpty() == true

    /**
     * Needs booking support and isOpen exactly false; a null isOpen or a null item gives false.
     */
    private fun canBook() = isBookingSupported && searchItem?.isOpen == false

    private val isBookingSupported: Boolean get() {
        val item = searchItem ?: return false
        // Example: takeaway available, mezzo false and medio true give true, but takeaway false
        // gives false whatever the other flags are.
        return item.isTakeawayAvailable && (item.isMezzoSupport || item.isMedioSupport)
    }

    private fun canOrder() = isOrderingSupported && searchItem?.isDeliveringNow == true

    /**
     * The item must have online delivery and must not be a user favourite before the app-wide
     * ordering check is consulted. canOrder additionally requires isDeliveringNow.
     */
    private val isOrderingSupported: Boolean get() {
        val item = searchItem?.takeIf {
            it.isHasOnlineDelivery
                    && !it.isUserFavourite
        } ?: return false

        return AppUtils.isOnlineOrderingAvailable()
    }

    /**
     * Adds onItemTapped, which onItemClick calls, to the action and selection callbacks used by
     * the other tap paths.
     */
    interface SearchItemListener: ItemActionListener, SelectionListener {
        fun onItemTapped(item: SearchRestaurant)
    }
}
