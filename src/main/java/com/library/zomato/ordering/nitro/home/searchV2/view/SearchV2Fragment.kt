/*
 * A search screen that sends typed text to a paged search view model and shows the results in a
 * RecyclerView. onAttach takes the cuisine helper from the host context, and onCreate reads the
 * first query and builds the view model through a factory that needs that helper, so the two must
 * run in that order. onViewInflated then reads the arguments, builds the adapter and its LiveData
 * observers, and sets up the search bar. Each text change goes through updateSearch into the
 * model, and paged results and network state come back through observers. Autosuggest events named
 * begin_search, clear and cancel are logged along the way.
 */
package com.library.zomato.ordering.nitro.home.searchV2.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.arch.paging.PagedList
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EdgeEffect
import android.widget.FrameLayout
import android.widget.TextView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.location.fragment.LocationFragment
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.nitro.home.HomeDataManager
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData
import com.library.zomato.ordering.nitro.home.searchV2.NetworkState
import com.library.zomato.ordering.nitro.home.searchV2.SearchRepository
import com.library.zomato.ordering.nitro.home.searchV2.ServiceLocator
import com.library.zomato.ordering.nitro.home.searchV2.db.BaseSearchData
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchActionTracker
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingHelper
import com.library.zomato.ordering.views.SearchEditTextLayout
import com.zomato.commons.resources.KeyboardHelper
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.baseClasses.BackPressConsumer
import com.zomato.ui.android.nitroSearch.SearchTextListener

class SearchV2Fragment : LocationFragment(), SearchActionTracker, SearchStringExchangeHelper, BackPressConsumer {

    /**
     * Filled in onCreate from the arguments, or "" when there is none. setUp passes it to the
     * model as the first query.
     */
    private lateinit var initSearchQuery : String

    private lateinit var model : SearchResultViewModel
    /**
     * Set by casting the attached context, so the host must implement
     * PopularCuisinesExchangeHelper or onAttach throws a ClassCastException. The view model
     * factory reads it.
     */
    private lateinit var popularCuisinesExchangeHelper : PopularCuisinesExchangeHelper

