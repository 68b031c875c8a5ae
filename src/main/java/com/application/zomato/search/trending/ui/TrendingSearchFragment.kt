/*
 * Hosts a search screen that builds a TrendingSearchPage presenter on view inflation, binds it
 * into the layout and starts a SearchAdsSuggestionsFetcher whose cards back the suggestion list.
 * submitSearch adds a SuggestionsFragment tagged "SearchTypeAheadFragment" into
 * type_ahead_container and pins the app bar. setSearchOverlay removes that fragment, hides the
 * container and restores the app bar's scroll flags. isSearchActive and onBackPress both depend on
 * that tag and on the search bar's selected state. Child fragments reach this fragment's listener
 * roles through get(cls), and onDestroyView drops the fetcher and all child fragments.
 */
package com.application.zomato.search.trending.ui

import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.view.View
import android.widget.FrameLayout

import com.application.zomato.R
import com.application.zomato.databinding.TrendingSearchBinding
import com.application.zomato.search.nitrosearchsuggestions.fragment.SearchSuggestionToggleListener
import com.application.zomato.search.nitrosearchsuggestions.fragment.SuggestionListProvider
import com.application.zomato.search.nitrosearchsuggestions.fragment.SuggestionsFragment
import com.application.zomato.search.nitrosearchsuggestions.fragment.TextSelectionListener
import com.application.zomato.search.nitrosearchsuggestions.model.SuggestionCallback
import com.application.zomato.search.nitrosearchsuggestions.model.data.models.SearchBarCard
import com.application.zomato.search.nitrosearchsuggestions.model.viewmodel.SearchAdsSuggestionsFetcher
import com.application.zomato.search.trending.model.TrendingSearchRepositoryImpl
import com.application.zomato.search.trending.ui2.TrendingSearchPage
import com.application.zomato.search.v2.CallbackRegistry
import com.application.zomato.tabbed.FragmentUtils
import com.application.zomato.tabbed.base.AbstractLocationTabFragment
import com.application.zomato.tabbed.model.TriggerInfo
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.views.SearchEditTextLayout
import com.library.zomato.ordering.webview.WebViewActivity
import com.zomato.commons.logging.jumbo.JumboManager
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.baseClasses.BackPressConsumer
import com.zomato.zdatakit.utils.AppUtils

