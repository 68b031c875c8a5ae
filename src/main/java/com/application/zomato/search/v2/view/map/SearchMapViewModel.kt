/*
 * Backs a map-based restaurant search screen that pairs a map, driven through searchMapHelper,
 * with a horizontal results list and data-binding getters for visibility and colours. In init the
 * host callback receives two resource observers. One turns location results into a map mode and
 * markers, and the other fills the list adapter and picks an empty-state overlay. Touches, drawn
 * shapes, redo-search and filter changes all write into repository and then reset and refresh it,
 * which feeds those observers again. A marker tap scrolls the list, and when the list settles
 * while the map is active, the matching marker is selected and an impression is tracked.
 */
package com.application.zomato.search.v2.view.map

import android.arch.lifecycle.Observer
import android.content.Context
import android.databinding.Bindable
import android.graphics.Point
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SnapHelper
import android.view.View
import com.application.zomato.R
import com.application.zomato.app.common.PointsListener
import com.application.zomato.listing.viewmodel.ItemActionListener
import com.application.zomato.listing.viewmodel.SelectionListener
import com.application.zomato.mapUtils.TouchCallback
import com.application.zomato.search.v2.model.LocationsModel
import com.application.zomato.search.v2.model.SearchResultsModel
import com.application.zomato.search.v2.model.SearchRestaurant
import com.application.zomato.search.v2.presenter.MapSearchPresenter
import com.application.zomato.search.v2.presenter.SearchState
import com.application.zomato.search.v2.view.MapMode
import com.application.zomato.search.v2.view.SearchMapPresenter
import com.application.zomato.views.FastScrollLayoutManager
import com.library.zomato.ordering.data.FilterParams
import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.nitro.home.filter.base.FilterResultListener
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingHelper
import com.library.zomato.ordering.nitro.tabbed.filter.data.FilterData
import com.library.zomato.ordering.utils.ZTracker
import com.zomato.commons.logging.CrashlyticsLogger
import com.zomato.commons.logging.DebugLogger
import com.zomato.commons.logging.jumbo.JumboManager
import com.zomato.commons.logging.jumbo.JumboPayload
import com.zomato.commons.network.Resource
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.view.SpacingItemDecoration
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel
import com.zomato.ui.android.mvvm.viewmodel.list.RecyclerViewSetup
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.zdatakit.interfaces.ClickHandler

/**
 * Acts as the listener for the map state, drawn points, map touches, adapter item actions, marker
 * clicks and filter results, and forwards most user-facing outcomes to the optional callback.
 */
