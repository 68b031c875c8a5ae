/*
 * Drives a two-column grid of search interstitial items from the repository's results. It starts a
 * fetch on construction, then maps loading to a full-screen loader, error to a no-content view,
 * and success to a freshly built item list. When the response has entity data, the list starts
 * with a full-width restaurant row and a separator. Each section then adds a full-width header
 * followed by ad cards that take one column each. The span lookup and the item decoration both key
 * off that card layout: cards sit two per row with spacing, while full-width rows get no offsets.
 */
package com.application.zomato.search.interstitial.util

import android.arch.lifecycle.LifecycleOwner
import android.content.Context
import android.graphics.Rect
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.application.zomato.R
import com.application.zomato.listing.data.TableFinderItem
import com.application.zomato.model.RestaurantData
import com.application.zomato.red.gold.TriggerFlag
import com.application.zomato.search.TitleSetter
import com.application.zomato.search.interstitial.data.SearchInterstitialRepository
import com.application.zomato.search.interstitial.data.models.SearchInterstitialResponse
import com.application.zomato.search.interstitial.ui.SearchInterstitialAdapter
import com.application.zomato.search.nitrosearchsuggestions.model.data.models.TextColorModel
import com.application.zomato.search.nitrosearchsuggestions.viewmodel.BoostedAdViewModel
import com.application.zomato.search.nitrosearchsuggestions.viewmodel.SuggestionTextItem
import com.zomato.commons.network.Resource
import com.zomato.commons.network3.NetworkUtils
import com.zomato.commons.resources.ResourceUtils
import com.zomato.restaurantkit.newRestaurant.items.LockedItem
import com.zomato.ui.android.RecyclerView.SpacingItemDecoration
import com.zomato.ui.android.mvvm.view.ItemAdapter
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.simpleRvActivity.AbstractRecyclerViewModel
import com.zomato.ui.android.util.ViewUtils

class SearchInterstitialActivity(
    lifecyle: LifecycleOwner,
    private val listener: SearchInterstitialListener?,
    private val repository: SearchInterstitialRepository
) : AbstractRecyclerViewModel<SearchInterstitialAdapter>() {

    interface SearchInterstitialListener :
        TitleSetter,
        SearchInterstitialAdapter.Listener {

        /**
         * Called with the response's entity data just before its restaurant row is added, and only
         * when that data is non-null.
         */
        fun onEntityLoaded(entityData: RestaurantData?)
    }

    init {
        repository.provideData()

        // Every repository state change is handled here. Retries and new fetches pass through
        // loading again.
        repository.results.observeWithDefault(lifecyle) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // A success with null data hides the overlay but leaves the adapter's current
                    // items in place.
                    resource.data?.let { hideOverlay(it) }
                    hideFullScreenOverlay()
                }
                // This covers network failures and also responses that the repository rejected for
                // a null body or a non-success status.
                Resource.Status.ERROR -> showFullScreenNcv(if (NetworkUtils.isNetworkConnectedGlobal()) 1 else 0)
                Resource.Status.LOADING -> showFullScreenLoader()
            }
        }
    }

    override fun createAdapter(): SearchInterstitialAdapter = newAdapter()

    override fun onRetryClicked(overlayData: NitroOverlayData?) {
        super.onRetryClicked(overlayData)
        // Re-running the fetch cancels any call still pending before it requests again.
        repository.provideData()
    }

    override fun createLayoutManager(context: Context?): RecyclerView.LayoutManager {
        // Cards return span 1 from the lookup and fill half a row. Every other type returns 2 and
        // fills the row.
        return GridLayoutManager(context, 2).apply {
            spanSizeLookup = createSpanSizeLookup()
        }
    }

    protected open fun newAdapter(): SearchInterstitialAdapter {
        return SearchInterstitialAdapter(listener)
    }

    override fun setupRecyclerView(view: RecyclerView?) {
        super.setupRecyclerView(view)
        view?.apply {
            // The guard keeps repeated setup from stacking duplicate decorations and doubling the
            // spacing.
            if (itemDecorationCount == 0) {
                addItemDecoration(createItemDecoration())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        repository.onDestroy()
    }

    private fun hideOverlay(response: SearchInterstitialResponse) {
        // A missing page title clears the title to an empty string.
        listener?.setTitle(response.pageTitle ?: "")
        val items = buildItems(response)
        (adapter as SearchInterstitialAdapter).setData(items)
    }

    /**
     * The order of items here is the display order, and the span lookup relies on each item's
     * type.
     */
    private fun buildItems(response: SearchInterstitialResponse): List<ListItem> {
        val items = mutableListOf<ListItem>()

        response.entity?.entityData?.let {
            // Show entity
            listener?.onEntityLoaded(it)
            items.add(object : TableFinderItem(it, 0, listener, false, null, false, false) {
                override fun getType(): Int {
                    return SearchInterstitialAdapter.TYPE_RESTAURANT
                }
            })
            items.add(object : LockedItem(5, false) {
                override fun getType(): Int {
                    return SearchInterstitialAdapter.TYPE_API_SEPARATOR
                }
            })
        }

        // A null list yields only the entity rows, or an empty list when the entity is also
        // missing.
        response.list?.forEach { section ->
            // Section heading
            items.add(object : SuggestionTextItem() {
                override fun getType(): Int {
                    return SearchInterstitialAdapter.TYPE_AD_HEADER
                }
            }.apply {
                // A section with a null entities list still gets its header.
                title = TextColorModel(section.title, "black")
            })

            section.entities?.forEach {
                // Section items
                items.add(object : BoostedAdViewModel(
                    it.headingText,
                    it.descriptionText,
                    it.locationText,
                    null,
                    it.imagePath,
                    it.deeplink,
                    it.rating,
                    it.trackingData,
                    TriggerFlag()
                ) {
                    override fun getType(): Int {
                        return SearchInterstitialAdapter.TYPE_SUGGESTION_RAIL
                    }
                }.apply {
                    // Worked example: with a screen width of 1080 and a padding of 32, each card
                    // is 1080 / 2 − 48 = 492. Two cards plus three paddings then fill 984 + 96 =
                    // 1080.
                    val padding = ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding)
                    // Two columns share the screen width and three side paddings
                    val size = (ViewUtils.getScreenWidth() / 2 - 1.5f * padding).toInt()
                    position = size
                    clickedText = "1.2:1"
                })
            }
        }

        return items
    }

    /*===============
    * [SpanSizeLookup]
    ================*/
    private fun createSpanSizeLookup(): GridLayoutManager.SpanSizeLookup {
        return object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Spans are decided by view type from the adapter at that position, so they follow
                // whatever data was last set.
                return when ((adapter as SearchInterstitialAdapter).getItemViewType(position)) {
                    SearchInterstitialAdapter.TYPE_SUGGESTION_RAIL -> 1
                    else -> 2
                }
            }
        }
    }

    /*===============
    * [ItemDecoration]
    ================*/
    private fun createItemDecoration(): RecyclerView.ItemDecoration {
        return object : SpacingItemDecoration() {

            override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val layoutManager = parent?.layoutManager as? GridLayoutManager
                layoutManager?.apply {
                    val layoutParams = view?.layoutParams as? GridLayoutManager.LayoutParams
                    layoutParams?.apply {
                        // Only one-span cards get the base spacing. Full-width rows, and views
                        // without grid layout params, keep the rect unchanged.
                        if (spanSize == 1) {
                            super.getItemOffsets(rect, view, parent, state)
                        }
                    }
                }
            }
        }
    }
}
