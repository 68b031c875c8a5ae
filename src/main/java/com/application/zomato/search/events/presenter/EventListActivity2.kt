/*
 * Drives an event list screen by watching the repository and turning each loaded EventsSection
 * into list rows for EventListAdapter. Rows go in a fixed order: a category strip, then the date
 * filter row, then the payload items. The Resource status picks between full-screen and in-list
 * loaders or error views, depending on whether payload items are already present. A scroll
 * listener calls checkMoreData near the end of the list, which loads the next page while more
 * pages exist and otherwise appends one disclaimer footer. Date filtering, location changes and
 * retry taps all go back through the repository, and their results come back through the same
 * observer.
 */
package com.application.zomato.search.events.presenter

import android.arch.lifecycle.Observer
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.analytics.JumboEventTracker
import com.application.zomato.newRestaurant.items.LabelledItem
import com.application.zomato.search.TitleSetter
import com.application.zomato.search.events.model.AdsItem
import com.application.zomato.search.events.model.CollectionItem
import com.application.zomato.search.events.model.CtlListItem
import com.application.zomato.search.events.model.DateItem
import com.application.zomato.search.events.model.DateSelection
import com.application.zomato.search.events.model.EventsSection
import com.application.zomato.search.events.repository.EventRepository
import com.library.zomato.ordering.location.ZomatoLocationChangeCallback
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.commons.logging.DebugLogger
import com.zomato.commons.logging.jumbo.JumboEvent
import com.zomato.commons.network.Resource
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.RecyclerView.SpacingItemDecoration
import com.zomato.ui.android.mvvm.view.ItemAdapter
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.simpleRvActivity.AbstractRecyclerViewModel
import com.zomato.ui.android.text.items.TextItem
import java.util.Date

