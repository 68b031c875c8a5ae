/*
 * Shows one collection's places in a recycler, driven by callbacks from `CollectionDetailsRepo`.
 * `onCreate` builds the views and creates the repo from the intent extras, then asks for page 0.
 * The repo reports back through `setLoading`, `showState`, `setHasMore`, `clearItems` and
 * `setEmptyState`. The `shown` field is compared with `repo.loadedCount` to tell whether a new
 * page arrived and whether the loader or empty view may cover the screen. Filters picked in
 * `FilterListDialogFragment` return through `onFiltersApplied` to the repo.
 */
package com.application.zomato.collections.nitro

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.collections.nitro.card.ActionListener
import com.application.zomato.collections.nitro.card.CardViewHolder
import com.application.zomato.collections.nitro.places.PlacesData
import com.application.zomato.collections.nitro.places.PlacesViewHolder
import com.application.zomato.model.RestaurantData
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.library.zomato.ordering.nitro.home.filter.base.FilterResultListener
import com.library.zomato.ordering.nitro.tabbed.filter.FilterListDialogFragment
import com.library.zomato.ordering.nitro.tabbed.filter.data.FilterData
import com.zomato.ui.android.EmptyStates.NoContentView
import com.zomato.ui.android.baseClasses.ZToolBarActivity
import com.zomato.ui.android.mvvm.view.ItemAdapter
import com.zomato.ui.android.mvvm.view.ItemViewHolder
import com.zomato.zdatakit.utils.AppUtils

/**
 * A collection's page, opened with the collection's id (and city, count, title, description and
 * image when known) or its share hash or deep link query: the title and description, the number of
 * places with the filter button, then the places, a page at a time ([CollectionDetailsRepo] loads
 * them). A place opens its restaurant page, a brand card its outlets; filters reload the list.
 */
class NitroCollectionDetails : ZToolBarActivity(), CollectionDetailsRepo.CollectionListener, FilterResultListener {