    // The views of activity_test_paging, looked up in this fragment's view.
    private val search_list: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.search_list)!!
    private val search_bar: SearchEditTextLayout get() = view!!.findViewById<SearchEditTextLayout>(R.id.search_bar)!!
    private val progress_bar: View get() = view!!.findViewById<View>(R.id.progress_bar)!!
    private val location_snippet: FrameLayout? get() = view?.findViewById(R.id.location_snippet)

    /**
     * Logs a cancel event with the current query and search id, falling back to "" for each. It
     * always returns false.
     */
    override fun onBackPress(): Boolean {
        SearchTrackingHelper.sendAutoSuggestionLog(SearchTrackingHelper.getJumboPayload(
                model.currentSearchQuery() ?: "",
                "cancel",
                0,
                "",
                "",
                model.getCurrentSearchId() ?: "",
                getSearchType()))
        return false
    }

    /**
     * Unlike the clear and cancel logs, this uses the search id passed in rather than reading it
     * from the model.
     */
    override fun trackBeginSearch(searchId : String) {
        SearchTrackingHelper.sendAutoSuggestionLog(SearchTrackingHelper.getJumboPayload(
                model.currentSearchQuery() ?: "",
                "begin_search",
                0,
                "",
                "",
                searchId,
                getSearchType()))
    }

    override fun trackSearchCleared() {
        SearchTrackingHelper.sendAutoSuggestionLog(SearchTrackingHelper.getJumboPayload(
                model.currentSearchQuery() ?: "",
                "clear",
                0,
                "",
                "",
                model.getCurrentSearchId() ?: "",
                getSearchType())
        )
    }

    override fun getSourceForLocation(): LocationSearchSource {
        return LocationSearchSource.ORDER_SEARCH
    }

    override fun getSourceSubtabNameForLocation(): String {
        // Any order type other than PICK_UP, including ORDER, counts as delivery here and in
        // getSearchType.
        return if(HomeDataManager.OrderType.PICK_UP == (model.orderType)) "Pickup_Search" else "Delivery_Search"
    }

    private fun getSearchType() : String {
        return if(HomeDataManager.OrderType.PICK_UP == (model.orderType)) "pickup_autosuggest" else "o2_autosuggest"
    }

    override fun getLocationSnippetContainer(): FrameLayout? {
        return location_snippet
    }

    override fun leftActionIconFont(): String? {
        return ResourceUtils.getString(R.string.zicon_android_back_icon)
    }

    override fun leftActionClickListener(): () -> Boolean {
        // Asks the activity to go back if there is one, and reports the click as handled even when
        // activity is null.
        return {
            activity?.onBackPressed()
            true
        }
    }

    override fun onSearchInit() {
        // Resets the model to an empty query.
        model.setEmptyQuery()
    }

    /**
     * Holds only the query, under the same key onCreate reads. It carries no order type or
     * post-back parameter.
     */
    fun getBundleForInit(inputString: String): Bundle {
        val bundle = Bundle()
        bundle.putString(INIT_SEARCH_QUERY, inputString)
        return bundle
    }

    override fun onSearchStringChanged(input: String) {
        updateSearch(input)
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        popularCuisinesExchangeHelper = context as PopularCuisinesExchangeHelper
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both fields are set before super.onCreate runs, so anything the base class calls back
        // into during creation already finds model assigned.
        initSearchQuery = arguments?.getString(INIT_SEARCH_QUERY) ?: ""
        model = getViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutResourceId(): Int = R.layout.activity_test_paging

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        // setUp wires the adapter and search bar first. Stored search data is then dropped before
        // the base class finishes its own handling of the view.
        setUp()
        model.dropTables()
        super.onViewInflated(view, savedInstanceState)
    }

    private fun setUp() {

        arguments?.let{
            // The order type comes from a Serializable argument, and the post-back parameter may
            // be null.
            model.orderType = it.getSerializable("order_type") as HomeDataManager.OrderType
            model.postBackParam = it.getString("post_back_params")
        }
        initAdapter()
        // Light grey overscroll glow for the result list
        search_list.setEdgeEffectFactory(object : RecyclerView.EdgeEffectFactory() {
            override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect {
                val effect = EdgeEffect(view.context)
                effect.color = Color.LTGRAY
                return effect
            }
        })
        // The keyboard shows a Done action, and onEditorAction below handles it.
        search_bar.setImeOptions(EditorInfo.IME_ACTION_DONE)
        search_bar?.interaction = (object : SearchEditTextLayout.Interaction {
            override fun onFilterClicked() {

            }

            // Read each time the bar needs it, so the hint follows the model's current state.
            override val hintText: String?
                get() = model.getSearchHintText()

            override fun onCloseButtonClicked():Boolean {
                trackSearchCleared()
                return true
            }

            override val searchEditTextCallback: SearchTextListener?
                get() = object : SearchTextListener {
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Only an insertion at position 0 that replaces nothing marks a new
                        // search. For example, typing "p" into an empty box gives start 0, before
                        // 0, count 1, which is true; typing "i" after it gives start 1, which is
                        // false.
                        updateSearch(s.toString(), before == 0 && start == 0 && count > 0)
                    }

                    override fun onCrossClicked() {
                        trackSearchCleared()
                    }

                    fun showResults() {

                    }

                    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                        // Only hides the keyboard, and returns true so the action counts as
                        // handled.
                        KeyboardHelper.hideKeyboard(activity)
                        return true
                    }

                    override fun afterTextChanged(s: Editable?) {

                    }
                }
        })

        search_bar.mode = SearchEditTextLayout.Mode.SELECTED
        // Seeds the model with the first query directly. Unlike updateSearch, this logs no
        // begin_search and does not clear the list.
        model.isNewSearchQuery(initSearchQuery)

    }


    private fun getViewModel() : SearchResultViewModel {
        // The factory ignores modelClass and always builds the anonymous SearchResultViewModel
        // below. ViewModelProviders runs it only when this fragment has no stored instance yet, so
        // the instance survives configuration changes.
        return ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Always uses the first constant of SearchRepository.Type.
                val sourceType = SearchRepository.Type.values()[0]
                // context is present here because the factory runs from onCreate, which comes
                // after onAttach.
                val repository = ServiceLocator.instance(this@SearchV2Fragment.context!!, popularCuisinesExchangeHelper.getPopularCuisines(), popularCuisinesExchangeHelper.getCuisineImage())
                        .getRepository(sourceType)
                @Suppress("UNCHECKED_CAST")
                return object : SearchResultViewModel(repository) {
                    override fun openChainBottomSheet(chainData: RestaurantHomeVHData, list: ArrayList<RestaurantHomeVHData>) {
                        (activity as SearchBottomsheetHelper).openBottomSheet(chainData, list)
                    }

                    override fun triggerDeeplink(uri: String, title: String, alertMessage: String): Boolean {
                        // If there is an alert message, only a dialog is shown and no deeplink
                        // fires. Otherwise the deeplink opens plainly when the title is empty, or
                        // with a bundle holding the title. In every case the method returns true.
                        if (!TextUtils.isEmpty(alertMessage)) {
                            AlertDialog.Builder(context!!).setMessage(alertMessage)
                                    .setPositiveButton(ResourceUtils.getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
                                    .show()
                        } else if (TextUtils.isEmpty(title)) {
                            OrderSDK.getInstance().triggerDeeplink(activity, uri)
                        } else {
                            val bundle = Bundle()
                            bundle.putString("title", title)
                            OrderSDK.getInstance().triggerDeeplink(activity, uri, bundle)
                        }
                        return true
                    }

                    override fun openOnlineOrdering(resId: Int, resIndex: Int, bundle: Bundle, imageProperties: ImageProperties) {
                        // The menu open type is Pickup_Search for pickup orders and Order_Search
                        // for all others.
                        OrderSDK.startOnlineOrdering(resId, resIndex, activity, bundle, imageProperties, getSearchMenuOpenType())
                    }

                } as T
            }

        }).get(SearchResultViewModel::class.java)

    }

    fun getSearchMenuOpenType() = if(HomeDataManager.OrderType.PICK_UP.equals(model.orderType)) "Pickup_Search" else "Order_Search"

    private fun initAdapter() {
        // Every adapter callback hands off to the model or to this fragment. A null search query
        // from a restaurant click is passed on as "".
        val adapter = SearchAdapter(   { model.manualLoadMore() },
                { entityId, entityType, entityName, position, category -> model.trackSuggestionClick(entityId, entityType, entityName, position, category) },
                { search -> model.saveClickToDb(search) },
                { deeplink, title, alertMessage ->  model.triggerDeeplink(deeplink, title, alertMessage)},
                { model.getCurrentSearchId() ?: "" },
                { getSearchType() },
                { resId, resIndex, source, sectionIndex, itemIndex, filtersString, trackingData, searchQuery, restaurant, restaurants, imageProperties, flag ->
                    model.openRest(resId, resIndex, source, sectionIndex, itemIndex, filtersString, trackingData, searchQuery ?: "", restaurant,
                            restaurants as ArrayList<RestaurantHomeVHData>?, imageProperties, flag) }
        )
        search_list.adapter = adapter
        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again with the next view.
        model.posts.observe(viewLifecycleOwner, Observer<PagedList<BaseSearchData>> {
            adapter.submitList(it)
        })
        model.networkState.observe(viewLifecycleOwner, Observer<NetworkState> {
            adapter.setNetworkState(it)
            // LOADING shows the search bar's spinner, and PRE_LOADING swaps the list for the full
            // progress bar. Any other state turns both off; for example, LOADING then SUCCESS
            // shows the spinner and then hides it.
            search_bar?.setLoaderVisible(it == NetworkState.LOADING)
            showLoader(it == NetworkState.PRE_LOADING)
        })

        model.manualLoadMoreState.observe(viewLifecycleOwner, Observer<NetworkState> {
            // Keeps the model's flag in step with the manual load-more state: true only while it
            // is LOADING.
            model.isManuallyLoadingMore = it == NetworkState.LOADING
        })

        search_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Hides the keyboard as soon as the user starts dragging the list.
                    KeyboardHelper.hideKeyboard(activity)
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    companion object {
        private const val INIT_SEARCH_QUERY = "INIT_SEARCH_QUERY"

        fun getInstance(input: String): SearchV2Fragment {
            // Defaults to the ORDER type and no post-back parameter.
            return getInstance(input, HomeDataManager.OrderType.ORDER)
        }

        fun getInstance(input: String, orderType: HomeDataManager.OrderType): SearchV2Fragment {
            return getInstance(input, orderType, null)
        }

        /**
         * The keys written here are the ones onCreate and setUp read back.
         */
        fun getInstance(input: String, orderType: HomeDataManager.OrderType, postBackParam: String?): SearchV2Fragment {
            val bundle = Bundle()
            bundle.putString(INIT_SEARCH_QUERY, input)
            bundle.putSerializable("order_type", orderType)
            bundle.putString("post_back_params", postBackParam)
            val fragment = SearchV2Fragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun showLoader(show: Boolean) {
        // The progress bar and the list are never shown at the same time.
        progress_bar.visibility = if (show) View.VISIBLE else View.GONE
        search_list.visibility = if (show) View.GONE else View.VISIBLE
    }

    internal fun updateSearch(s: String, beginSearchTriggered: Boolean = false) {
        // The id is made before tracking, so trackBeginSearch below logs the new id and not the
        // previous one.
        if (beginSearchTriggered) model.generateUniqueSearchId()
        // Surrounding whitespace is removed before comparing, so "  pizza " counts as "pizza".
        val searchText = s.trim().toString()
        // When the query changes, the list scrolls to the top and the adapter drops its old page.
        // This stops stale results from showing while new ones load.
        if (model.isNewSearchQuery(searchText)) {
            search_list.scrollToPosition(0)
            (search_list.adapter as? SearchAdapter)?.submitList(null)
        }
        if (beginSearchTriggered) {
            trackBeginSearch(model.getCurrentSearchId() ?: "")
        }
    }

}
