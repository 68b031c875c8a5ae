/*
 * Drives a trending-search list screen. It observes the repository's trending LiveData, turns each
 * successful response into a flat list of adapter items, and otherwise shows a loader or error
 * view, full-screen or inside the list. buildItems walks the response groups and maps each payload
 * type to one or more items, numbering rails and boosted single results through itemPosition,
 * which appendFooter reads later. Near the end of the list, a scroll listener either asks the
 * repository to refresh or appends one disclaimer footer. Click and search-bar callbacks log an
 * analytics event and then hand deeplinks, links and search state to TrendingInteraction.
 */
package com.application.zomato.search.trending.ui2

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.Observer
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.cache.SuggestionCache
import com.application.zomato.search.nitrosearchsuggestions.viewmodel.BoostedAdViewModel
import com.application.zomato.search.nitrosearchsuggestions.viewmodel.SuggestionTextItem
import com.application.zomato.search.trending.model.TrendingSearchRepository
import com.application.zomato.search.trending.model.data.BoostedRestaurantPayload
import com.application.zomato.search.trending.model.data.CardPayload
import com.application.zomato.search.trending.model.data.DisplayTagModel
import com.application.zomato.search.trending.model.data.DisplayTagsPayload
import com.application.zomato.search.trending.model.data.DisplayTagsPayload.Companion.filterValidTags
import com.application.zomato.search.trending.model.data.HeaderPayload
import com.application.zomato.search.trending.model.data.RestaurantRailPayload
import com.application.zomato.search.trending.model.data.SubheaderPayload
import com.application.zomato.search.trending.model.data.TrendingResponse
import com.application.zomato.search.trending.ui.TrendingItemDecoration
import com.application.zomato.search.v2.SearchEditTextDelegate
import com.library.zomato.ordering.utils.ZTracker
import com.library.zomato.ordering.views.SearchEditTextLayout
import com.zomato.commons.logging.jumbo.JumboPayload
import com.zomato.commons.network.Resource
import com.zomato.commons.resources.ListUtils
import com.zomato.commons.resources.ResourceUtils
import com.zomato.restaurantkit.newRestaurant.items.LockedItem
import com.zomato.restaurantkit.newRestaurant.items.common.ItemList
import com.zomato.restaurantkit.newRestaurant.items.common.PaddedTextItem
import com.zomato.ui.android.mvvm.item.TypedItem
import com.zomato.ui.android.mvvm.view.ItemAdapter
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.nitroSearch.SearchTextListener
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.simpleRvActivity.AbstractRecyclerViewModel
import com.zomato.ui.android.text.items.TextItem
import com.zomato.ui.android.util.ViewUtils
import com.zomato.zdatakit.restaurantModals.KeyValue

/**
 * Acts both as the list's view model and as the listener its adapter calls back into, since
 * newAdapter passes this instance to TrendingViewHolderFactory.
 */