    /**
     * Assigned in `onCreate` before the first page is asked for; the scroll listener registered
     * above it reads the repo only once the list scrolls.
     */
    private lateinit var repo: CollectionDetailsRepo
    private lateinit var list: RecyclerView
    private lateinit var progress: View
    private lateinit var noContent: NoContentView
    private val adapter = DetailsAdapter()
    /**
     * How many places the adapter holds, as of the last `repo.loadedCount` taken. 0 means the list
     * is empty, which allows the loader and the empty view.
     */
    private var shown = 0
    /**
     * Set by the repo through `setHasMore`; gates further pages in the scroll listener.
     */
    private var hasMore = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collection_details)
        list = findViewById<RecyclerView>(R.id.collection_details_recyclerview)!!
        progress = findViewById<View>(R.id.progress_view)!!
        noContent = findViewById<NoContentView>(R.id.no_content_view)!!
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as LinearLayoutManager
                // All four checks must hold. Row 0 is the places header, so with 20 places
                // `itemCount` is 21, and loading starts once position 19 is visible.
                if (hasMore && !repo.isLoading && manager.findLastVisibleItemPosition() >= adapter.itemCount - 2
                        && repo.loadedCount < repo.resCount) {
                    repo.loadPage(repo.loadedCount, false)
                }
            }
        })
        // Refreshing from the empty view starts over from the first page.
        noContent.setOnRefreshListener(View.OnClickListener { reload() })
        repo = CollectionDetailsRepo(intent.extras ?: Bundle(), this)
        // The toolbar gets whatever title the repo holds now; `showHeader` updates it once data
        // has loaded.
        setUpNewActionBarFromXml(findViewById<Toolbar>(R.id.toolbar), repo.title, true, 0)
        repo.loadPage(0, true)
    }

    /**
     * Clearing first resets `shown`, so the reload shows the loader and replaces the list instead
     * of appending.
     */
    private fun reload() {
        clearItems()
        repo.loadPage(0, true)
    }

    private fun showHeader() {
        // the bar set up in onCreate takes the loaded title (set up again, it would show twice)
        getCurrentToolBar()?.setTitleString(repo.title)
        findViewById<TextView>(R.id.collection_description)!!.text = repo.analyticsData.description
    }

    /**
     * After this, the next page counts as the first: the header row is rebuilt and the loader and
     * empty view are allowed again.
     */
    override fun clearItems() {
        shown = 0
        adapter.setData(emptyList())
    }

    /** 1: the list couldn't be loaded; 2: nothing matches. */
    override fun showState(state: Int) {
        progress.visibility = View.GONE
        // With places already shown, as when a later page fails, the list stays and no empty view
        // covers it.
        if (shown > 0) return
        noContent.visibility = View.VISIBLE
        // State 2 maps to the no-content view; any other state maps to the error view.
        noContent.setNoContentViewType(if (state == 2) NO_CONTENT else SOMETHING_WENT_WRONG)
        if (state == 2 && repo.hasFilterApplied()) {
            // The filter button stays, so the filters can be changed back.
            adapter.setData(listOf(PlacesData(0, true)))
        }
    }

    override fun showError(message: String?) {
        message?.let { noContent.setMessage(it) }
    }

    override fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    /**
     * The full-screen loader appears only while the list is empty; later pages load behind the
     * list.
     */
    override fun setLoading(loading: Boolean) {
        if (loading) {
            if (shown == 0) {
                progress.visibility = View.VISIBLE
                noContent.visibility = View.GONE
            }
            return
        }
        progress.visibility = View.GONE
        // A new page has arrived when the repo's count of loaded places has grown.
        if (repo.loadedCount > shown) {
            // `repo.items` is taken as the page just loaded: the first page follows the header,
            // and later pages are appended.
            val page = repo.items.orEmpty()
            if (shown == 0) {
                noContent.visibility = View.GONE
                showHeader()
                // The header row carries the total place count and the filter flag, and sits at
                // position 0.
                adapter.setData(listOf<CollectionItem>(PlacesData(repo.resCount, repo.hasFilterApplied())) + page)
            } else {
                adapter.addDataList(page)
            }
            // Remembers the count taken, so a later `setLoading(false)` with no growth adds
            // nothing.
            shown = repo.loadedCount
        }
    }

    override fun setEmptyState(isFilterApplied: Boolean) {
        // Picks the message by whether a filter is applied: "no places match" with filters, "no
        // results" without.
        noContent.setMessage(getString(if (isFilterApplied) R.string.no_places_match_filters else R.string.app_sorry_no_search_results))
    }

    private fun openFilters() {
        // Without filter data from the repo, the filter button does nothing.
        val filters = repo.filterData ?: return
        FilterListDialogFragment.newInstance(filters, "collection").show(supportFragmentManager, "filters")
    }

    override fun onFiltersApplied(filtersData: FilterData) {
        repo.applyFilter(filtersData)
    }

    /**
     * The restaurant page receives its extras as a bundle under "Init", with the id and the
     * restaurant object itself.
     */
    private fun openRestaurant(restaurant: RestaurantData) {
        val bundle = Bundle()
        bundle.putString("Source", "activity")
        bundle.putInt("res_id", restaurant.id)
        bundle.putSerializable("Restaurant", restaurant)
        bundle.putString("trigger_identifier", "collection_page")
        bundle.putString("event_type", "button_tap")
        startActivity(Intent(this, TabbedRestaurantActivity::class.java).putExtra("Init", bundle))
    }

    /**
     * View types: `CollectionRestaurantItem.TYPE` (6) maps to a restaurant row, `CARD` (7) to a
     * brand card, and any other value to the places header with the filter button.
     */
    private inner class DetailsAdapter : ItemAdapter<CollectionItem>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
            CollectionRestaurantItem.TYPE -> CollectionRestaurantItem.ViewHolder.create(parent) { openRestaurant(it) }
            CARD -> CardViewHolder.create(parent, object : ActionListener {
                override fun onActionClick(url: String) = AppUtils.openUrl(this@NitroCollectionDetails, url)
            })
            else -> PlacesViewHolder.create(parent, View.OnClickListener { openFilters() })
        }

        /**
         * Restaurant holders are bound here; every other holder goes to `ItemAdapter`'s own
         * binding.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is CollectionRestaurantItem.ViewHolder) {
                holder.bind(getItem(position) as CollectionRestaurantItem)
            } else {
                super.onBindViewHolder(holder, position)
            }
        }
    }

    /**
     * `CARD` is a view type; the other two are the types passed to `setNoContentViewType`.
     */
    companion object {
        const val CARD = 7
        private const val SOMETHING_WENT_WRONG = 1
        private const val NO_CONTENT = 2
    }
}