class EventListActivity2(
    private val view: EventListCallbacks?,
    private val repository: EventRepository?
) :   AbstractRecyclerViewModel<EventListAdapter>(),
    EventListAdapter.EventListHost, ZomatoLocationChangeCallback {

    /**
     * Guards setupRecyclerView so the decorations and the scroll listener are attached only once,
     * even if the method runs again.
     */
    private var decorationsAdded = false

    /**
     * Handed to the view in init, and a null resource is ignored. SUCCESS clears both overlays,
     * calls retry on the view callbacks and then renders. LOADING and ERROR use the in-list
     * variant only when the resource already carries payload items, so existing rows stay visible
     * during paging.
     */
    private val observer = object : Observer<Resource<EventsSection?>?> {
        override fun onChanged(resource: Resource<EventsSection?>?) {
            resource ?: return
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    DebugLogger.info("footer_test", "success")
                    hideFullScreenOverlay()
                    hideRvOverlay()
                    getEventListAdapter()?.retry()
                    renderResponse(resource.data)
                }

                Resource.Status.LOADING -> {
                    DebugLogger.info("footer_test", "loading")
                    // Example: reloading with 10 items already in data gives showRvLoader, while a
                    // first load with null data or an empty payload gives showFullScreenLoader.
                    if (resource.data != null && resource.data?.payloadItems?.isNotEmpty() == true) {
                        showRvLoader()
                    } else {
                        showFullScreenLoader()
                    }
                }

                Resource.Status.ERROR -> {
                    DebugLogger.info("footer_test", "error")
                    if (resource.data != null && resource.data?.payloadItems?.isNotEmpty() == true) {
                        showRvNcv(1)
                    } else {
                        showFullScreenNcv(1)
                    }
                }
            }
        }
    }

    val priceViewModel = EventPriceViewModel(this)

    /**
     * The observer is attached only when a repository exists, so with a null repository no data
     * ever reaches this class.
     */
    init {
        repository?.let {
            view?.observeRepository(it, observer)
        }
    }

    /**
     * Returns the view callbacks, not the adapter, and callers here use it for retry, addItem,
     * setTitle and setPriceData.
     */
    fun getEventListAdapter(): EventListCallbacks? {
        return view
    }

    override fun createAdapter(): EventListAdapter {
        return createEventListAdapter()
    }

    protected fun createEventListAdapter(): EventListAdapter {
        return EventListAdapter(this)
    }

    /**
     * Data Repository
     */

    fun refresh() {
        repository?.refresh()
    }

    override fun setupRecyclerView(rv: RecyclerView?) {
        super.setupRecyclerView(rv)

        if (rv != null && !decorationsAdded) {
            val list = createItemDecorations()
            for (decoration in list) {
                rv.addItemDecoration(decoration)
            }
            decorationsAdded = true
            rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                // Set after a check is posted and cleared on the next callback, so while the list
                // sits near its end at most every other scroll callback posts checkMoreData.
                private var footerQueued = false

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return

                    val totalItemCount = layoutManager.itemCount
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    // Triggers when the last visible position is within 4 of the item count.
                    // Example: with 20 items and the last visible position at 16, 20 <= 20 holds.
                    // The call is posted so adapter changes happen after this scroll callback
                    // returns.
                    if (!footerQueued && totalItemCount <= lastVisibleItemPosition + 4 ) {
                        recyclerView.post { checkMoreData() }
                        footerQueued = true
                    } else {
                        footerQueued = false
                    }
                }
            })
        }
    }

    /**
     * Builds the rows in order: CtlListItem when ctls is non-empty, a DateItem for the
     * repository's current selection, then the payload items. A null section yields an empty list.
     * priceViewModel gets its own DateItem for the same selection, so the price text follows each
     * render.
     */
    private fun buildItems(section: EventsSection?): ArrayList<ListItem> {
        val items = ArrayList<ListItem>()
        DebugLogger.info("footer_test", "curate list size = ${section?.payloadItems?.size ?: 0}")
        section ?: return items

//      Add categories
        if (section.ctls?.isNotEmpty() == true) {
            // The 127 passed here matches the view type EventListAdapter turns into the snapping
            // nested list holder.
            items.add(CtlListItem(section.ctls ?: mutableListOf(), 127))
        }

//      Add filter response
        repository?.let {
            val date = DateItem(it.dateSelection)
            items.add(date)
            priceViewModel.setEvent(DateItem(it.dateSelection))
        }
//      Add item response
        section.payloadItems?.let { items.addAll(it) }

        return items
    }

    override fun onEventClick(eventData: AdsItem) {
        getEventListAdapter()?.addItem(eventData)
    }

    /**
     * updateList either replaces the list or appends to it. A payload list that is empty, but not
     * null, also shows showRvNcv(2) over the rendered rows. The title is set only when ctlTitle is
     * present.
     */
    private fun renderResponse(section: EventsSection?) {
        val items = buildItems(section)

        (adapter as EventListAdapter).updateList(items)

        if (section?.payloadItems?.isEmpty() == true) {
            showRvNcv(2)
        }

        section?.ctlTitle?.let { getEventListAdapter()?.setTitle(it) }
    }

    private fun createItemDecorations(): ArrayList<RecyclerView.ItemDecoration> {
        val list = ArrayList<RecyclerView.ItemDecoration>()
        list.add(SpacingItemDecoration())
        // 1025 is the view type EventListAdapter uses for the date row, and since
        // getItemDecoration returns non-null, a decoration is added whenever view exists.
        view?.getItemDecoration(1025)?.let { list.add(it) }
        return list
    }

    /**
     * Events Filtering Logic
     */

    override fun onPriceClick() {
        // event rv price text click
        repository?.dateSelection?.let { getEventListAdapter()?.setPriceData(it) }
    }

    /**
     * A non-empty secondary text opens as a deep link. Tracking runs on every selection, and for
     * an item that is not a CollectionItem it sends null ad metadata and empty-string variables.
     */
    override fun onSelected(data: LabelledItem) {

        // Open the secondary text as a deep link
        data.getSecondaryText().takeIf { it.isNotEmpty() }?.let {
            view?.openDeeplink(it)
        }

        // event collection tapped
        JumboEventTracker.trackJadClick(
            (data as? CollectionItem)?.adsMetaData
        )

        JumboEvent.builder().setEventName("collection_tap")
            .setVariable1((data as? CollectionItem)?.ctlId?.toString() ?: "").setVariable2((data as? CollectionItem)?.name ?: "").send()
    }

    /**
     * A null start date selects from the current Date() and ignores endDate. priceViewModel
     * updates at once, before the refreshed data arrives, and again in buildItems when it does.
     */
    fun filterByDate(startDate: Date?, endDate: Date?) {
        val dateSelection = if (startDate == null) DateSelection(Date())
        else DateSelection(startDate, endDate)

        repository?.setDateSelection(dateSelection)?.refresh()

        priceViewModel.setEvent(DateItem(dateSelection))
    }

    /**
     * Disclaimer footer view at bottom of recycler view
     */
    private fun checkMoreData() {

        // A page request or footer is only considered once the last load succeeded, so scrolling
        // during a load or after an error does nothing.
        if (repository?.status != Resource.Status.SUCCESS) {
            // Only continue once the current load has succeeded.
            return
        }

        DebugLogger.info("footer_test", "more data available = ${repository?.hasMorePages()}")

        if (repository?.hasMorePages() == true) {
            repository.loadNextPage()
        } else {
            // The footer is added only when current data has payload items, so an empty result
            // shows only the empty-state view.
            if (!repository?.currentData?.payloadItems.isNullOrEmpty()) {
                addFooterView()
            }
        }
    }

    // add disclaimer footer view at bottom of recycler view
    private fun addFooterView() {
        DebugLogger.info("footer_test", "add footer view")
        // 999 is the footer view type, and this check keeps repeated scrolls to the end from
        // appending a second footer.
        if (getLastItem()?.type == 999) {
            return
        }
        DebugLogger.info("footer_test", "item found")

        (adapter as EventListAdapter).addData(
            TextItem(
                ResourceUtils.getString(R.string.app_home_disclaimer),
                ResourceUtils.getString(R.string.app_home_disclaimer_url),
                ResourceUtils.getString(R.string.app_advertising_policy)
            )
        )
    }

    /**
     * Reads the item at itemCount - 1 from the adapter's items, and returns null for an empty
     * list.
     */
    private fun getLastItem(): ListItem? {
        return if ((adapter as EventListAdapter).items.isEmpty()) {
            null
        } else {
            (adapter as EventListAdapter).items[(adapter as EventListAdapter).itemCount - 1]
        }
    }

    /**
     * visibilityState 1 reloads from scratch, and any other state retries the next page. With null
     * data only the superclass handler runs.
     */
    override fun onRetryClicked(data: NitroOverlayData?) {
        super.onRetryClicked(data)
        when {
            data != null -> when (data.visibilityState) {
                1 -> repository?.refresh()
                else -> repository?.loadNextPage()
            }
        }
    }

    /**
     * Link Click & Location Change
     */

    override fun onLinkClick(url: String?) {
        url?.let { view?.openLink(it) }
    }

    override fun onZomatoLocationChanged(zomatoLocation: ZomatoLocation) {
        repository?.refresh()
    }

    /**
     * Interface
     */

    interface EventListCallbacks : TitleSetter {
        fun observeRepository(
            repository: EventRepository?,
            observer: Observer<Resource<EventsSection?>?>
        )

        fun getItemDecoration(type: Int): RecyclerView.ItemDecoration

        fun addItem(eventData: AdsItem)

        fun openLink(url: String)

        fun openDeeplink(deeplink: String)

        fun setPriceData(dateSelection: DateSelection)

        fun retry()
    }

    companion object {
    }
}
