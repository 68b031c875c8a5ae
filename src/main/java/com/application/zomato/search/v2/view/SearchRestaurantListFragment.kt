/*
 * Shows restaurant search results in an expandable list, with a type-ahead suggestions panel and a
 * footer overlay for retry and empty states. In onCreate the fragment builds a SearchFragment as
 * its presenter and gives it a SearchRepositoryImpl view model made from the fragment arguments
 * and the current location. onViewInflated must run after that, because it takes the list adapter
 * from the presenter. The presenter drives this fragment through its callbacks, such as showRetry,
 * showRvNcv, hideNcv and expandGroups. The suggestions child fragment is added, found and removed
 * under the tag "SearchTypeAheadFragment".
 */
package com.application.zomato.search.v2.view

import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.view.LayoutInflater
import android.view.View
import android.widget.AbsListView
import android.widget.ExpandableListView
import android.widget.FrameLayout

import com.application.zomato.R
import com.application.zomato.activities.SearchNavigator
import com.application.zomato.activities.addplace.AddPlaceActivity
import com.application.zomato.app.AppUtils
import com.application.zomato.databinding.SearchFragmentBinding
import com.application.zomato.search.TitleSetter
import com.application.zomato.search.nitrosearchsuggestions.fragment.SearchSuggestionToggleListener
import com.application.zomato.search.nitrosearchsuggestions.fragment.SuggestionsFragment
import com.application.zomato.search.nitrosearchsuggestions.fragment.TextSelectionListener
import com.application.zomato.search.v2.CallbackRegistry
import com.application.zomato.search.v2.model.RestaurantDetails
import com.application.zomato.search.v2.model.SearchParams
import com.application.zomato.search.v2.model.SearchResultsModel
import com.application.zomato.search.v2.presenter.SearchRepositoryImpl
import com.application.zomato.search.v2.presenter.SearchResultsPresenter
import com.application.zomato.search.v2.view.map.SearchFragment
import com.application.zomato.search2.SearchResultsAdapter
import com.application.zomato.tabbed.TabbedPageListener
import com.application.zomato.tabbed.model.PageType
import com.zomato.ui.android.util.FragmentUtils
import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.location.ZomatoLocationFetcher
import com.library.zomato.ordering.location.fragment.LocationFragment
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.nitro.home.filter.base.FilterResultListener
import com.library.zomato.ordering.nitro.tabbed.filter.FilterListDialogFragment
import com.library.zomato.ordering.nitro.tabbed.filter.data.FilterData
import com.library.zomato.ordering.views.SearchEditTextLayout
import com.zomato.android.book.models.TableFinderData
import com.zomato.commons.image.ImageLoader
import com.zomato.commons.logging.DebugLogger
import com.zomato.commons.network.Resource
import com.zomato.commons.resources.ListUtils
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.baseClasses.BackPressConsumer
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.util.EmptyStateIcons
import com.zomato.zdatakit.interfaces.ClickHandler
import com.zomato.zdatakit.restaurantModals.DealSlot

class SearchRestaurantListFragment : LocationFragment(), SearchSuggestionToggleListener, TextSelectionListener, SearchFragment.SearchViewCallbacks, FilterResultListener, BackPressConsumer {