class SearchMapViewModel(
        private val repository: MapSearchPresenter,
        val searchMapHelper: SearchMapPresenter,
        private val callback: SearchMapCallback?)
    : BaseViewModel(), Observer<MapMode>, PointsListener, TouchCallback, SearchResultsAdapter.Listener,
        SearchMapPresenter.MarkerClickListener, FilterResultListener, RecyclerViewSetup {

    /**
     * Whether the map is in front. Most visibility getters, marker selection and impression
     * tracking check it.
     */
    private var mapActive = false
    /**
     * Set by requestRedraw while the map is active and cleared when a new result list arrives; it
     * shows the redo-search button.
     */
    private var redrawPending = false
    /**
     * Guards setupRecyclerView so the snap helper, decoration and scroll listener are attached
     * only once per view model.
     */
    private var recyclerViewAttached = false

    /**
     * A null resource or null status is ignored. On SUCCESS with null data the markers are
     * replaced by an empty list, and LOADING changes only the map mode.
     */
    private val searchResponseObserver = object : Observer<Resource<LocationsModel>> {
        override fun onChanged(resource: Resource<LocationsModel>?) {
            if (resource != null && resource.status != null) {
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        searchMapHelper.setMapState(MapMode.DEFAULT)
                        searchMapHelper.showMarkers(resource.data?.locations ?: emptyList())
                    }
                    Resource.Status.ERROR -> {
                        searchMapHelper.setMapState(MapMode.ERROR)
                        searchMapHelper.showMarkers(emptyList())
                    }
                    Resource.Status.LOADING -> {
                        searchMapHelper.setMapState(MapMode.LOADING)
                    }
                }
            }
        }
    }

    /**
     * Overlay choice: ERROR picks index 1 when the callback reports more results and index 0
     * otherwise, including when there is no callback. SUCCESS picks index 2 when the list is empty
     * or null.
     */
    private val searchResultsObserver = object : Observer<Resource<SearchResultsModel>> {
        override fun onChanged(resource: Resource<SearchResultsModel>?) {
            if (resource != null && resource.status != null) {
                when (resource.status) {
                    Resource.Status.LOADING -> hideOverlay()
                    Resource.Status.ERROR -> {
                        setRestaurants(emptyList())
                        if (callback?.hasMoreResults() == true) applyOverlayIndex(1) else applyOverlayIndex(0)
                    }
                    Resource.Status.SUCCESS -> {
                        hideOverlay()
                        resource.data?.restaurants?.let { setRestaurants(it) }
                        // The check `isEmpty() != false` is also true when restaurants is null. In
                        // that case setRestaurants was skipped, so the previous list stays while
                        // the empty overlay is shown.
                        if (resource.data?.restaurants?.isEmpty() != false) applyOverlayIndex(2)
                    }
                }
            }
        }
    }

    /**
     * Its "3.5+" label must match the quick-filter text compared in createFilterClickListener.
     */
    val ratingFilter35: FilterParams

    val ratingFilter45: FilterParams

    val adapter: SearchResultsAdapter

    // visibilityState: 0 hides the overlay, 1 shows it
    val overlay = NitroOverlayData().apply {
        visibilityState = 0
        refreshListener = ClickHandler {
            repository.refresh()
        }
    }

    @get:Bindable
    val location: ZomatoLocation?
        get() = repository.currentLocation

    @get:Bindable
    val mapState: MapMode
        get() = searchMapHelper.getMapState()

    private val isDefaultState
        get() = mapState == MapMode.DEFAULT

    private val isLoadingState
        get() = mapState == MapMode.LOADING

    /**
     * True only when the map is active and the mode is neither DRAW nor LOADING. For example, an
     * active map in DEFAULT gives true, and the same map in DRAW gives false.
     */
    private val isMapVisible
        get() = mapState != MapMode.DRAW && mapActive && mapState != MapMode.LOADING

    @get:Bindable
    val drawButtonVisibility: Int
        get() = if (mapState == MapMode.DRAW) View.VISIBLE else View.GONE

    @get:Bindable
    val loadingVisibility: Int
        get() = if (mapState == MapMode.LOADING) View.VISIBLE else View.GONE

    @get:Bindable
    val recyclerVisibility: Int
        get() = if (isMapVisible) View.VISIBLE else View.GONE

    @get:Bindable
    val cardVisibility: Int
        get() = if (isMapVisible) View.VISIBLE else View.GONE

    @get:Bindable
    val redoVisibility: Int
        get() = if (isMapVisible && redrawPending) View.VISIBLE else View.GONE

    /**
     * Unlike the other controls, this also shows in DRAW mode, as long as the map is active and
     * not loading.
     */
    @get:Bindable
    val retryVisibility: Int
        get() = if (mapActive && !isLoadingState) View.VISIBLE else View.GONE

    @get:Bindable
    val markerVisibility: Int
        get() = if (isMapVisible) View.VISIBLE else View.GONE

    /**
     * Green only when filter data exists and reports any applied filter; otherwise the normal text
     * colour.
     */
    @get:Bindable
    val filterColor: Int
        get() = ResourceUtils.getColor(if (repository.filterData != null) {
            if (repository.filterData!!.isAnyFilterApplied) R.color.z_color_green else R.color.z_text_color
        } else R.color.z_text_color)

    @get:Bindable
    val filter35Color: Int
        get() = ResourceUtils.getColor(if (repository.filterData != null) {
            if (ratingFilter35.isSelected) R.color.z_color_green else R.color.z_text_color
        } else R.color.z_text_color)

    @get:Bindable
    val filter45Color: Int
        get() = ResourceUtils.getColor(if (repository.filterData != null) {
            if (ratingFilter45.isSelected) R.color.z_color_green else R.color.z_text_color
        } else R.color.z_text_color)

    @get:Bindable
    val allFilterColor: Int
        get() = ResourceUtils.getColor(if (repository.filterData != null) {
            // The "All" chip is green when neither rating filter is selected. It falls back to the
            // text colour whenever filter data is null, even if no rating is selected.
            if (ratingFilter35.isSelected || ratingFilter45.isSelected) R.color.z_text_color else R.color.z_color_green
        } else R.color.z_text_color)

    @get:Bindable
    val footerVisibility: Int
        get() = if (isDefaultState && overlay.visibilityState == 0) View.VISIBLE else View.INVISIBLE

    /**
     * Shows the overlay with the given empty-state type and sends the same property notification
     * as hideOverlay, so bound views re-read the overlay.
     */
    private fun applyOverlayIndex(index: Int) {
        overlay.emptyStateType = index
        overlay.visibilityState = 1
        overlay.sizeType = 4
        notifyPropertyChanged(443)
    }

    private fun hideOverlay() {
        overlay.visibilityState = 0
        notifyPropertyChanged(443)
    }

    init {
        // The callback gets both observers before the first refresh is requested on the next line.
        callback?.init(repository, searchResponseObserver, searchResultsObserver)
        repository.setMapVisible(true).setLocation(LocationKit.zomatoLocation).refresh()

        val filters35 = HashMap<String, String>().apply {
            put("minrating", "3.5")
        }
        val filters45 = HashMap<String, String>().apply {
            put("minrating", "4.5")
        }

        ratingFilter35 = FilterParams("3.5+", false, filters35)
        ratingFilter45 = FilterParams("4.5+", false, filters45)
        adapter = createAdapter()

        // Registers this object as the map-state observer and marker-click listener only after the
        // adapter and rating filters are assigned.
        searchMapHelper.observeMapState(this)
        searchMapHelper.setMarkerClickListener(this)
    }

    /**
     * The passed mode is unused; the getters read getMapState() again when bound views refresh.
     */
    override fun onChanged(mapMode: MapMode?) {
        notifyPropertyChanged(364)
    }

    /**
     * While the map is active, a touch only marks a redraw as pending and returns false. Otherwise
     * the callback is told the map is shown and the method returns true.
     */
    override fun onIntercept(o: Any?): Boolean {
        if (mapActive) {
            requestRedraw()
            return false
        }
        callback?.onMapShown()
        return true
    }

    /**
     * Does nothing when the map is inactive, so the redo button can only become pending on a
     * visible map.
     */
    fun requestRedraw() {
        if (mapActive) {
            redrawPending = true
            notifyPropertyChanged(582)
        }
    }

    override fun onFiltersApplied(filterResponse: FilterData) {
        // reset() is nullable, so refresh runs only when reset returns an instance.
        repository.setFilterData(filterResponse).reset()?.refresh()
    }

    override fun onItemUpdated(searchMapRestaurant: SearchRestaurant) = callback?.onItemUpdated(searchMapRestaurant) ?: Unit

    override fun onSelectedAt(searchRestaurant: SearchRestaurant, position: Int) {
        callback?.onSelectedAt(searchRestaurant , position)
    }

    override fun onSelected(searchRestaurant: SearchRestaurant) {
        callback?.onSelected(searchRestaurant)
    }

    override fun onItemSelected(searchMapRestaurant: SearchRestaurant): Unit {
        trackRestaurantAction(searchMapRestaurant, "reserve")
        callback?.onItemSelected(searchMapRestaurant)
    }

    override fun onItemRemoved(searchMapRestaurant: SearchRestaurant): Unit {
        trackRestaurantAction(searchMapRestaurant, "order")
        callback?.onItemRemoved(searchMapRestaurant)
    }

    override fun onItemAdded(searchMapRestaurant: SearchRestaurant) = callback?.onItemUpdated(searchMapRestaurant) ?: Unit

    private fun trackRestaurantAction(searchMapRestaurant: SearchRestaurant, action: String) {
        // Any exception while building or sending the event is logged to Crashlytics instead of
        // interrupting the item action that triggered it.
        try {
            val trackingData = LinkedHashMap<String, String>(4)
            trackingData.put("action", action)
            // Uses the repository title only when it is a SearchState, and an empty value
            // otherwise.
            trackingData.put("search_id", (repository as? SearchState)?.title ?: "")
            trackingData.put("res_id", Integer.toString(searchMapRestaurant.id2))
            // The ranking is the adapter position found for the restaurant's id2.
            trackingData.put("ranking", adapter.getItemPositionById(searchMapRestaurant.id2).toString())
            JumboManager.trackStringMap("search.log.action", trackingData, "", "")
        } catch (e: Exception) {
            CrashlyticsLogger.logException(e)
        }
    }

    /**
     * A null conversion result skips everything. Otherwise the route is drawn, and the search is
     * re-run only if setMapPins returns a SearchState.
     */
    override fun onPointsSelected(points: ArrayList<Point>?, isClosed: Boolean, touchOffset: Point?) {
        searchMapHelper.toLatLngs(points)?.let {
            searchMapHelper.drawRoute(it)
            (repository.setMapPins(it, isClosed) as? SearchState)?.reset()?.refresh()
        }
    }

    /**
     * The adapter and layout manager are set on every call. The other attachments depend on the
     * per-view-model flag, so a different RecyclerView passed later gets only the adapter and
     * layout manager.
     */
    override fun setupRecyclerView(view: RecyclerView?) {
        view?.let { it.adapter = adapter }
        view?.let { it.layoutManager = createLayoutManager(it.context) }
        if (!recyclerViewAttached) {
            callback?.getSnapHelper()?.attachToRecyclerView(view)
            view?.addItemDecoration(SpacingItemDecoration(ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding)))
            view?.addOnScrollListener(scrollListener)
            recyclerViewAttached = true
        }
    }

    fun createAdapter(): SearchResultsAdapter = SearchResultsAdapter(this)

    fun createLayoutManager(context: Context) = FastScrollLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    override fun onIndexSelected(selectedIndex: Int) {
        // Nothing to do in this case
    }

    /**
     * Repeated calls with the same value return early. Activating selects the marker for the
     * list's current position and tracks its impression. Deactivating clears the selection and
     * leaves draw mode.
     */
    fun setMapActive(active: Boolean) {
        if (mapActive == active) return
        mapActive = active

        if (active) {
            // With no callback the position is -1. When no restaurant comes back, no marker is
            // selected, but the map-focus event is still sent.
            val restaurant = adapter.getItem(callback?.getSelectedPosition() ?: -1)
            if (restaurant != null) {
                searchMapHelper.selectMarkerById(restaurant.id2)
                trackImpression(restaurant)
            }
            JumboPayload.builder()
                    .setUrl("map_focus")
                    .setBody("search_page")
                    .setUserId("button_tap")
                    .send()
        } else {
            searchMapHelper.clearSelection()
            if (mapState == MapMode.DRAW) searchMapHelper.setMapState(MapMode.DEFAULT)
        }
        notifyPropertyChanged(364)
    }

    /**
     * Returns true only when the map is active and was in DRAW mode, after switching it to
     * DEFAULT. All other cases leave the state unchanged and return false.
     */
    fun exitDrawMode(): Boolean {
        if (!mapActive) return false
        return if (mapState == MapMode.DRAW) {
            searchMapHelper.setMapState(MapMode.DEFAULT)
            true
        } else {
            false
        }
    }

    private fun isZoomedEnough(): Boolean {
        // A null zoom counts as 0. A zoom of 12.5 or less fails, for example 12.5 fails and 13
        // passes, and the callback is told focus is lost.
        val isZoomedEnough = !((searchMapHelper.getCurrentZoom() ?: 0f) <= 12.5f)
        if (!isZoomedEnough) callback?.onMapFocusLost()
        return isZoomedEnough
    }

    /**
     * Leaves early when zoomed out too far. Otherwise it clears any earlier route before entering
     * DRAW and hides the overlay so drawing is unobstructed.
     */
    fun onDrawHereTapped() {
        if (!isZoomedEnough()) return
        searchMapHelper.clearRoute()
        searchMapHelper.setMapState(MapMode.DRAW)
        hideOverlay()
        // With no callback, the comparison is false, so the hint is not shown.
        if (callback?.isDrawHintShown() == false) callback.showDrawHint()
        trackSearchEvent("draw_here_tap")
    }

    fun onMyLocationTapped() {
        searchMapHelper.requestLocation()
        // Marks a redraw as pending only if the map is active; the location request is made either
        // way.
        requestRedraw()
        trackSearchEvent("my_location_tap")
    }

    override fun onItemTapped(searchMapRestaurant: SearchRestaurant) {
        trackRestaurantAction(searchMapRestaurant, "res_page")
        callback?.onRestaurantFocused(searchMapRestaurant)
    }

    override fun onMarkerClicked(id: Int) {
        // Starts from the list's selected position, or from the adapter's start position when
        // there is no callback or the position is -1.
        val pos = callback?.getSelectedPosition()?.takeIf { it != -1 } ?: adapter.getStartPosition()
        val rvPosition = adapter.getCyclicPosition(id, pos)
        DebugLogger.info("map_test", "marker clicked id = $id current position = ${callback?.getSelectedPosition()} rv position = $rvPosition")
        // -1 means the adapter found no position for this marker, so no scroll or tracking
        // happens.
        if (rvPosition == -1) return
        // The looked-up restaurant is used only for the log line below.
        val restaurant = adapter.getItem(rvPosition)
        DebugLogger.info("map_test", " id = $id found id= ${restaurant?.id2}")
        callback?.scrollToPosition(rvPosition, true)
        trackSearchEvent("restaurant_marker_tap_on_map")
    }

    /**
     * The visible map corners become a closed pin shape. An empty corner list stops the search
     * after the route has already been cleared.
     */
    fun onRedoSearchTapped() {
        if (isZoomedEnough()) {
            searchMapHelper.clearRoute()
            val points = searchMapHelper.getVisibleCorners()
            if (points.isEmpty()) return
            (repository.setMapPins(points, true) as? SearchState)?.reset()?.refresh()
            trackSearchEvent("tap_redo_search_on_map")
        }
    }

    fun onCloseTapped() {
        callback?.onMapHidden()
        trackSearchEvent("close_button_tap_on_map")
    }

    fun onFilterTapped() {
        // The filter screen opens only when filter data exists, but the tap is tracked either way.
        repository.filterData?.let { callback?.applyFilter(it) }
        trackSearchEvent("tapped_filter")
    }

    /**
     * Quick filters match on the tapped view's text. Selecting 3.5+ or 4.5+ sets that FilterParams
     * as selected, clears the other and copies its params into hardcodedParams, while "All" clears
     * both and empties hardcodedParams.
     */
    fun createFilterClickListener(): View.OnClickListener = View.OnClickListener {
        if (it is NitroTextView) {
            if (it.text == "3.5+") {
                ratingFilter35.isSelected = true
                ratingFilter45.isSelected = false
                repository.filterData?.hardcodedParams = ratingFilter35.getFilterParams()
                trackSearchEvent("quick_filter_tap_on_map", "3.5")
            } else if (it.text == "4.5+") {
                ratingFilter35.isSelected = false
                ratingFilter45.isSelected = true
                repository.filterData?.let { filterData ->
                    filterData.hardcodedParams = ratingFilter45.getFilterParams()
                }
                trackSearchEvent("quick_filter_tap_on_map", "4.5")
            } else if (it.text == ResourceUtils.getString(R.string.search_all)) {
                ratingFilter35.isSelected = false
                ratingFilter45.isSelected = false
                repository.filterData?.let { filterData ->
                    filterData.hardcodedParams.clear()
                }
                trackSearchEvent("quick_filter_tap_on_map", "All")
            }

            // Runs for any NitroTextView click, including text that matched no chip, so the search
            // is reset and refreshed with whatever filters are now stored.
            repository.filterData?.let {
                onFiltersApplied(it)
            }
        }
    }

    /**
     * New results clear the pending redo and jump without animation to the adapter's start
     * position. That item's marker is selected only while the map is active.
     */
    private fun setRestaurants(list: List<SearchRestaurant>) {
        redrawPending = false
        adapter.setItems(list)
        val startIndex = adapter.getStartPosition()
        DebugLogger.info("map_test", "set list start index = $startIndex")
        callback?.scrollToPosition(startIndex, false)
        adapter.getItem(startIndex)?.let { restaurant ->
            restaurant.takeIf { mapActive }?.let { searchMapHelper.selectMarkerById(it.id2, false) }
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            DebugLogger.info("map_test", "scroll state = $newState")
            // Selection and impression work waits for the idle state, so items passed over during
            // a fling are not selected or tracked.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val currPos = callback?.getSelectedPosition() ?: -1
                val restaurant = adapter.getItem(currPos)
                DebugLogger.info("map_test", "rv scroll curr pos = $currPos item = ${restaurant?.thumbImageUrl}")
                restaurant?.let {
                    if (mapActive) {
                        searchMapHelper.selectMarkerById(it.id2)
                        trackImpression(it)
                    }
                }
            }
        }
    }

    private fun trackImpression(restaurant: SearchRestaurant) {
        // Each restaurant's impression is tracked once. Boosted ads also get an ad impression, and
        // the item is marked as tracked afterwards.
        if (!restaurant.isImpressionTracked) {
            if (restaurant.isBoostedAd) ZTracker.trackBoostedAd(restaurant.adsMetaDeta, "impression")
            SearchTrackingHelper.trackImpression(restaurant.trackingData)
            restaurant.setImpressionTracked(true)
        }
    }

    /**
     * action defaults to empty for events that carry no tag, such as taps on map buttons.
     */
    private fun trackSearchEvent(event: String, action: String = "") {
        JumboPayload.builder()
                .setUrl(event)
                .setBody("search_page")
                .setTag(action)
                .send()
    }

    /**
     * Implemented by the host. It owns the list position and scrolling, wires the repository to
     * the two observers, and receives navigation, filter and hint requests.
     */
    interface SearchMapCallback : ItemActionListener, SelectionListener, SearchMapNavigator {
        fun getSelectedPosition(): Int

        fun scrollToPosition(position: Int, smooth: Boolean)

        fun init(repository: MapSearchPresenter,
                 searchResponseObserver: Observer<Resource<LocationsModel>>,
                 searchResultsObserver: Observer<Resource<SearchResultsModel>>)

        fun applyFilter(filterData: FilterData)

        fun hasMoreResults(): Boolean

        fun onMapFocusLost()

        fun isDrawHintShown(): Boolean

        fun showDrawHint()

        fun onRestaurantFocused(restaurant: SearchRestaurant)

        fun getSnapHelper(): SnapHelper?
    }

    companion object
}
