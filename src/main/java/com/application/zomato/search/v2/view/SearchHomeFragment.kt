/*
 * Runs a search tab made of a map child fragment, a bottom sheet holding search suggestions and a
 * type-ahead suggestions fragment that is added on demand under the tag "SearchTypeAheadFragment".
 * onCreate builds the SearchViewModel presenter with this fragment as its host and starts an ad
 * suggestions fetch. When that fetch succeeds, it refreshes the type-ahead if one is showing.
 * onViewInflated then binds the presenter and attaches the children, so onCreate must have run
 * first. The presenter drives the screen back through the host methods such as setSheetState and
 * setSearchVisible. Children find the presenter or this fragment through get(clazz).
 */
package com.application.zomato.search.v2.view

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.databinding.SearchLayoutBinding
import com.application.zomato.search.nitrosearchsuggestions.fragment.SearchSuggestionToggleListener
import com.application.zomato.search.nitrosearchsuggestions.fragment.SearchSuggestionsFragment
import com.application.zomato.search.nitrosearchsuggestions.fragment.SuggestionListProvider
import com.application.zomato.search.nitrosearchsuggestions.fragment.SuggestionsFragment
import com.application.zomato.search.nitrosearchsuggestions.fragment.TextSelectionListener
import com.application.zomato.search.nitrosearchsuggestions.model.SuggestionPageTypes
import com.application.zomato.search.nitrosearchsuggestions.model.data.models.SearchBarCard
import com.application.zomato.search.nitrosearchsuggestions.model.viewmodel.SearchAdsSuggestionsFetcher
import com.application.zomato.search.v2.CallbackRegistry
import com.application.zomato.search.v2.view.behavior.AnchoredBottomSheetBehaviour
import com.application.zomato.search.v2.view.behavior.BottomSheetListener
import com.application.zomato.search.v2.view.behavior.HidingViewWithBottomSheetBehaviour
import com.application.zomato.search.v2.view.map.BottomSheetCallback
import com.application.zomato.search.v2.view.map.SearchInteraction
import com.application.zomato.search.v2.view.map.SearchViewModel
import com.application.zomato.search.v2.view.map.SearchViewModel.SearchViewModelHost
import com.application.zomato.tabbed.base.AbstractLocationTabFragment
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBarHost
import com.zomato.ui.android.util.FragmentUtils
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.views.SearchEditTextLayout
import com.zomato.commons.logging.DebugLogger
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.baseClasses.BackPressConsumer
import com.zomato.ui.android.baseClasses.BackPressPropagator

class SearchHomeFragment : AbstractLocationTabFragment(), SearchSuggestionToggleListener, TextSelectionListener, SuggestionListProvider, SearchViewModelHost, BackPressPropagator {

    /**
     * Set in onViewInflated and null before it, so every use goes through a safe call.
     */
    private var binding: SearchLayoutBinding? = null
    /**
     * Created once per fragment instance in onCreate and shared by the binding, the sheet
     * callback, the top container behaviour and get.
     */
    private var presenter: SearchViewModel? = null
    /**
     * Holds the fetched ad cards for getSuggestionItems and is null after onDestroy.
     */
    private var suggestionsModel: SearchAdsSuggestionsFetcher? = null