    /**
     * Holds a value only between onViewInflated and onDestroyView, so every use goes through a
     * safe call.
     */
    private var binding: SearchFragmentBinding? = null
    /**
     * Created in onCreate and cleared in onDestroy; most list and search behaviour is handed to
     * it.
     */
    private var presenter: SearchFragment? = null
    /**
     * Inflated lazily on the first showOverlay and reused after that; it carries the NitroOverlay
     * that shows retry and empty states as the list footer.
     */
    private var footerView: View? = null
    /**
     * A single overlay object that showRetry and showRvNcv change and then pass to showOverlay;
     * its refresh button asks the presenter to reload data.
     */
    private val overlay = NitroOverlayData(0).apply {
        sizeType = 2
        progressBarType = 0
        refreshListener = object : ClickHandler {
            override fun onClick(v: View?) {
                presenter?.reloadData()
            }
        }
        backgroundColor = ResourceUtils.getColor(R.color.sushi_color_home_grid)
    }
    /**
     * Captured at construction, before showRvNcv can overwrite emptyStateType, so showRetry can
     * put the default back.
     */
    private val initialEmptyStateType = overlay.emptyStateType

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_search_restaurant_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Create Presenter
        presenter = createPresenter()
        // The presenter is registered with a parent ZomatoLocationFetcher, if one exists;
        // onDestroy removes it again.
        presenter?.run {
            getFromParent(ZomatoLocationFetcher::class.java)?.addZomatoLocationObserver(this)
        }

        // Create View Model
        val params = SearchParams(arguments)
        val viewModel = SearchRepositoryImpl()
        // The view model gets its params and the current location before the presenter receives
        // it.
        viewModel.setData(params).setLocation(LocationKit.zomatoLocation)
        presenter?.setViewModel(viewModel)
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        super.onViewInflated(view, savedInstanceState)
        binding = getViewBinding<SearchFragmentBinding>()
        // Makes the presenter the binding's interaction handler, so layout events reach it.
        binding?.setInteraction(presenter)

        locationSnippet?.setBackGroundColor(ResourceUtils.getColor(R.color.color_white))
        presenter?.run {
            // The list adapter comes from the presenter, which therefore has to exist before this
            // point.
            binding?.restList?.setAdapter(getStickyListView())
        }

