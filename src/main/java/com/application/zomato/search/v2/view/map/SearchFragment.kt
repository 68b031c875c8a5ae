/*
 * Acts as the data-binding model for a restaurant search results list. It receives Resource
 * updates from a SearchResultsPresenter through an observer handed to the host in setViewModel,
 * merges restaurants, hero pages and spotlight ads into one positioned list, and pushes that list
 * into the host's SearchResultsAdapter. All view work, such as titles, no-content views, loading,
 * the search bar and booking screens, is requested through SearchViewCallbacks. Table-finder info
 * on the presenter drives the header text and seeds booking requests, and in map mode reloads and
 * retries first resolve the selected location through LocationKit, whose callback then refreshes
 * the presenter.
 */
package com.application.zomato.search.v2.view.map

import android.arch.lifecycle.Observer
import android.text.TextUtils
import android.view.View
import android.widget.ExpandableListAdapter
import com.application.zomato.R
import com.application.zomato.search.TitleSetter
import com.application.zomato.search.v2.SearchEditTextDelegate
import com.application.zomato.search.v2.model.RestaurantDetails
import com.application.zomato.search.v2.model.SearchResultsModel
import com.application.zomato.search.v2.presenter.SearchResultsPresenter
import com.application.zomato.search.v2.presenter.SearchState
import com.application.zomato.search2.AdRevealListener
import com.application.zomato.search2.SearchResultsAdapter
import com.application.zomato.search2.SearchSection
import com.application.zomato.spotlightads.SpotlightBanner
import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.location.ZomatoLocationCallback
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.nitro.tabbed.filter.data.FilterData
import com.library.zomato.ordering.views.SearchEditTextLayout
import com.zomato.android.book.models.TableFinderData
import com.zomato.android.book.tasks.BookingRequest
import com.zomato.android.book.util.DateFormatter
import com.zomato.commons.logging.jumbo.JumboManager
import com.zomato.commons.network.Resource
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.StickyExpandableListView
import com.zomato.ui.android.mvvm.view.ItemAdapter
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.nitroSearch.SearchTextListener
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.simpleRvActivity.AbstractRecyclerViewModel
import com.zomato.ui.android.util.ViewUtils
import com.zomato.zdatakit.restaurantModals.DealSlot

/**
 * The callback may be null; every host call goes through a safe call, so a null callback turns
 * view work into no-ops and also leaves adapter null.
 */
