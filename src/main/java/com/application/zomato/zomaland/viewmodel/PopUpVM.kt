/*
 * Turns the loading state of a RestaurantListView into two LiveData streams for a pop-up screen: a
 * list of rows and an overlay that shows progress or an empty state. Both are mapped from the same
 * repository.loadingState, so one state change drives them together. Only LOADED fills the rows,
 * and it reads the repository's fields at that moment. refresh() is called once at construction,
 * and the overlay's retry handler calls it again.
 */
package com.application.zomato.zomaland.viewmodel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import com.application.zomato.zomaland.ZomalandResources.ColorIds
import com.application.zomato.zomaland.ChatConfig.Dimen
import com.application.zomato.zomaland.cart.RestaurantListView
import com.application.zomato.zomaland.items.ImageTileItem
import com.application.zomato.zomaland.items.OtherFoodZoneItem
import com.application.zomato.zomaland.items.PaddedItem
import com.application.zomato.zomaland.items.PopUpRestaurantData
import com.application.zomato.zomaland.items.TextData
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.OrderHomeRestaurantVHType
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageViewData
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.commons.network.LoadState
import com.zomato.commons.network3.NetworkUtils
import com.zomato.commons.resources.ResourceProvider
import com.zomato.commons.resources.StringUtils
import com.zomato.ui.android.EmptyStates.EmptyStateData
import com.zomato.ui.android.l.item.HorizontalListItem
import com.zomato.ui.android.l.item.SpaceItem
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.zdatakit.interfaces.ClickHandler

class PopUpVM(
    private val repository: RestaurantListView,
    private val resourceManager: ResourceProvider
) : ViewModel() {

    /**
     * One backing list is reused for every emission, and itemsData hands out this same instance
     * each time. Observers therefore see it cleared or rebuilt in place on the next state.
     */
    private val items = mutableListOf<ListItem>()

    val overlayData: LiveData<NitroOverlayData>
    val itemsData: LiveData<List<ListItem>>

    init {
        // Transformations.map runs this only while itemsData has an active observer, so rows are
        // built when observed rather than on every repository change. LOADING and the three error
        // states empty the list so earlier rows are dropped. Any state outside the five listed
        // leaves the list as it was.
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
        // A new NitroOverlayData and EmptyStateData are built for each state, and the empty state
        // is attached even when LOADED. FAILED picks index 1 when the device reports a connection
        // and 0 otherwise, which is the index INTERNET_NOT_AVBL always uses. NO_CONTENT uses 2.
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
        // Starts the first load after both mappings exist. Each mapping receives the latest state
        // from LiveData once it gains an observer, so a state set before observation is not lost.
        repository.refresh()
    }

    /**
     * Rebuilds from scratch in this order: header, banner image, one row per restaurant, an
     * optional other-zones title, an optional horizontal strip, then two equal spacers. With three
     * restaurants and both optional parts present that is 1+1+3+1+1+2 = 9 rows. With no other-zone
     * data it is 7.
     */
    private fun buildItems() {
        items.clear()
        val topImage = StringUtils.nullToEmpty(repository.topImage)
        val title = StringUtils.nullToEmpty(repository.title)
        val subTitle = StringUtils.nullToEmpty(repository.subTitle)
        val subTitle2 = StringUtils.nullToEmpty(repository.subTitle2)
        items.add(PaddedItem(topImage, title, subTitle, subTitle2))
        val hugeimage = repository.infoBanner
        val imageData = ImageViewData(hugeimage)
        items.add(ImageTileItem(imageData))
        val restaurants = mutableListOf<ListItem>()
        // Only the first restaurant gets true for the flag passed to getRestaurantHomeVHData,
        // through index == 0.
        repository.restaurants.forEachIndexed { index, restaurant ->
            val data = ZUtil.getRestaurantHomeVHData(restaurant, index == 0, OrderHomeRestaurantVHType.V1_1)
            restaurants.add(PopUpRestaurantData(data))
        }
        items.addAll(restaurants)
        repository.otherZonesTitle?.let {
            val text = TextData(it, 2)
            text.setBackgroundColorRes(ColorIds.sushi_color_home_grid)
            items.add(text)
        }
        // An otherZones list that is non-null but empty still adds a HorizontalListItem, which
        // then holds no entries.
        repository.otherZones?.let {horizontalItems ->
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
        items.add(SpaceItem(resourceManager.getDimensionPixelSize(Dimen.nitro_side_padding)))
        items.add(SpaceItem(resourceManager.getDimensionPixelSize(Dimen.nitro_side_padding)))
    }

    class Factory(
        private val repository: RestaurantListView,
        private val resourceManager: ResourceProvider
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is ignored and a PopUpVM is always returned. The unchecked cast lets this
         * compile for any T.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PopUpVM(repository, resourceManager) as T
        }
    }
}