class TrendingSearchPage(
    private val repository: TrendingSearchRepository,
    private val interaction: TrendingInteraction,
    lifecycleOwner: LifecycleOwner
) :
    AbstractRecyclerViewModel<TrendingViewHolderFactory>(),
    TrendingViewHolderFactory.TrendingInteractionListener, SearchEditTextLayout.Interaction {
    /**
     * The one delegate is served both as searchEditTextCallback and through getSearchHelper, so
     * both paths share its state.
     */
    private val searchHelper = SearchEditTextDelegate()
    /**
     * A running 1-based counter of numbered entries (rail headers and boosted single results).
     * buildItems resets it on every rebuild, and appendFooter reads its final value.
     */
    private var itemPosition = 0
    private var hint: String? = ResourceUtils.getString(R.string.tabbed_order_search_hint)

    /**
     * On SUCCESS the whole adapter list is replaced by a fresh buildItems result rather than
     * merged. For LOADING and ERROR, the choice between full-screen and in-list views depends on
     * whether the resource still carries earlier results. For example, a retry after a failed
     * first load has no results, so it gets the full-screen loader.
     */
    private val trendingObserver = Observer<Resource<TrendingResponse>?> {
        when (it?.status) {
            Resource.Status.SUCCESS -> {
                hideRvOverlay()
                hideFullScreenOverlay()
                (adapter as TrendingViewHolderFactory).setData(buildItems(it.data))
            }
            Resource.Status.LOADING -> {
                if (it.data?.results.isNullOrEmpty()) {
                    showFullScreenLoader()
                } else {
                    showRvLoader()
                }
            }
            Resource.Status.ERROR -> {
                if (it.data?.results.isNullOrEmpty()) {
                    showFullScreenNcv(1)
                } else {
                    showRvNcv(1)
                }
            }
            // A null resource also lands here, because it?.status is then null, so nothing changes
            // on screen.
            null -> {}
        }
    }

    /**
     * The observer is attached before the first load is started, and both use the lifecycleOwner
     * given at construction.
     */
    init {
        repository.getTrendingLiveData().observe(lifecycleOwner, trendingObserver)
        repository.loadTrendingData()
    }

    interface TrendingInteraction {
        fun openDeeplink(deeplink: String)
        fun openLink(link: String)
        fun isSearchActive(): Boolean
        fun setSearchOverlay(isVisible: Boolean)
        fun submitSearch()
        fun setSearchActive(isSearchFocused: Boolean)
    }

    override fun createAdapter(): TrendingViewHolderFactory = newAdapter()

    fun getSearchHelper() = searchHelper

    override val searchEditTextCallback: SearchTextListener? get() = searchHelper
    override val hintText: String? get() = hint
    override fun onFilterClicked() {

    }

    /**
     * submitSearch runs before the tap event is logged. The return value is whatever the
     * superclass decides.
     */
    override fun onSearchClicked(): Boolean {
        interaction.submitSearch()

        JumboPayload.builder()
            .setUrl("search_bar_tap")
            .setBody("search_page")
            .setUserId("button_tap")
            .send()

        return super.onSearchClicked()
    }

    override fun onCloseButtonClicked(): Boolean {
        interaction.setSearchOverlay(true)
        return super.onCloseButtonClicked()
    }

    /**
     * Returns true when the back press was consumed: active search is switched off and the overlay
     * is shown again. Returns false so the caller can handle the back press itself.
     */
    fun handleBackPress(): Boolean {
        return if (interaction.isSearchActive()) {
            interaction.setSearchActive(false)
            interaction.setSearchOverlay(true)
            true
        } else false
    }

    /**
     * Only stores the value; the hintText getter reads it on each access.
     */
    fun setHintText(hintText: String?) {
        this.hint = hintText
    }

    protected fun newAdapter(): TrendingViewHolderFactory = TrendingViewHolderFactory(this)

    /**
     * The itemDecorationCount check stops a second decoration and a second scroll listener from
     * being added when setup runs again on the same RecyclerView.
     */
    override fun setupRecyclerView(recyclerView: RecyclerView?) {
        super.setupRecyclerView(recyclerView)
        recyclerView?.apply {
            if (this.itemDecorationCount == 0) {
                this.addItemDecoration(TrendingItemDecoration())
                this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    private var footerRequested = false
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        val layoutManager =
                            recyclerView?.layoutManager as? LinearLayoutManager ?: return
                        // Worked example: with 20 items and the last visible position at 16, 20 <=
                        // 16 + 4 holds, so a footer request is posted.
                        val itemCount = layoutManager.itemCount
                        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                        // fires once when within four items of the end, then resets on the next scroll
                        footerRequested = if (!footerRequested && itemCount <= (lastVisibleItem + 4)) {
                            // The work is posted rather than run inline, because RecyclerView
                            // rejects adapter changes made during a scroll callback.
                            recyclerView?.post { appendFooter() }
                            true
                        } else {
                            false
                        }
                    }
                })
            }
        }
    }

    /**
     * Acts only when the latest repository value is a SUCCESS, so loading or failed states never
     * refresh or get a footer. If the repository still has trending items, the next page is
     * requested. Otherwise the disclaimer text item is appended to the end of the current list.
     */
    private fun appendFooter() {
        val latestData = repository.currentValue
        if (latestData?.status == Resource.Status.SUCCESS) {
            if (repository.hasTrendingItems()) {
                repository.refreshTrendingData()
            } else {
                // skip when there is no last item or it is of type 999
                val lastItem =
                    ListUtils.getItemAt((adapter as TrendingViewHolderFactory).items, (adapter as TrendingViewHolderFactory).items.size - 1)
                if (lastItem == null || lastItem.type == 999) {
                    return
                }

                // The reported value is one past the count of numbered entries. For example, after
                // two rails and one single result, itemPosition is 3 and "4" is sent.
                JumboPayload.builder()
                    .setUrl("trends_feed_footer_reached")
                    .setUserId("serve")
                    .setDeviceId((itemPosition + 1).toString())
                    .send()

                (adapter as TrendingViewHolderFactory).addData(
                    TextItem(
                        ResourceUtils.getString(R.string.app_home_disclaimer),
                        ResourceUtils.getString(R.string.app_home_disclaimer_url),
                        ResourceUtils.getString(R.string.app_advertising_policy)
                    )
                )
            }
        }
    }

    /**
     * results is a list of groups. Items from every group are flattened into one list in order.
     * Payload types not matched below add nothing.
     */
    fun buildItems(response: TrendingResponse?): ArrayList<ListItem> {
        val result = ArrayList<ListItem>()
        itemPosition = 0

        response?.results?.forEach {
            // Tracks whether the previous payload in this group was anything other than a
            // CardPayload. It starts true for each group, and a SubheaderPayload leaves it
            // unchanged. Example group [Header, Rail, Subheader, Card, Subheader]: the first
            // subheader gets a spacer before it and the second does not.
            var railBefore = true

            it.forEach { trendingData ->
                when (val payload = trendingData.payload) {
                    is HeaderPayload -> {
                        addSectionHeader(payload, result)
                        railBefore = true
                    }
                    is RestaurantRailPayload -> {
                        addRestaurantRail(payload, result)
                        railBefore = true
                    }
                    is CardPayload -> {
                        addActionCard(payload, result)
                        railBefore = false
                    }
                    is SubheaderPayload -> {
                        addRailSeeAll(payload, result, railBefore)
                    }
                    is BoostedRestaurantPayload -> {
                        addSingleResult(payload, result)
                        railBefore = true
                    }
                    is DisplayTagsPayload -> {
                        addSuggestionsSection(payload, result)
                        railBefore = true
                    }
                }
            }
        }

        return result
    }

    /**
     * The payload itself is the list item. It is not numbered and does not change itemPosition.
     */
    private fun addSuggestionsSection(
        displayTagsPayload: DisplayTagsPayload?,
        result: ArrayList<ListItem>
    ) {
        displayTagsPayload?.let {
            result.add(it)
        }
    }

    private fun addSingleResult(
        payload: BoostedRestaurantPayload?,
        result: ArrayList<ListItem>
    ) {
        // The counter advances even when the payload is null, so later entries keep their numbers.
        itemPosition++
        payload?.apply {
            position = itemPosition
            result.add(this)
        }
    }

    private fun addActionCard(
        payload: CardPayload?,
        result: ArrayList<ListItem>
    ) {
        payload?.let { result.add(it) }
    }

    /**
     * Produces the rail header (if any), stamped with the rail's number, followed by one
     * horizontal ItemList. The ItemList is added even when the payload is null or has no
     * restaurants, in which case it wraps an empty list.
     */
    private fun addRestaurantRail(
        payload: RestaurantRailPayload?,
        result: ArrayList<ListItem>
    ) {
        itemPosition++

        payload?.header?.apply {
            position = itemPosition
            result.add(this)
        }

        val innerRestaurantList: ArrayList<BoostedAdViewModel> = ArrayList()
        val trendingRestaurantList = payload?.restaurants
        if (!trendingRestaurantList.isNullOrEmpty()) {
            var min: String?
            for (resturantsItem in trendingRestaurantList) {
                // The cost text comes from the first CFT object that getItemAt yields; min stays
                // null when it yields none.
                min = ListUtils.getItemAt(resturantsItem.genericCFT.cftObjects, 0)?.costText
                val boostedAdViewModel = BoostedAdViewModel(
                    resturantsItem.name,
                    resturantsItem.localityVerbose,
                    min,
                    resturantsItem.cuisines,
                    resturantsItem.thumbimage,
                    resturantsItem.deeplink,
                    resturantsItem.userRating,
                    resturantsItem.adsMetaDeta,
                    resturantsItem.triggerFlag,
                    TypedItem.searchAdSuggestionsItemBig
                )

                // 65% of the screen width
                boostedAdViewModel.position = (ViewUtils.getScreenWidth() * 65) / 100
                // viewType takes the restaurant id and spanCount takes the rail's number, so every
                // card in one rail shares the same spanCount.
                boostedAdViewModel.viewType = resturantsItem.id
                boostedAdViewModel.spanCount = itemPosition

                innerRestaurantList.add(boostedAdViewModel)
            }
        }
        // 1029 is the type passed to ItemList for the wrapped rail.
        result.add(ItemList(innerRestaurantList, 1029))
    }

    private fun addRailSeeAll(
        payload: SubheaderPayload?,
        result: ArrayList<ListItem>,
        railBefore: Boolean
    ) {
        // LockedItem(0, false) goes in only when railBefore is true, so a subheader directly after
        // an action card gets no such item.
        payload?.apply {
            if (railBefore) {
                result.add(LockedItem(0, false))
            }
            result.add(this)
        }
    }

    private fun addSectionHeader(payload: HeaderPayload?, result: ArrayList<ListItem>) {
        // The return inside apply leaves addSectionHeader itself, because apply is inline. A
        // header with a null or empty title adds nothing, yet buildItems still sets railBefore to
        // true for it.
        payload?.apply {
            if (payload.title?.title.isNullOrEmpty()) {
                return
            }

            // Each titled header is preceded by LockedItem(5, false). The text colour is resolved
            // from the colour name sent in the payload.
            result.add(LockedItem(5, false))
            val textItem = PaddedTextItem(payload.title?.title ?: "")
            textItem.textColor = ResourceUtils.getColorByName(payload.title?.color)

            result.add(textItem)
        }
    }

    /**
     * This handler and the ones below follow one pattern: log a tap event, then open the deeplink
     * only when it is non-null.
     */
    override fun onItemClick(data: CardPayload) {
        JumboPayload.builder()
            .setUrl("trending_action_card_tapped")
            .setUserId("button_tap")
            .setBody("trending_search_page")
            .setTag("button")
            .send()

        data.deeplink?.let {
            interaction.openDeeplink(it)
        }
    }

    override fun onSeeAllClicked(data: SubheaderPayload) {
        JumboPayload.builder()
            .setUrl("trends_feed_rail_see_all")
            .setUserId("button_tap")
            .setBody("trending_search_page")
            .setTag(data.deeplink)
            .send()

        data.deeplink?.let {
            interaction.openDeeplink(it)
        }
    }

    override fun onItemClick(data: DisplayTagModel) {
        JumboPayload.builder()
            .setUrl("recently_searched_search_suggestion_tap")
            .setUserId("button_tap")
            .setBody("trending_search_page")
            .setTag("button")
            .send()

        data.deeplink?.let {
            interaction.openDeeplink(it)
        }
    }

    /**
     * data may be null. In that case tag and device id are sent as null and no deeplink is opened.
     */
    override fun onSeeAllClicked(data: SuggestionTextItem?) {
        JumboPayload.builder()
            .setUrl("trends_feed_rail_see_all")
            .setUserId("button_tap")
            .setBody("trending_search_page")
            .setTag(data?.deeplink)
            .setDeviceId(data?.position?.toString())
            .send()

        data?.deeplink?.let {
            interaction.openDeeplink(it)
        }
    }

    override fun onSingleResultClicked(data: BoostedRestaurantPayload) {
        // resId becomes an empty string when the restaurant or its id is missing, so the session
        // id is never null here.
        val resId: String? = data.restaurant?.id?.toString() ?: ""

        JumboPayload.builder()
            .setUrl("trends_feed_single_res")
            .setUserId("button_tap")
            .setBody("trending_search_page")
            .setSessionId(resId)
            .setTimestamp("restaurant")
            .setTag("deeplink")
            .setDeviceId(data.position.toString())
            .send()

        // The boosted-ad click is reported after the analytics event and before navigation,
        // whether or not a deeplink exists.
        ZTracker.trackBoostedAd(data.restaurant?.adsMetaDeta, "click")

        if (data.restaurant?.deeplink != null) {
            interaction.openDeeplink(data.restaurant?.deeplink ?: "")
        }
    }

    override fun onSingleResultSeeAllClicked(data: BoostedRestaurantPayload) {
        val resId: String? = data.restaurant?.id?.toString() ?: ""

        JumboPayload.builder()
            .setUrl("trends_feed_single_res_see_all")
            .setUserId("button_tap")
            .setBody("trending_search_page")
            .setSessionId(resId)
            .setTimestamp("restaurant")
            .setTag(data.restaurant?.deeplink)
            .setDeviceId(data.position.toString())
            .send()

        // The see-all action opens fallbackDeeplink, not deeplink, and does nothing when it is
        // null.
        if (data.restaurant?.fallbackDeeplink != null) {
            interaction.openDeeplink(data.restaurant?.fallbackDeeplink ?: "")
        }
    }

    /**
     * Values from the tapped rail card are passed straight into the event, the ad click tracking
     * and navigation, without checks other than the deeplink null test.
     */
    override fun onCardSelected(resId: String?, position: String?, deeplink: String?, adsMetaData: ArrayList<KeyValue>?) {
        JumboPayload.builder()
            .setUrl("trends_feed_rail_res")
            .setUserId("button_tap")
            .setBody("trending_search_page")
            .setSessionId(resId)
            .setTimestamp("restaurant")
            .setTag("deeplink")
            .setDeviceId(position)
            .send()

        ZTracker.trackBoostedAd(adsMetaData, "click")

        if (deeplink != null) {
            interaction.openDeeplink(deeplink)
        }
    }

    override fun onLinkClick(link: String?) {
        if (link != null) {
            interaction.openLink(link)
        }
    }

    /**
     * Only restarts the load. The outcome reaches the screen through trendingObserver, like the
     * first load did.
     */
    override fun onRetryClicked(data: NitroOverlayData?) {
        repository.loadTrendingData()
    }

    /**
     * Refreshes the recent-search tags from SuggestionCache. If the list already holds an item of
     * type 1032 that is a DisplayTagsPayload, its tags are replaced and only that position is
     * updated in the adapter. If no such item exists, a new payload is handed to the repository
     * instead. When filtering leaves no tags, nothing changes, and a null adapter or item list
     * makes this a no-op.
     */
    fun updateRecentSearches() {
        (adapter as TrendingViewHolderFactory?)?.let { adapter ->
            val list = adapter.items ?: return
            // indexOfFirst returns -1 when no item has type 1032, which sends control to the
            // repository branch.
            val position = list.indexOfFirst { it.type == 1032 }

            if (position > -1) {
                (list[position] as? DisplayTagsPayload)?.let {
                    val tags = ArrayList(SuggestionCache.load(5) ?: emptyList()).filterValidTags()
                    if (!tags.isNullOrEmpty()) {
                        it.tags = tags
                        adapter.updateData(position, it)
                    }
                }
            } else {
                // The same cache load and filter as above; this time the result goes to the
                // repository rather than being patched into an adapter position.
                val tags = ArrayList(SuggestionCache.load(5) ?: emptyList()).filterValidTags()
                if (!tags.isNullOrEmpty()) {
                    repository.updateDisplayTags(DisplayTagsPayload(tags))
                }
            }
        }
    }

}