class SearchFragment(val callback: SearchViewCallbacks?) : AbstractRecyclerViewModel<ItemAdapter<ListItem>?>(),
    AdRevealListener,
    SearchResultsAdapter.RestaurantActionListener,
    SearchHeaderView,
    ZomatoLocationCallback,
    SearchEditTextLayout.Interaction {

    /**
     * Implemented by the hosting view; the fragment never touches views itself, so each UI change
     * here is a request to this host.
     */
    interface SearchViewCallbacks: TitleSetter {
        fun bindViewModel(viewModel: SearchResultsPresenter, observer: Observer<Resource<SearchResultsModel>>)
        /**
         * The fragment passes 1 for load errors and 2 for an empty result list.
         */
        fun showRvNcv(viewType: Int, size: Int = 2)
        fun hideNcv()
        fun expandGroups(count: Int)
        fun onFilterChanged(filterData: FilterData?)
        fun openBooking(tableFinderData: TableFinderData, dealSlot: DealSlot, restaurant: RestaurantDetails)
        fun onSearchOpened()
        fun openDeeplink(deeplink: String)
        fun setSearchBarVisible(isSearchBarVisible: Boolean)
        fun getListAdapter(): SearchResultsAdapter?
        fun setLoadingVisible(isVisible: Boolean)
        fun showRetry()
        fun onRetry()
        fun isSearchActive(): Boolean
        fun onDataUpdated()
    }

    /**
     * Kept as a field so the same observer instance is handed to bindViewModel whenever a
     * presenter is set.
     */
    private val searchResultObserver = object : Observer<Resource<SearchResultsModel>> {
        override fun onChanged(result: Resource<SearchResultsModel>?) {
            onResult(result)
        }

        // A null result is ignored. SUCCESS hides the no-content view and applies data only if
        // present, ERROR shows no-content type 1, and LOADING empties the list when no restaurants
        // are known yet before calling showRetry.
        private fun onResult(result: Resource<SearchResultsModel>?) {
            if (result != null) {
                when (result.status) {
                    Resource.Status.SUCCESS -> {
                        callback?.hideNcv()
                        result.data?.let { it ->
                            applyResult(it)
                        }
                    }
                    Resource.Status.ERROR -> {
                        callback?.showRvNcv(1)
                    }
                    Resource.Status.LOADING -> {
                        val data = result.data
                        // Example: a LOADING update carrying 10 restaurants keeps the current
                        // rows, while one with null data or an empty list clears both items and
                        // groups.
                        if (data == null || data.restaurants == null || data.restaurants!!.isEmpty()) {
                            adapter?.let {
                                it.setData(emptyList(), emptyList(), "")
                            }
                        }
                        callback?.showRetry()
                    }
                    else -> {

                    }
                }
            }
        }
    }

    private var viewModel: SearchResultsPresenter? = null
    private val searchCallback = SearchEditTextDelegate()
    /**
     * Taken from the host during construction, so the callback must already return its adapter at
     * that point; a null adapter makes list updates no-ops.
     */
    private var adapter: SearchResultsAdapter? = callback?.getListAdapter()
    /**
     * Wraps the same adapter object, so data set through adapter is what the sticky list returned
     * by getStickyListView shows.
     */
    private val stickyAdapter = StickyExpandableListView.StickyAdapter(adapter as ExpandableListAdapter?)

    /**
     * Registers this object for ad events (onAdLoaded) and restaurant actions (onRestaurantAction)
     * coming from the adapter.
     */
    init {
        adapter?.setEventListener(this)
        adapter?.setActionListener(this)
    }

    fun getViewModel() = viewModel
    /**
     * Passing null, as onDestroy does, skips binding and clears the adapter's table-finder data;
     * the title changes only when the presenter has a query, and an empty query falls back to the
     * generic search header string.
     */
    fun setViewModel(viewModel: SearchResultsPresenter?) {
        this.viewModel = viewModel

        if (viewModel != null) {
            callback?.bindViewModel(viewModel, searchResultObserver)
        }

        adapter?.setTableFinderData(viewModel?.tableFinderInfo)
        viewModel?.query?.let {
            callback?.setTitle(if(TextUtils.isEmpty(it)) ResourceUtils.getString(R.string.search_header) else it)
        }
    }

    override val hintText: String?
        get() = ResourceUtils.getString(R.string.tabbed_restaurant_search_hint)

    /**
     * Blank source text, such as spaces only, becomes an empty string, as does a missing presenter
     * or source.
     */
    fun getSearchText(): String {
        return viewModel?.source?.let {
            if(it.isBlank()) ""
            else it
        } ?: ""
    }


    /**
     * The header row is shown only while the presenter holds table-finder info.
     */
    override fun getVisibility(): Int {
        return if (viewModel?.tableFinderInfo != null) View.VISIBLE else View.GONE
    }

    /**
     * Joins date, guest count and display time with commas. A partySize of "1" picks the singular
     * guest string and any other value, such as "4", the plural; selectedDate is reparsed from
     * dd/MM/yyyy into EEE d MMM.
     */
    override fun getTableFinderText(): CharSequence {
        val tableFinderData = viewModel?.tableFinderInfo ?: return ""

        val date = if (tableFinderData.partySize == "1") {
            ResourceUtils.getFormattedString(R.string.guest, tableFinderData.partySize)
        } else {
            ResourceUtils.getFormattedString(R.string.guests, tableFinderData.partySize)
        }

        val dateStr = DateFormatter.formatDate(
            "EEE d MMM",
            DateFormatter.parseDate("dd/MM/yyyy", tableFinderData.selectedDate)
        )

        return dateStr + ", " + date + ", " + tableFinderData.selectedDisplayTime
    }

    /**
     * Tapping the table-finder header asks the host to run its retry.
     */
    override fun onTableFinderClicked() {
        callback?.onRetry()
    }

    //
    // Restaurants and interactions
    //

    override fun onRestaurantAction(deal: DealSlot?, restaurantDetails: RestaurantDetails?) {
        // Both a deal and a restaurant are required, and without table-finder info there is
        // nothing to book, so these cases return silently.
        if (deal === null || restaurantDetails == null) {
            return
        }

        // Add booking
        val tableFinderData = viewModel?.tableFinderInfo ?: return

        // The booking request is built once and cached on the table-finder object, so later
        // actions reuse the first restaurant's country id and ISD code.
        if (tableFinderData.addBooking == null) {
            val bookingRequest = BookingRequest()
            bookingRequest.date = tableFinderData.selectedDate
            bookingRequest.setPartySize(tableFinderData.partySize)
            bookingRequest.setTime(tableFinderData.selectedTime)
            // A restaurant without location falls back to country id 0.
            bookingRequest.setCountryId(
                restaurantDetails.location?.countryId ?: 0
            )
            bookingRequest.countryCode = restaurantDetails.countryISDCode.toString()
            tableFinderData.addBooking = bookingRequest
        }

        callback?.openBooking(tableFinderData, deal, restaurantDetails)
    }

    /**
     * Reached after updateLocationIfNeeded started a location update: removes the full-screen
     * overlay shown there, applies the resolved location to the presenter, refreshes, then hides
     * the search bar and loading.
     */
    override fun onZomatoLocationSuccess(zomatoLocation: ZomatoLocation) {
        hideFullScreenOverlay()
        viewModel?.setLocation(zomatoLocation)?.refresh()
        callback?.setSearchBarVisible(false)
        callback?.setLoadingVisible(false)
    }

    /**
     * A failed location lookup shows a full-screen no-content view with size 1.
     */
    override fun onZomatoLocationError() {
        showFullScreenNcv(1)
    }

    fun getSearchTracker(): SearchEditTextDelegate {
        return searchCallback
    }

    /**
     * Order matters: a cached successful result is re-applied without refetching; otherwise map
     * mode may first start a location update, whose callback refreshes, and only when none started
     * is refresh called directly.
     */
    fun reloadResults() {
        viewModel?.searchResult?.let {
            if (viewModel?.loadState == Resource.Status.SUCCESS) {
                applyResult(it)
                return
            }
        }

        if (updateLocationIfNeeded(viewModel)) return

        viewModel?.refresh()
    }

    /**
     * Shared by the SUCCESS path and reloadResults: fills the list, resets the title from the
     * query and notifies bound views of a property change.
     */
    private fun applyResult(result: SearchResultsModel) {
        populateList(result)
        viewModel?.query?.let {
            callback?.setTitle(if(TextUtils.isEmpty(it)) ResourceUtils.getString(R.string.search_header) else it)
        }
        notifyPropertyChanged(585)
    }

    /**
     * Forwards filters to the host only when the presenter has filter data.
     */
    override fun onFilterClicked() {
        val filterData = viewModel?.filterData ?: return
        callback?.onFilterChanged(viewModel?.filterData)
    }

    override val searchEditTextCallback: SearchTextListener?
        get() = searchCallback


    /**
     * The search bar is made visible again before the base close handling runs, and the base
     * result is passed through.
     */
    override fun onCloseButtonClicked(): Boolean {
        callback?.setSearchBarVisible(true)
        return super.onCloseButtonClicked()
    }

    override fun onSearchClicked(): Boolean {
        callback?.onSearchOpened()
        return super.onSearchClicked()
    }

    fun getStickyListView(): StickyExpandableListView.StickyAdapter {
        return stickyAdapter
    }

    /**
     * Insert positions index into the list as it stands at that moment, so the hero page shifts
     * ads after it. Example: 5 restaurants, hero at 2, ad at 3 gives r0, r1, hero, ad, r2, r3, r4.
     * Ads are inserted in their list order.
     */
    private fun populateList(result: SearchResultsModel) {
        val itemList = ArrayList<Any>()
        result.restaurants?.let {
            itemList.addAll(it)
        }

        result.heroPages?.let {
            // A position equal to the current size appends; any larger position is skipped.
            if (itemList.size >= it.position) {
                itemList.add(it.position, it)
            }
        }

        result.spotlightAds?.let {
            for (ad in it) {
                if (itemList.size >= ad.adPosition) {
                    itemList.add(ad.adPosition, ad)
                }
            }
        }

        // Each visual group becomes one section, and null groups give an empty list.
        val groups = result.visualGroups?.map { SearchSection(it) }?.toList() ?: listOf()

        // Groups are expanded after the data is set, so the host receives the adapter's updated
        // group count.
        adapter?.let {
            it.setData(itemList, groups, "")
            callback?.onDataUpdated()
            callback?.expandGroups(it.groupCount)
        }
        // An empty merged list shows no-content type 2 even when no adapter exists.
        if (itemList.isEmpty()) {
            callback?.showRvNcv(2)
        }
    }

    /**
     * On a successful load with filters, the filters are cleared; both checks read the presenter's
     * state again after that call, and the empty view is shown only when it reports success, no
     * filters and not loading.
     */
    fun retryIfNeeded() {
        if (viewModel?.hasFilters() == true && viewModel?.loadState == Resource.Status.SUCCESS) {
            viewModel?.clearFilters()
        }

        if (viewModel?.loadState == Resource.Status.SUCCESS &&
            viewModel?.hasFilters() == false) {

            if (viewModel?.isLoading?.not() == true) {
                callback?.showRvNcv(2)
            }
        }
    }

    /**
     * Content and empty state are complementary: exactly one is VISIBLE depending on isLoading,
     * and a missing presenter counts as not loading.
     */
    @Suppress("unused")
    fun getContentVisibility(): Int {
        return if (viewModel?.isLoading == true) View.GONE else View.VISIBLE
    }

    @Suppress("unused")
    fun getEmptyStateVisibility(): Int {
        return if (viewModel?.isLoading == true) View.VISIBLE else View.GONE
    }

    @Suppress("unused")
    fun getOverlayHeight(): Int {
        // 28 percent of screen width, truncated; a 1080-pixel-wide screen gives 302.
        return (ViewUtils.getScreenWidth() * .28).toInt()
    }

    @Suppress("unused")
    fun isFilterApplied(): Boolean {
        // A missing presenter or missing filter data reports false.
        return viewModel?.filterData?.isAnyFilterApplied ?: false
    }

    fun getCcpImage(): String? {
        return viewModel?.searchResult?.ccpImage
    }

    fun openRedirectDeeplink() {
        viewModel?.searchResult?.redirectDeeplink?.let {
            callback?.openDeeplink(it)
        }
    }

    /**
     * Opens the banner's deeplink if it has one, then logs a click/expanded event under
     * jadtracking with the current location's entity type and id, the id defaulting to 0.
     */
    override fun onAdLoaded(spotlightBanner: SpotlightBanner?) {
        spotlightBanner?.deeplink?.let { callback?.openDeeplink(it) }

        val eventMap = spotlightBanner?.buildTrackingParams(
            "click", "expanded",
            viewModel?.currentLocation?.entityType, viewModel?.currentLocation?.entityId ?: 0
        )
        JumboManager.trackStringMap("jadtracking", eventMap, "", "")
    }

    @Suppress("unused")
    fun handleBackPress(): Boolean {
        callback?.let { view ->
            if (view.isSearchActive()) {
                view.setSearchBarVisible(true)
                view.setLoadingVisible(false)
                return true
            }
            return false
        }

        return false
    }

    /**
     * Dropping the presenter through setViewModel(null) also clears the adapter's table-finder
     * data.
     */
    override fun onDestroy() {
        super.onDestroy()
        setViewModel(null)
    }

    /**
     * Only clears the presenter's filters; nothing here refreshes directly.
     */
    fun reloadData() {
        viewModel?.clearFilters()
    }

    /**
     * Only overlays with sizeType 1 retry, and in map mode with a selected location the retry goes
     * through a location update instead of a direct refresh.
     */
    override fun onRetryClicked(overlayData: NitroOverlayData?) {
        super.onRetryClicked(overlayData)

        if (overlayData != null && overlayData.sizeType == 1 &&
            !updateLocationIfNeeded(viewModel)) {
            viewModel?.refresh()
        }
    }

    /**
     * Returns true when it started an asynchronous location update, after which
     * onZomatoLocationSuccess or onZomatoLocationError finishes the work and callers skip their
     * own refresh; returns false outside map mode or when no location is selected.
     */
    private fun updateLocationIfNeeded(state: SearchState?): Boolean {
        if (state?.isMapMode == true){
            val location = state.selectedLocation
            return if(location != null) {
                LocationKit.instance.updateZomatoLocation(location, this)
                showFullScreenLoader()
                true
            } else {
                false
            }
        }

        return false
    }

    /**
     * No item adapter is created; list data goes through the host's SearchResultsAdapter instead.
     */
    override fun createAdapter(): ItemAdapter<ListItem>? {
        return null
    }

    companion object

}