class TrendingSearchFragment : AbstractLocationTabFragment(), SearchSuggestionToggleListener,
    TextSelectionListener, SuggestionListProvider, SuggestionCallback, TrendingSearchPage.TrendingInteraction, BackPressConsumer {

    private var presenter: TrendingSearchPage? = null
    private var suggestionsModel: SearchAdsSuggestionsFetcher? = null
    private var binding: TrendingSearchBinding? = null
    private var trackingData: TriggerInfo? = null

    companion object {

        /**
         * Tracking data travels in the arguments Bundle under "tracking_data", so it is still
         * there when the fragment is recreated, and onCreate reads it back into trackingData.
         */
        fun newInstance(data: TriggerInfo?): TrendingSearchFragment {
            val fragment = TrendingSearchFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("tracking_data", data)
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackingData = arguments?.getParcelable("tracking_data")
    }

    /**
     * Returns an empty list before onViewInflated creates the fetcher and after onDestroyView
     * clears it.
     */
    override fun getSuggestionItems(): ArrayList<SearchBarCard> {
        return suggestionsModel?.searchBarCards ?: ArrayList()
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_trending_search
    }

    /**
     * Uses view!!, so this must only be called while the fragment's view exists.
     */
    override fun onStateChanged(enable: Boolean) {
        view!!.findViewById<SearchEditTextLayout>(R.id.search_edit_text).also {
            it!!.setLoaderVisible(enable)
        }
    }

    override fun onBackPress(): Boolean {
        // Back is consumed only when search is active and the presenter reports that closing
        // handled it; a null presenter yields false, so the default back handling runs.
        return if (isSearchActive()) presenter?.onCloseButtonClicked() ?: false else false
    }

    override fun setSearchActive(select: Boolean) {
        val searchButton = view!!.findViewById<SearchEditTextLayout>(R.id.search_edit_text)
        searchButton!!.isSelected = select
    }

    override fun onTextSelected(identifier: String) {
        when (identifier) {
            "SearchTypeAheadFragment" -> {
                // The 500 ms delay runs before the overlay is closed, and the check guards against
                // the fragment having been detached or the activity finishing in the meantime.
                // Nothing is posted if the binding is null.
                binding?.root?.postDelayed({
                    if (isAdded && activity != null && activity?.isFinishing != true) {
                        setSearchActive(false)
                        setSearchOverlay(false)
                    }
                }, 500)
            }
        }
    }

    override fun onLocationClick() {
        super.onLocationClick()
        logTap("location_bar_tapped")
    }

    override fun onTabActionCompleted() {
        super.onTabActionCompleted()
        logTap("bookmark_tapped")
    }

    /**
     * Nothing is logged when newInstance received null tracking data.
     */
    private fun logTap(action: String) {
        trackingData?.run {
            JumboManager.trackScreenEvent(
                action,
                triggerPage,
                triggerIdentifier,
                "", "button_tap"
            )
        }
    }

    override fun submitSearch() {
        // Returns early so a second submit does not add a duplicate suggestions fragment under the
        // same tag.
        if (childFragmentManager.findFragmentByTag("SearchTypeAheadFragment")?.isAdded == true) {
            return
        }

        view?.findViewById<FrameLayout>(R.id.type_ahead_container)?.visibility = View.VISIBLE

        presenter?.also { p ->
            p.setHintText(ResourceUtils.getString(R.string.tabbed_restaurant_search_hint))

            // The fragment is added only when a presenter exists, yet the container is shown and
            // the app bar pinned either way.
            com.zomato.ui.android.util.FragmentUtils.addFragment(
                SuggestionsFragment.newInstance(),
                R.id.type_ahead_container,
                childFragmentManager,
                "SearchTypeAheadFragment"
            )
        }
        setAppBarScrollable(true)
    }

    /**
     * The visible flag only decides whether a close event is tracked, and the overlay is removed
     * in both cases. commitAllowingStateLoss lets the removal go through even after the fragment's
     * state has been saved.
     */
    override fun setSearchOverlay(visible: Boolean) {
        view!!.findViewById<SearchEditTextLayout>(R.id.search_edit_text).also {
            it!!.setEditTextSelected(false)
        }

        val searchFragment =
            childFragmentManager.findFragmentByTag("SearchTypeAheadFragment")

        if (visible) {
            (searchFragment as? SuggestionsFragment)?.trackCloseEvent()
        }

        searchFragment?.also {
            childFragmentManager.beginTransaction()
                .remove(it)
                .commitAllowingStateLoss()
        }

        view?.findViewById<FrameLayout>(R.id.type_ahead_container)?.visibility = View.GONE
        setAppBarScrollable(false)
    }

    /**
     * When true, this expands the app bar and clears the location container's scroll flags so the
     * bar stays in place while suggestions show. When false, it restores enter-always plus scroll
     * so the bar scrolls away with content. The layout params are assigned back so the change
     * takes effect.
     */
    private fun setAppBarScrollable(enableScroll: Boolean) {
        if (enableScroll) {
            view!!.findViewById<AppBarLayout>(R.id.app_bar_layout)!!.setExpanded(true)
            val appBarParams = view!!.findViewById<FrameLayout>(R.id.location_container)!!.layoutParams as? AppBarLayout.LayoutParams
            appBarParams?.scrollFlags = 0
            view!!.findViewById<FrameLayout>(R.id.location_container)!!.layoutParams = appBarParams
        } else {
            view!!.findViewById<FrameLayout>(R.id.location_container)!!.also {
                val appBarParams = it.layoutParams as? AppBarLayout.LayoutParams
                appBarParams?.scrollFlags =
                    AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                it.layoutParams = appBarParams
            }
        }
    }

    /**
     * Search counts as active if the edit text is selected or the suggestions fragment is
     * attached; either one alone is enough.
     */
    override fun isSearchActive(): Boolean {
        val searchFragment =
            childFragmentManager.findFragmentByTag("SearchTypeAheadFragment")

        return view!!.findViewById<SearchEditTextLayout>(R.id.search_edit_text)!!.isEditTextSelected() ||
            searchFragment?.isAdded == true
    }

    override fun openDeeplink(deeplink: String) {
        context?.also {
            AppUtils.openUrl(it, deeplink)
        }
    }

    override fun openLink(url: String) {
        context?.also {
            startActivity(WebViewActivity.newIntent(it, url))
        }
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        super.onViewInflated(view, savedInstanceState)
        // The binding receives the presenter as its view model before the ads fetch starts.
        binding = getViewBinding<TrendingSearchBinding>()
        presenter = TrendingSearchPage(
            TrendingSearchRepositoryImpl(),
            this,
            this
        )
        binding?.setViewModel(presenter)

        // On success, only a currently added suggestions fragment is refreshed. Otherwise the
        // fetched cards stay in searchBarCards and are read later through getSuggestionItems.
        // Failures are ignored.
        suggestionsModel = SearchAdsSuggestionsFetcher(object : SearchAdsSuggestionsFetcher.FetchListener {
            override fun onSuccess() {
                val searchFragment =
                    childFragmentManager.findFragmentByTag("SearchTypeAheadFragment") as? SuggestionsFragment
                searchFragment?.takeIf { it.isAdded }?.apply {
                    refreshSuggestions()
                }
            }

            override fun onFailure() {
            }
        })
        suggestionsModel?.fetchSearchAds()
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(cls: Class<T>): T? {
        return when {
            cls.isAssignableFrom(CallbackRegistry::class.java) -> {
                presenter?.getSearchHelper() as? T
            }
            cls.isAssignableFrom(SearchSuggestionToggleListener::class.java) -> {
                this as? T
            }
            cls.isAssignableFrom(TextSelectionListener::class.java) -> {
                this as? T
            }
            cls.isAssignableFrom(SuggestionListProvider::class.java) -> {
                this as? T
            }
            cls.isAssignableFrom(SuggestionCallback::class.java) -> {
                this as? T
            }
            else -> super.get(cls)
        }
    }

    override fun getLocationSnippetContainer(): FrameLayout? {
        return view?.findViewById(R.id.location_container)
    }

    override fun getSourceForLocation(): LocationSearchSource? {
        return super.getSourceForLocation()
    }

    /**
     * The fetcher's callback is cleared and the reference dropped, and child fragments are
     * removed, so a recreated view starts without the suggestions overlay.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        suggestionsModel?.clearCallback()
        suggestionsModel = null
        FragmentUtils.removeAllFragments(childFragmentManager)
    }

    /**
     * Once the suggestion flow completes, the presenter refreshes its recent searches.
     */
    override fun onComplete() {
        presenter?.updateRecentSearches()
    }
}