        // The near-end scroll listener is wrapped in ImageLoader.pauseOnScroll.
        binding?.restList?.setOnScrollListener(ImageLoader.pauseOnScroll(createScrollListener()))
        // A null indicator hides the default expand and collapse arrows.
        binding?.restList?.setGroupIndicator(null)
        // Group clicks are consumed, so tapping a header never expands or collapses it; groups are
        // opened only through expandGroups.
        binding?.restList?.setOnGroupClickListener(GroupTouchListener)
    }

    /**
     * Returning true from onGroupClick tells the list the click was handled, which stops the
     * default toggle.
     */
    private object GroupTouchListener : ExpandableListView.OnGroupClickListener {
        override fun onGroupClick(parent: ExpandableListView, v: View, groupPosition: Int, id: Long): Boolean {
            DebugLogger.info("CLICKTEST", "group TOUCHED")
            return true
        }

    }

    override fun onFragmentShown() {
        super.onFragmentShown()
        // Results are reloaded every time the fragment is shown, not only on first creation.
        presenter?.reloadResults()
    }

    private fun createPresenter(): SearchFragment {
        return SearchFragment(this)
    }

    override fun getLocationSnippetContainer(): FrameLayout? {
        val arguments = arguments
        // The snippet container is returned only when the arguments hold show_location set to
        // true; with no arguments, or without the flag, there is no location snippet.
        return if (arguments != null && arguments.getBoolean("show_location", false))
            view?.findViewById<FrameLayout>(R.id.location_container)
        else null

    }

    private fun createScrollListener(): AbsListView.OnScrollListener {
        return object : AbsListView.OnScrollListener {
            /**
             * A value of -1 means the listener is armed; after firing it holds the item count it
             * fired at.
             */
            private var triggeredAt = -1

            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                // This fires near the end of the list. For example, with 20 items, first visible
                // 12 and 4 visible, 12 + 4 = 16 > 15, so it fires, once for each item count there
                // (each layout calls this); scrolled back from the end, it fires again on return.
                if (firstVisibleItem + visibleItemCount > totalItemCount - 5 && triggeredAt != totalItemCount) {
                    presenter?.retryIfNeeded()
                    triggeredAt = totalItemCount
                } else if (firstVisibleItem + visibleItemCount <= totalItemCount - 5) {
                    // Re-arms once the user is more than five items away from the end.
                    triggeredAt = -1
                }
            }

            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {

            }
        }
    }

    // <editor-fold desc="Scrolling Parent">

    override fun onSearchOpened() {
        // Guards against adding a second suggestions fragment while one is already attached.
        val existingFragment = childFragmentManager.findFragmentByTag("SearchTypeAheadFragment")
        if (existingFragment != null && existingFragment.isAdded) {
            return
        }
        binding?.typeAheadContainer?.visibility = View.VISIBLE
        if (presenter != null) {
            // The suggestions fragment receives this fragment's own arguments.
            FragmentUtils.addFragment(SuggestionsFragment.newInstance(arguments),
                    R.id.type_ahead_container, childFragmentManager,
                    "SearchTypeAheadFragment")
        }
        // Opening search expands the app bar and pins the location bar.
        setLocationScrollable(true)
    }

    override fun setSearchBarVisible(visible: Boolean) {
        val fragment = childFragmentManager.findFragmentByTag("SearchTypeAheadFragment")
        // The visible flag only decides whether a close event is tracked; the fragment is removed
        // and the container hidden in both cases.
        if (visible) {
            (fragment as? SuggestionsFragment)?.trackCloseEvent()
        }
        fragment?.let {
            // commitAllowingStateLoss lets removal go ahead after state is saved, as can happen
            // with the delayed call in onTextSelected.
            childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        binding?.typeAheadContainer?.visibility = View.GONE
        setLocationScrollable(false)
    }

    private fun setLocationScrollable(scroll: Boolean) {
        if (scroll) {
            // Needs the view to exist; it is called from onSearchOpened and setSearchBarVisible.
            view!!.findViewById<AppBarLayout>(R.id.app_bar_layout)?.setExpanded(true)
            var params = view!!.findViewById<FrameLayout>(R.id.location_container)?.layoutParams
            params = params as? AppBarLayout.LayoutParams
            // No scroll flags: the location bar stays pinned
            params?.scrollFlags = 0
            // The params are assigned back so the view picks up the changed scroll flags.
            view!!.findViewById<FrameLayout>(R.id.location_container)?.layoutParams = params
        } else {
            var params = view!!.findViewById<FrameLayout>(R.id.location_container)?.layoutParams
            params = params as? AppBarLayout.LayoutParams
            // With these flags the location bar scrolls away with the list and comes back on any
            // upward scroll.
            params?.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
            view!!.findViewById<FrameLayout>(R.id.location_container)?.layoutParams = params
        }
    }

    // </editor-fold>

    // <editor-fold desc="Filter">

    override fun onFiltersApplied(filterResponse: FilterData) {
        // Filters are stored on the view model, then the results are reset and refreshed; nothing
        // happens if there is no presenter or view model.
        presenter?.getViewModel()?.setFilterData(filterResponse)?.run {
            reset()?.refresh()
        }
    }

    override fun onFilterChanged(filterData: FilterData?) {
        val fragmentManager = childFragmentManager
        // With null filter data it returns without showing a dialog; the dialog is tagged with its
        // class name.
        FilterListDialogFragment.newInstance(filterData ?: return, "")
                .show(fragmentManager, FilterListDialogFragment::class.java.name)
    }
    // </editor-fold>


    override fun getListAdapter(): SearchResultsAdapter {
        return SearchResultsAdapter(activity, "")
    }

    override fun bindViewModel(repository: SearchResultsPresenter, observer: Observer<Resource<SearchResultsModel>>) {
        // Results are observed with this fragment as the lifecycle owner.
        repository.observeResults(this, observer)
    }

    private fun showOverlay(overlayView: NitroOverlayData) {
        DebugLogger.debugCaller()
        binding?.restList?.also {
            if (footerView == null) {
                footerView = LayoutInflater.from(context).inflate(R.layout.list_footer_separator, null)
            }

            // The shared footer is detached before it is added again, so repeated calls never
            // stack copies of it.
            if (it.footerViewsCount > 0) {
                it.removeFooterView(footerView)
            }
            var noContentView: NitroOverlay<NitroOverlayData>? = null
            footerView?.let {
                noContentView = it.findViewById<NitroOverlay<NitroOverlayData>>(R.id.nitro_overlay)
            }
            noContentView?.setItem(overlayView)
            // Only emptyStateType 2 gets the custom no-content text and buttons; any other type
            // uses what setItem already set.
            if (overlayView.emptyStateType == 2) {
                noContentView?.let {
                    showNoContent(it)
                }
            }
            it.addFooterView(footerView)
        }
    }

    private fun showNoContent(noContentView: NitroOverlay<*>) {
        // Set Values for no content
        noContentView.getNoContentView()?.also { emptyView ->
            val tableFinderData = presenter?.getViewModel()?.tableFinderInfo
            // When table-finder data is present, the booking-specific message is shown with no
            // buttons.
            if (tableFinderData != null) {
                emptyView.setImageDrawable(EmptyStateIcons.NO_CONTENT)
                emptyView.setMessage(ResourceUtils.getString(R.string.no_table_booking_title) + "\n" + ResourceUtils.getString(R.string.no_table_booking_message))
                emptyView.hideCustomButton()
                emptyView.hideRefreshButton()
            } else {
                val restaurantDetails = presenter?.getViewModel()?.searchResult?.restaurants
                // A null or empty restaurant list gets the no-results title; otherwise the
                // add-place icon is shown. Both cases offer an add-a-place button.
                if (ListUtils.isNullOrEmpty(restaurantDetails)) {
                    emptyView.setTitle(ResourceUtils.getString(R.string.order_search_no_results_found))
                    emptyView.setImageDrawable(EmptyStateIcons.NO_CONTENT)
                } else {
                    emptyView.setTitle(ResourceUtils.getString(R.string.search_no_content))
                    emptyView.setImageDrawable(EmptyStateIcons.NO_RESTAURANT_ADD_PLACE)
                }

                emptyView.setMessage(ResourceUtils.getString(R.string.are_we_missing))
                emptyView.setRefreshButton(ResourceUtils.getString(R.string.add_a_place), object : ClickHandler {
                    override fun onClick(v: View?) {
                        openAddPlace()
                    }
                })
            }
        }
    }

    private fun openAddPlace() {
        // Logged-in users go to AddPlaceActivity; everyone else is sent through
        // openZomatoActivity.
        if (AppUtils.isLoggedIn()) {
            startActivity(Intent(activity, AddPlaceActivity::class.java))
        } else {
            AppUtils.openZomatoActivity(false, activity)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding together with the view so that later callbacks become no-ops.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the location observer before the presenter is destroyed and cleared.
        presenter?.run {
            getFromParent(ZomatoLocationFetcher::class.java)?.removeZomatoLocationObserver(this)
        }
        presenter?.onDestroy()
        presenter = null
    }

    override fun <T : Any?> get(clazz: Class<T>): T? {
        return when {
            // The first match wins. isAssignableFrom is also true when the requested class is a
            // supertype, so such a request gets the search tracker. Any other class falls through
            // to LocationFragment.
            clazz.isAssignableFrom(CallbackRegistry::class.java) -> presenter?.getSearchTracker() as? T?
            clazz.isAssignableFrom(SearchSuggestionToggleListener::class.java) -> this as? T?
            clazz.isAssignableFrom(TextSelectionListener::class.java) -> this as? T?
            else -> super.get(clazz)
        }
    }

    private fun removeFooter() {
        footerView?.run {
            // Does nothing if the footer was never inflated.
            binding?.restList?.removeFooterView(footerView)
        }
    }

    override fun hideNcv() {
        removeFooter()
    }

    override fun showRetry() {
        // The retry state puts back the initial empty-state type, which showRvNcv may have
        // changed.
        overlay.visibilityState = 2
        overlay.emptyStateType = initialEmptyStateType
        showOverlay(overlay)
    }

    override fun showRvNcv(ncvType: Int, size: Int) {
        // The caller's type and size go into the shared overlay; showOverlay customizes the
        // content only when the type is 2.
        overlay.visibilityState = 1
        overlay.emptyStateType = ncvType
        overlay.sizeType = size
        showOverlay(overlay)
    }

    override fun onRetry() {
        // Finishes the activity; reloading is done by the overlay's refresh listener instead.
        activity?.finish()
    }

    override fun openDeeplink(deeplink: String) {
        context?.let {
            // Uses the zdatakit AppUtils rather than the app's AppUtils imported above.
            com.zomato.zdatakit.utils.AppUtils.openUrl(it, deeplink)
        }
    }

    override fun openBooking(tableFinderData: TableFinderData, dealSlot: DealSlot, restaurant: RestaurantDetails) {
        SearchNavigator.openTableBooking(activity, dealSlot, restaurant, tableFinderData)
    }

    override fun onBackPress(): Boolean {
        // Without a presenter it returns false, so the back press is not consumed.
        return presenter?.handleBackPress() ?: false
    }

    override fun expandGroups(count: Int) {
        binding?.restList?.also {
            // Expands groups 0 to count-1; for example, a count of 3 expands groups 0, 1 and 2,
            // and zero or less expands none.
            for (i in 0 until count) {
                it.expandGroup(i)
            }
        }
    }

    override fun setTitle(title: String) {
        // The title goes to a parent TitleSetter if there is one; otherwise it is dropped.
        getFromParent(TitleSetter::class.java)?.setTitle(title)
    }

    override fun isSearchActive(): Boolean {
        val fragment = childFragmentManager.findFragmentByTag("SearchTypeAheadFragment")
        // Search counts as active when the edit text is selected or the suggestions fragment is
        // attached.
        return view!!.findViewById<SearchEditTextLayout>(R.id.search_edit_text)!!.isEditTextSelected()
                || fragment != null && fragment.isAdded
    }

    override fun setLoadingVisible(visible: Boolean) {
        // Loading is shown through the edit text's selected state.
        view?.findViewById<SearchEditTextLayout>(R.id.search_edit_text)?.setEditTextSelected(visible)
    }

    override fun onDataUpdated() {
        getFromParent(TabbedPageListener::class.java)?.onPageChanged(PageType.PAGE_SEARCH)
    }

    override fun onTextSelected(identifier: String) {
        when (identifier) {
            "SearchTypeAheadFragment" -> {
                // Only the suggestions tag is handled. After 500 ms the search closes, but only if
                // the fragment is still added and the activity is not finishing.
                binding?.root?.postDelayed( {
                    if (isAdded && activity?.isFinishing == false) {
                        setLoadingVisible(false)
                        setSearchBarVisible(false)
                    }
                }, 500)
            }
        }
    }

    /**
     * Toggles the loader inside the search edit text.
     */
    override fun onStateChanged(loading: Boolean) {
        (view!!.findViewById<View>(R.id.search_edit_text) as SearchEditTextLayout?)?.setLoaderVisible(loading)
    }

    override fun getSourceForLocation(): LocationSearchSource {
        return LocationSearchSource.CONSUMER_SEARCH_RESULT
    }

    companion object {
        /**
         * The given bundle becomes the arguments that onCreate turns into SearchParams.
         */
        fun newInstance(args: Bundle?): SearchRestaurantListFragment {
            val fragment = SearchRestaurantListFragment()
            fragment.arguments = args
            return fragment
        }

        fun newInstanceWithParams(paramsBundle: String?): SearchRestaurantListFragment {
            val fragment = SearchRestaurantListFragment()
            val bundle = Bundle()
            // Only generic_params is set, so show_location is absent and
            // getLocationSnippetContainer returns null.
            bundle.putString("generic_params", paramsBundle)
            fragment.arguments = bundle
            return fragment
        }
    }
}
