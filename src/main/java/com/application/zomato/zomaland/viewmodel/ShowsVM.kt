/*
 * Maps the loading state of a ZomalandFeedView into two outputs: a list of show sections and a
 * matching progress or empty-state overlay. Both LiveData outputs come from
 * repository.loadingState. Only LOADED triggers buildItems, which reads sections, otherZonesTitle
 * and otherZones from the repository at that moment. The constructor calls refresh() once, and the
 * overlay's retry handler calls it again.
 */
package com.application.zomato.zomaland.viewmodel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import com.application.zomato.zomaland.ZomalandResources.ColorIds
import com.application.zomato.zomaland.ChatConfig.Dimen
import com.application.zomato.zomaland.cart.ZomalandFeedView
import com.application.zomato.zomaland.items.OtherFoodZoneItem
import com.application.zomato.zomaland.items.ShowItem
import com.application.zomato.zomaland.items.TextData
import com.zomato.commons.network.LoadState
import com.zomato.commons.network3.NetworkUtils
import com.zomato.commons.resources.ResourceProvider
import com.zomato.commons.resources.StringUtils
import com.zomato.ui.android.EmptyStates.EmptyStateData
import com.zomato.ui.android.l.item.HorizontalListItem
import com.zomato.ui.android.l.item.SpaceItem
import com.zomato.ui.android.l.item.SpacingItem
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.zdatakit.interfaces.ClickHandler

class ShowsVM(
    private val repository: ZomalandFeedView,
    private val resourceManager: ResourceProvider
) : ViewModel() {

    /**
     * The same list instance is returned on every emission and is changed in place by buildItems
     * or clear().
     */
    private val items = mutableListOf<ListItem>()

    val overlayData: LiveData<NitroOverlayData>
    val itemsData: LiveData<List<ListItem>>

    init {
        // Runs only while itemsData is observed. LOADING and the error states empty the list, and
        // states not listed keep whatever it held.
        itemsData = Transformations.map(repository.loadingState) {
            when (it) {
                LoadState.LOADED -> buildItems()
                LoadState.LOADING -> items.clear()
                LoadState.FAILED -> items.clear()
                LoadState.INTERNET_NOT_AVBL -> items.clear()
                LoadState.NO_CONTENT -> items.clear()
                else -> {}
            }
            items
        }
        // A fresh overlay object is emitted for each state. FAILED shows index 1 if the device
        // reports a connection and 0 otherwise, the same as INTERNET_NOT_AVBL. NO_CONTENT shows 2.
        overlayData = Transformations.map(repository.loadingState) {
            val data = NitroOverlayData()
            data.setSizeType(1)
            val emptyState = EmptyStateData()
            when (it) {
                LoadState.LOADING -> {
                    data.setProgressBarType(1)
                    data.setVisibilityState(2)
                }
                LoadState.LOADED -> {
                    data.setVisibilityState(0)
                }
                LoadState.FAILED -> {
                    data.setVisibilityState(1)
                    emptyState.index =
                        if (NetworkUtils.isNetworkConnectedGlobal()) 1 else 0
                }
                LoadState.INTERNET_NOT_AVBL -> {
                    data.setVisibilityState(1)
                    emptyState.index = 0
                }
                LoadState.NO_CONTENT -> {
                    data.setVisibilityState(1)
                    emptyState.index = 2
                }
                else -> {}
            }
            data.setNoContentViewData(emptyState)
            data.setRefreshListener(ClickHandler { repository.refresh() })
            data
        }
        repository.refresh()
    }

    /**
     * padding and space are single instances added many times, so the list can hold the same
     * object at several positions. Each section yields padding, title, spacing, one ShowItem per
     * entry, and space. Two sections with 3 and 1 shows give 7 + 5 = 12 rows before the
     * other-zones part and the two closing paddings.
     */
    private fun buildItems() {
        items.clear()
        val half = resourceManager.getDimensionPixelSize(Dimen.nitro_side_padding)
        val padding = SpaceItem(
            half,
            ColorIds.sushi_color_home_grid
        )
        val quater = resourceManager.getDimensionPixelSize(Dimen.nitro_vertical_padding_4)
        val space =
            SpaceItem(quater, ColorIds.color_white)
        // A null sections list skips straight to the other-zones rows. A section whose data is
        // null still adds its padding, title, spacing and trailing space.
        repository.sections?.forEach {
            items.add(padding)
            val title = TextData(
                StringUtils.nullToEmpty(it.title),
                2
            )
            title.setSidePadding(0)
            title.setBackgroundColorRes(ColorIds.color_white)
            items.add(title)
            // Only end is set on this SpacingItem, so the other sides keep their defaults.
            val spacing = SpacingItem().apply {
                end = 7
            }
            items.add(spacing)
            it.data?.forEach {
                items.add(
                    ShowItem(
                        StringUtils.nullToEmpty(it.title),
                        StringUtils.nullToEmpty(it.time),
                        StringUtils.nullToEmpty(it.subtitle),
                        StringUtils.nullToEmpty(it.imageUrl)
                    )
                )
            }
            items.add(space)
        }

        repository.otherZonesTitle?.let {
            val text = TextData(it, 2)
            text.setBackgroundColorRes(ColorIds.sushi_color_home_grid)
            items.add(text)
        }
        // An otherZones list that is non-null but empty still adds an empty HorizontalListItem.
        repository.otherZones?.let { horizontalItems ->
            val otherFoods = mutableListOf<ListItem>()
            horizontalItems.forEach {
                otherFoods.add(
                    OtherFoodZoneItem(
                        StringUtils.nullToEmpty(it.title),
                        StringUtils.nullToEmpty(it.subtitle),
                        StringUtils.nullToEmpty(it.imageUrl),
                        StringUtils.nullToEmpty(it.description),
                        StringUtils.nullToEmpty(it.tag)
                    )
                )
            }
            items.add(HorizontalListItem(otherFoods))
        }
        items.add(padding)
        items.add(padding)
    }

    class Factory(
        private val repository: ZomalandFeedView,
        private val resourceManager: ResourceProvider
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Returns a ShowsVM whatever modelClass is requested, relying on the unchecked cast.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ShowsVM(repository, resourceManager) as T
        }
    }
}
