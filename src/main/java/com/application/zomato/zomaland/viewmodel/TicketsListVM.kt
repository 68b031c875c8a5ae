/*
 * Turns the repository's tickets and load state into list items and a page-state object for the
 * tickets screen. Both LiveData properties map repository streams, and they are declared before
 * init, so they exist before repository.load() starts. itemsData keeps one mutable list and
 * rebuilds it from repository.tickets.value. pageState maps each load state to a title, a button
 * text and visibility flags.
 */
package com.application.zomato.zomaland.viewmodel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import com.application.zomato.zomaland.ZomalandResources
import com.application.zomato.zomaland.cart.TicketsPageState
import com.application.zomato.zomaland.cart.ZomalandItemsView
import com.zomato.commons.network.LoadState
import com.zomato.commons.resources.ListUtils
import com.zomato.commons.resources.ResourceProvider
import com.zomato.commons.resources.StringUtils
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.l.item.ReservationItem

class TicketsListVM(private val repository: ZomalandItemsView,
                    private val resourceManager: ResourceProvider
) : ViewModel() {

    /**
     * The same list instance is returned on every emission, so its contents change in place.
     */
    private val rvItems = mutableListOf<ListItem>()

    /**
     * Transformations.map runs this block only while itemsData has an active observer. A null or
     * empty emission clears the list.
     */
    val itemsData: LiveData<List<ListItem>> = Transformations.map(repository.tickets) {
        tickets ->
        if (!tickets.isNullOrEmpty()) {
            buildItems()
        } else {
            rvItems.clear()
        }
        rvItems
    }

    val pageState: LiveData<TicketsPageState> = Transformations.map(repository.loadState) {
        loadState ->
        var title = resourceManager.getString(ZomalandResources.StringIds.zomaland_dont_miss_out)
        var buttonText = resourceManager.getString(ZomalandResources.StringIds.zomaland_explore)
        var progressBarVisibility = false
        var buttonVisibility = true
        var iconFontTextVisibility = false
        var shadowVisibility = false
        var showSkeleton = false

        when {
            // A null load state is shown the same way as loading.
            loadState == LoadState.LOADING || loadState == null -> {
                iconFontTextVisibility = true;
                progressBarVisibility = true;
                buttonVisibility = false
                title = resourceManager.getString(ZomalandResources.StringIds.zomaland_fetching_data)
                buttonText = ""
            }

            loadState == LoadState.FAILED -> {
                title = resourceManager.getString(ZomalandResources.StringIds.something_went_wrong_generic)
                buttonText = resourceManager.getString(ZomalandResources.StringIds.retry)
                buttonVisibility = true
                shadowVisibility = true
                iconFontTextVisibility = true
                progressBarVisibility = false
            }

            // Reads the tickets directly instead of from the mapped stream. LOADED with at least
            // one ticket matches no branch and keeps the defaults: the explore button visible and
            // every other flag false.
            loadState == LoadState.LOADED
                    && ListUtils.isNullOrEmpty(repository.tickets.value) -> {
                title = resourceManager.getString(ZomalandResources.StringIds.zomaland_dont_miss_out)
                buttonText = resourceManager.getString(ZomalandResources.StringIds.zomaland_explore)
                showSkeleton = true;
                buttonVisibility = true
                progressBarVisibility = false
                iconFontTextVisibility = true
            }
        }

        // showSkeleton is passed as isOpenUrl, so it is true only in the loaded-but-empty case.
        TicketsPageState(
            iconFontTextVisibility,
            progressBarVisibility,
            buttonVisibility,
            title,
            buttonText,
            shadowVisibility,
            isOpenUrl = showSkeleton
        )
    }

    /**
     * Property initializers run first, in the order they are declared, so both mappings are set up
     * before loading starts.
     */
    init {
        repository.load()
    }

    private fun buildItems() {
        rvItems.clear()
        // The non-null assertion relies on the itemsData mapping calling this only after a
        // non-empty check.
        for (ticket in repository.tickets.value!!) {
            val title = ticket.title ?: ""
            val subtitle = ticket.subtitle ?: ""
            // Missing title, subtitle, date and guest become empty strings. Every item gets the
            // same tap-to-see-QR-code label.
            val reservationItem = ReservationItem(ticket.id,
                title, subtitle, StringUtils.nullToEmpty(ticket.date),
                StringUtils.nullToEmpty(ticket.guest),
                resourceManager.getString(ZomalandResources.StringIds.zomaland_tap_to_see_qr_code))
            rvItems.add(reservationItem)
        }
    }

    class Factory(
        private val repository: ZomalandItemsView,
        private val resourceManager: ResourceProvider
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is ignored, and a TicketsListVM is returned through an unchecked cast.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return TicketsListVM(repository, resourceManager) as T
        }
    }
}
