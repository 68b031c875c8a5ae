/*
 * Drives a paged "for you" feed screen by watching a data fetcher's live streams and turning them
 * into adapter updates, whole-screen loading, content or error states, and analytics events.
 * Observers are attached for the presenter's whole life in init and detached in onDestroy. Load
 * states decide whether progress or errors show full-screen (empty list) or as a network-state
 * item inside the list (items already shown). Clicks in the adapter are forwarded to the
 * interaction as deeplinks, and onRetry invalidates the fetcher so fresh data flows back through
 * the same observers.
 */
package com.application.zomato.tabbed.goout.foryou

import android.arch.lifecycle.Observer
import android.arch.paging.PagedList
import com.application.zomato.R
import com.application.zomato.model.AdTile
import com.application.zomato.nitro.home.card.BankOfferModel
import com.application.zomato.tabbed.model.TriggerInfo
import com.application.zomato.tabbed.paging.viewmodel.OverlayViewModel
import com.library.zomato.ordering.nitro.home.api.data.Brand
import com.zomato.commons.logging.jumbo.JumboManager
import com.zomato.commons.network.LoadState
import com.zomato.commons.network3.NetworkUtils
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.viewmodel.list.BaseItemAdapter
import com.zomato.ui.android.text.viewmodels.TextViewModel

class ForYouPresenter(
  val interaction: ForYouInteraction,
  private val recommendations: TriggerInfo?
) : OverlayViewModel() {

    /**
     * Last category received from the title stream; it becomes the page title only when a later
     * LOADED state arrives.
     */
    private var selectedCategory: String? = null
    private val dataFetcher = ForYouDataFetcher()
    val adapter = ForYouAdapter(createAdapterCallback())

    /**
     * Keeps the "page loaded" event to one send per presenter, even when retries or later pages
     * report LOADED again.
     */
    private var pageLoadLogged = false

    interface ForYouInteraction : TextViewModel.LinkListener {
        fun openDeeplink(deeplink: String?)
        fun setPageTitle(title: String?)
    }

    private val itemsObserver: Observer<PagedList<BaseItemAdapter.ContentItem>> = object :
        Observer<PagedList<BaseItemAdapter.ContentItem>> {
        // A null list is treated as a failed load and shows the full-screen error instead of
        // clearing the adapter.
        override fun onChanged(pagedList: PagedList<BaseItemAdapter.ContentItem>?) {
            pagedList?.let {
                adapter.submitList(it)
            } ?: reloadFeed()
        }
    }

    private val titleObserver: Observer<String> = object : Observer<String> {
        override fun onChanged(data: String?) {
            selectedCategory = data
        }
    }

    private val stateObserver: Observer<LoadState?> = object : Observer<LoadState?> {
        // Any state other than LOADING or LOADED, null included, goes down the error path.
        override fun onChanged(loadState: LoadState?) {
            when (loadState) {
                LoadState.LOADING -> {
                    showLoadingState()
                }
                LoadState.LOADED -> {
                    showLoadedContent()
                }
                else -> {
                    showError()
                }
            }
        }
    }

    private val disclaimerObserver: Observer<Void> = object : Observer<Void> {
        // Each emission on retryEvent shows the branding footer with the disclaimer, its URL and
        // the advertising-policy text.
        override fun onChanged(t: Void?) {
            adapter.showBrandingFooter(
              ResourceUtils.getString(R.string.app_home_disclaimer),
              ResourceUtils.getString(R.string.app_home_disclaimer_url),
              ResourceUtils.getString(R.string.app_advertising_policy)
            )
        }
    }

    // Registered after the observers above have been created
    init {
        // observeForever is not bound to a lifecycle, so each of these must be matched by
        // removeObserver in onDestroy or the fetcher keeps this presenter reachable.
        dataFetcher.titleLiveData.observeForever(titleObserver)
        dataFetcher.itemsLiveData.observeForever(itemsObserver)
        dataFetcher.loadingState.observeForever(stateObserver)
        dataFetcher.retryEvent.observeForever(disclaimerObserver)
    }

    private fun createAdapterCallback(): ForYouAdapter.ForYouAdapterListener {
        return object : ForYouAdapter.ForYouAdapterListener {
            /**
             * Each click handler forwards a deeplink only when the clicked model and its link are
             * both non-null; otherwise the click does nothing.
             */
            override fun onBankOfferClicked(bankOfferModel: BankOfferModel?) {
                bankOfferModel?.deeplink?.let(interaction::openDeeplink)
            }

            override fun onLinkClick(link: String?) {
                interaction.onLinkClick(link)
            }

            override fun onBrandClicked(brand: Brand?) {
                brand?.deeplinkUrl?.let(interaction::openDeeplink)
            }

            override fun onClick(adTile: AdTile?) {
                adTile?.deeplink?.let(interaction::openDeeplink)
            }

            fun onCardClicked(deeplink: String?, type: String?) {
                deeplink?.let(interaction::openDeeplink)
            }
        }
    }

    private fun showLoadingState() {
        // An empty adapter means nothing is on screen, so the whole page shows progress; otherwise
        // the indicator goes inside the list and loaded items stay visible.
        if (adapter.itemCount == 0) {
            showLoading()
        } else {
            adapter.setNetworkState(LoadState.LOADING)
        }
    }

    private fun showLoadedContent() {
        showContent()
        adapter.setNetworkState(LoadState.LOADED)
        interaction.setPageTitle(selectedCategory)
        logPageLoaded()
    }

    private fun showError() {
        // With no items the failure is logged and shown full-screen; with items, the list shows
        // FAILED when connected and INTERNET_NOT_AVBL when not.
        if (adapter.itemCount == 0) {
            logPageLoadFailed()
            showError(NetworkUtils.isNetworkConnectedGlobal())
        } else {
            adapter.setNetworkState(
                if (NetworkUtils.isNetworkConnectedGlobal())
                    LoadState.FAILED
                else
                    LoadState.INTERNET_NOT_AVBL
            )
        }
    }

    private fun reloadFeed() {
        showError(NetworkUtils.isNetworkConnectedGlobal())
    }

    private fun logPageLoaded() {
        // Nothing is logged when no trigger info was passed in.
        recommendations?.let {
            if (!pageLoadLogged) {
                JumboManager.trackScreenEvent(
                    "recommendations_page_loaded",
                    it.triggerPage,
                    it.triggerIdentifier,
                    it.triggerValue.toString(),
                    "passive"
                )
                pageLoadLogged = true
            }
        }
    }

    private fun logPageLoadFailed() {
        // Unlike the loaded event this has no once-only flag, so every failure while the list is
        // empty sends it again.
        recommendations?.let {
            JumboManager.trackScreenEvent(
                "recommendations_page_load_failed",
                it.triggerPage,
                it.triggerIdentifier,
                it.triggerValue.toString(),
                "passive"
            )
        }
    }

    override fun onDestroy() {
        dataFetcher.titleLiveData.removeObserver(titleObserver)
        dataFetcher.itemsLiveData.removeObserver(itemsObserver)
        dataFetcher.loadingState.removeObserver(stateObserver)
        dataFetcher.retryEvent.removeObserver(disclaimerObserver)
        super.onDestroy()
    }

    override fun onRetry() {
        // Only invalidates; the new load state and items arrive later through the observers
        // registered in init.
        dataFetcher.invalidate()
    }
}
