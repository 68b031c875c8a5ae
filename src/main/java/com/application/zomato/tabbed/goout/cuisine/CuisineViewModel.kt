/*
 * Drives a paged cuisine list: a CuisinesFetcher supplies pages and load states through LiveData,
 * and this view model turns them into adapter updates and overlay states. Observers are attached
 * with observeForever in init and removed in onDestroy, so onDestroy must run or the fetcher's
 * LiveData keeps holding them and this view model. Loading and failure fill the whole screen while
 * the adapter is empty, and appear as the adapter's network state once it has rows. Item and link
 * clicks from the adapter are forwarded to the Interaction, and load success and failure are
 * tracked only when a TriggerInfo was given.
 */
package com.application.zomato.tabbed.goout.cuisine

import android.arch.lifecycle.Observer
import android.arch.paging.PagedList
import com.application.zomato.nitro.home.card.DeeplinkItem
import com.application.zomato.tabbed.model.TriggerInfo
import com.application.zomato.tabbed.paging.viewmodel.OverlayViewModel
import com.zomato.commons.logging.jumbo.JumboManager
import com.zomato.commons.network.LoadState
import com.zomato.commons.network3.NetworkUtils
import com.zomato.ui.android.mvvm.viewmodel.list.BaseItemAdapter
import com.zomato.ui.android.text.viewmodels.TextViewModel

class CuisineViewModel(val interaction: Interaction,
                       private val trackingData: TriggerInfo?) :
        OverlayViewModel() {

    /**
     * Set after the first successful load is tracked, so cuisines_page_loaded is sent at most once
     * per view model, while load failures are tracked every time.
     */
    private var pageLogged = false

    interface Interaction : TextViewModel.LinkListener {
        fun onLinkClicked(link: String)
        fun onViewAllClicked()
    }

    val adapter: CuisineAdapter
    private val fetcher = CuisinesFetcher()

    /**
     * A null page list is handled as a failure and shown as the error overlay rather than
     * submitted to the adapter.
     */
    private val listObserver = object : Observer<PagedList<BaseItemAdapter.ContentItem>> {
        override fun onChanged(pagedList: PagedList<BaseItemAdapter.ContentItem>?) {
            when (pagedList) {
                null -> showError()
                else -> adapter.submitList(pagedList)
            }
        }
    }

    /**
     * Any state other than LOADING or LOADED, including null, is handled as a failure.
     */
    private val statusObserver = object : Observer<LoadState> {
        override fun onChanged(status: LoadState?) {
            when (status) {
                LoadState.LOADING -> handleLoading()
                LoadState.LOADED -> handleLoaded()
                else -> handleFailed()
            }
        }
    }

    /**
     * Each retryEvent emission shows the adapter's branding footer without animation; the emitted
     * value is ignored.
     */
    private val scrollObserver = object : Observer<Void> {
        override fun onChanged(t: Void?) {
            adapter.showBrandingFooter(animate = false)
        }

    }

    /**
     * The adapter is created before the observers are registered, because observeForever can
     * deliver a value that is already set straight away, and every observer uses the adapter.
     */
    init {
        adapter = CuisineAdapter(createAdapterInteraction())
        fetcher.itemsLiveData.observeForever(listObserver)
        fetcher.loadState.observeForever(statusObserver)
        fetcher.retryEvent.observeForever(scrollObserver)
    }

    private fun createAdapterInteraction(): CuisineAdapter.Interaction {
        return object : CuisineAdapter.Interaction {
            override fun onViewAllClicked() {
                fetcher.invalidate()
            }

            override fun onItemClicked(item: DeeplinkItem?) {
                // Clicks on items that have no deeplink are dropped.
                item?.deeplink?.let {
                    interaction.onLinkClicked(it)
                }
            }

            override fun onLinkClick(text: String?) {
                interaction.onLinkClick(text)
            }


        }
    }

    private fun handleLoading() {
        // With no rows yet, the whole screen shows loading; otherwise only the adapter's network
        // state changes and the loaded rows stay visible.
        when (adapter.itemCount) {
            0 -> showLoading()
            else -> adapter.setNetworkState(LoadState.LOADING)
        }
    }

    private fun handleLoaded() {
        showContent()
        adapter.setNetworkState(LoadState.LOADED)
        interaction.onViewAllClicked()
        logPageLoaded()
    }

    private fun handleFailed() {
        // An empty list gets the full error overlay, told whether the device is online, plus a
        // failure event. A list with rows keeps them and shows FAILED when online or
        // INTERNET_NOT_AVBL when offline.
        when (adapter.itemCount) {
            0 -> {
                showError(NetworkUtils.isNetworkConnectedGlobal())
                logPageLoadFailed()
            }
            else -> {
                val status = if (NetworkUtils.isNetworkConnectedGlobal()) {
                    LoadState.FAILED
                } else {
                    LoadState.INTERNET_NOT_AVBL
                }
                adapter.setNetworkState(status)
            }
        }
    }

    private fun showError() {
        showError(NetworkUtils.isNetworkConnectedGlobal())
    }

    private fun logPageLoaded() {
        // Nothing is tracked when no TriggerInfo was given.
        trackingData?.let {
            if (!pageLogged) {
                JumboManager.trackScreenEvent("cuisines_page_loaded",
                        it.triggerPage,
                        it.triggerIdentifier,
                        "${it.triggerValue}",
                        "passive")
                pageLogged = true
            }
        }
    }

    private fun logPageLoadFailed() {
        trackingData?.let {
            JumboManager.trackScreenEvent("cuisines_page_load_failed",
                    it.triggerPage,
                    it.triggerIdentifier,
                    "${it.triggerValue}",
                    "passive")
        }
    }


    /**
     * Removes the three observers added in init before the base teardown, since observeForever
     * observers stay attached until removed.
     */
    override fun onDestroy() {
        fetcher.itemsLiveData.removeObserver(listObserver)
        fetcher.loadState.removeObserver(statusObserver)
        fetcher.retryEvent.removeObserver(scrollObserver)
        super.onDestroy()
    }

    /**
     * Overlay retries and "view all" clicks both end in fetcher.invalidate().
     */
    override fun onRetry() {
        fetcher.invalidate()
    }
}