    private fun createPresenter(): SearchViewModel {
        return SearchViewModel(this)
    }


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = createPresenter()
        // On success, only a type-ahead that is currently added gets refreshed. onFailure does
        // nothing, so the suggestion list simply stays as it was.
        suggestionsModel = SearchAdsSuggestionsFetcher(object : SearchAdsSuggestionsFetcher.FetchListener{
            override fun onSuccess() {
                val surFragment = childFragmentManager.findFragmentByTag("SearchTypeAheadFragment")
                if (surFragment is SuggestionsFragment && surFragment.isAdded) {
                    (surFragment as SuggestionsFragment).refreshSuggestions()
                }
            }

            override fun onFailure() {
            }

        })
        // Runs once per onCreate, so a recreated fragment fetches again.
        suggestionsModel?.fetchSearchAds()
    }

    /**
     * Returns a new empty list while the fetcher is null, so callers never receive null.
     */
    override fun getSuggestionItems(): ArrayList<SearchBarCard> {
        return suggestionsModel?.searchBarCards ?: ArrayList()
    }

    override fun getLayoutResourceId(): Int = R.layout.fragment_search_home


    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        super.onViewInflated(view, savedInstanceState)
        // The presenter assigned in onCreate is already available here for setInteraction.
        binding = getViewBinding<SearchLayoutBinding>()
        binding?.setInteraction(presenter)
        // Runs after binding is set, because setupChildFragments reads the sheet container from
        // binding.
        setupChildFragments()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the children along with the view. setupChildFragments reuses a tagged child only
        // if the manager still holds it.
        com.application.zomato.tabbed.FragmentUtils.removeAllFragments(childFragmentManager)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the fetch listener so a late response cannot reach this fragment's child manager.
        // After this, getSuggestionItems returns an empty list.
        suggestionsModel?.clearCallback()
        suggestionsModel = null
    }

    override fun setSearchVisible(visible: Boolean) {
        // Uses view!!, so this throws if it is called while the fragment has no view.
        val searchEditText =  view!!.findViewById<SearchEditTextLayout>(R.id.et_container)!!
        searchEditText.setEditTextSelected(false)
        val searchFragment = childFragmentManager.findFragmentByTag("SearchTypeAheadFragment")
        // The close event is tracked only when search becomes visible. Both branches remove the
        // type-ahead and hide its container.
        if (visible) {
            (searchFragment as? SuggestionsFragment)?.trackCloseEvent()
        }
        // commitAllowingStateLoss lets the removal go through even after the state has been saved.
        searchFragment?.let { childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss() }
        binding?.typeAheadContainer?.visibility = View.GONE
    }

    override fun getLocationSnippetContainer(): FrameLayout? {
        return view?.findViewById<FrameLayout>(R.id.layout_container)
    }

    override fun submitSearch() {
        val fragment = childFragmentManager.findFragmentByTag("SearchTypeAheadFragment")
        // Guards against adding a second type-ahead, so repeated submits while one is shown do
        // nothing.
        if (fragment == null || !fragment.isAdded) {
            binding?.typeAheadContainer?.visibility = View.VISIBLE
            presenter?.let {
                it.setHintText(ResourceUtils.getString(R.string.tabbed_restaurant_search_hint))
                // The hint is set before the fragment is added under the same tag that the rest of
                // this class looks up.
                FragmentUtils.addFragment(SuggestionsFragment.newInstance(), R.id.type_ahead_container, childFragmentManager, "SearchTypeAheadFragment")
            }
        }
    }

    private fun setupChildFragments() {
        // Reuses an existing "SearchMapFragment" when there is one, otherwise creates a new one.
        childFragmentManager.beginTransaction()
            .replace(R.id.map_container, childFragmentManager.findFragmentByTag("SearchMapFragment") ?: SearchMapFragment(), "SearchMapFragment")
            .commitAllowingStateLoss()
        var searchSuggestionFragment = childFragmentManager.findFragmentByTag(SearchSuggestionsFragment.TAG)


        // A new suggestions fragment with the home page arguments is built only when none is
        // registered under its TAG.
        if (searchSuggestionFragment == null) {
            searchSuggestionFragment =
                SearchSuggestionsFragment.newInstance("home_page","",   SuggestionPageTypes.SuggestionPage.HOME, true)
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.search_suggestion_container, searchSuggestionFragment, SearchSuggestionsFragment.TAG)
            .commitAllowingStateLoss()

        val bottomSheetView = binding?.root?.findViewById<View>(R.id.search_suggestion_container)
        // The sheet behaviour belongs to the suggestion container view. Its state changes reach
        // the presenter through BottomSheetStateListener.
        val bottomSheetBehavior = AnchoredBottomSheetBehaviour.from(bottomSheetView)

        bottomSheetBehavior?.setCallback(BottomSheetStateListener(presenter))

        presenter?.let {
            // Only wired when a presenter exists. view!! throws if this runs without a view.
            HidingViewWithBottomSheetBehaviour.from(view!!.findViewById<LinearLayout>(R.id.top_container)!!)?.observeProgress(this, it)
        }
    }

    override fun setSheetState(state: Int) {
        // Returns quietly when there is no view, unlike setSearchVisible and setFocusable.
        val sheetView: View =  view?.findViewById<FrameLayout>(R.id.search_suggestion_container) ?: return
        AnchoredBottomSheetBehaviour.from(sheetView)?.setState(state)

    }

    override fun refreshLayout() {
        val sheetView: View =  view?.findViewById<FrameLayout>(R.id.search_suggestion_container)  ?: return
        AnchoredBottomSheetBehaviour.from(sheetView)?.refresh()
    }

    override fun setFocusable(visible : Boolean) {
        val searchEditText =  view!!.findViewById<SearchEditTextLayout>(R.id.et_container)!!
        searchEditText.setEditTextSelected(visible)
    }

    /**
     * isAssignableFrom matches when the requested type is the listed type or one of its
     * supertypes, and the first match wins. For example, get(Any::class.java) matches the first
     * branch and returns the presenter's search model. CallbackRegistry returns the search model,
     * the two presenter types return the presenter, the three listener types return this, and
     * anything else goes to super.
     */
    override fun <T> get(clazz: Class<T>): T? {
        if (clazz.isAssignableFrom(CallbackRegistry::class.java)) {
            return presenter?.getSearchModel() as? T
        } else if (clazz.isAssignableFrom(BottomSheetCallback::class.java)) {
            return presenter as? T
        } else if (clazz.isAssignableFrom(SearchInteraction::class.java)) {
            return presenter as? T
        } else if (clazz.isAssignableFrom(SearchSuggestionToggleListener::class.java)) {
            return this as? T
        } else if (clazz.isAssignableFrom(TextSelectionListener::class.java)) {
            return this as? T
        } else if (clazz.isAssignableFrom(SuggestionListProvider::class.java)) {
            return this as? T
        }
        return super.get(clazz)
    }

    override fun setCloseVisible(visible: Boolean) {
        // childFragmentManager throws while the fragment is not attached, hence the isAdded check.
        if (isAdded) {
            (childFragmentManager.findFragmentByTag("SearchMapFragment") as? SearchMapFragment)?.setMapInteractive(visible)
        }
    }

    /**
     * show, hide, setVisibilityFraction and height all forward to the parent's
     * BottomNavigationBarHost. With no such parent they do nothing, and height reads 0.
     */
    override fun show() {
        getFromParent(BottomNavigationBarHost::class.java)?.show()
    }

    override fun hide() {
        getFromParent(BottomNavigationBarHost::class.java)?.hide()
    }

    override fun setVisibilityFraction(fraction: Float) {
        getFromParent(BottomNavigationBarHost::class.java)?.setVisibilityFraction(fraction)
    }

    override val height: Int
        get() = getFromParent(BottomNavigationBarHost::class.java)?.height ?: 0

    /**
     * Counts as expanded when the edit text is selected or a type-ahead is added.
     */
    override fun isExpanded(): Boolean {
        val searchFragment = childFragmentManager.findFragmentByTag("SearchTypeAheadFragment")
        return view!!.findViewById<SearchEditTextLayout>(R.id.et_container)!!.isEditTextSelected()
                || (searchFragment != null && searchFragment.isAdded)
    }


    override fun onBackPress(): Boolean {
        // Gives the consumer from getBackPressConsumer the first chance to handle back, then the
        // presenter. It returns false when the presenter is null.
        return if (super<BackPressPropagator>.onBackPress()) true else presenter?.handleBackPressed() ?: false
    }

    override fun getBackPressConsumer(): BackPressConsumer? {
        // Only the map fragment is offered as a back press consumer. Any other fragment, or no
        // fragment, yields null.
        return (childFragmentManager.findFragmentByTag("SearchMapFragment") as? SearchMapFragment)
    }



    override fun getSheetState(): Int {
        val bottomSheetBehavior = AnchoredBottomSheetBehaviour.from(view?.findViewById<FrameLayout>(R.id.search_suggestion_container))
        // 6 is the hidden state
        return bottomSheetBehavior?.state ?: 6
    }
    override fun onStateChanged(loading: Boolean) {
        // view!! throws if the presenter reports loading after the view is gone.
        view!!.findViewById<SearchEditTextLayout>(R.id.et_container)!!.setLoaderVisible(loading)
    }
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The sheet is reset each time the tab becomes invisible. setSheetState ignores this when
        // there is no view.
        if (!isVisibleToUser) {
            // 3 is the anchor point state
            setSheetState(3)
        }
    }
    override fun getSourceForLocation(): LocationSearchSource {
        return LocationSearchSource.CONSUMER_SEARCH
    }

    /**
     * Maps each behaviour state code from 1 to 6 to exactly one BottomSheetListener call, with a
     * debug log line before it. Other codes are ignored. A null callback only logs.
     */
    private class BottomSheetStateListener(private val callback: BottomSheetListener?) : AnchoredBottomSheetBehaviour.AnchoredCallback() {
        override fun onStateChanged(bottomSheet: View, state: Int) {
            when (state) {
                1 -> {
                    DebugLogger.info("bottom sheet", "onBottomSheetDragging")
                    callback?.onHalfExpanded()
                }
                2 -> {
                    DebugLogger.info("bottom sheet", "onBottomSheetSettling")
                    callback?.onCollapsed()
                }
                3 -> {
                    DebugLogger.info("bottom sheet", "onBottomSheetAnchorPoint")
                    callback?.onHidden()
                }
                4 -> {
                    DebugLogger.info("bottom sheet", "onBottomSheetExpanded")
                    callback?.onStartedDragging()
                }
                5 -> {
                    DebugLogger.info("bottom sheet", "onBottomSheetCollapsed")
                    callback?.onOpen()
                }
                6 -> {
                    DebugLogger.info("bottom sheet", "onBottomSheetHidden")
                    callback?.onFullyExpanded()
                }
                else -> {}
            }
        }

        /**
         * Passes the slide offset on unchanged.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            callback?.onSlide(slideOffset)
        }
    }

    override fun onTextSelected(identifier: String) {
        // Only the type-ahead's identifier triggers this. Any other identifier is ignored.
        if ("SearchTypeAheadFragment" == identifier) {
            // Nothing is scheduled when binding is null. The 500 ms delay runs before the check,
            // so the fragment may have detached by the time it fires.
            binding?.root?.postDelayed({
                // The guard keeps the view calls below from running on a detached fragment or a
                // finishing activity.
                if (isAdded && activity != null && !activity!!.isFinishing) {
                    setFocusable(false)
                    // Passing false removes the type-ahead without tracking a close event, and the
                    // sheet then returns to the anchor state.
                    setSearchVisible(false)
                    setSheetState(3)
                }
            }, 500)
        }
    }


}
