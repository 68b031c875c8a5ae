package com.application.zomato.search.nitrosearchsuggestions.viewmodel

import android.text.TextUtils
import android.view.View
import com.application.zomato.R
import com.application.zomato.model.RestaurantData
import com.application.zomato.search.nitrosearchsuggestions.model.adapter.SuggestionAdapter
import com.application.zomato.search.nitrosearchsuggestions.model.data.items.LocationSuggestionItem
import com.application.zomato.search.nitrosearchsuggestions.model.data.items.SuggestionCardItem
import com.application.zomato.search.nitrosearchsuggestions.model.data.models.SearchBarCard
import com.application.zomato.search.nitrosearchsuggestions.model.data.models.SuggestionItem
import com.application.zomato.search.nitrosearchsuggestions.model.viewmodel.SearchPresenter
import com.application.zomato.search.nitrosearchsuggestions.model.viewmodel.SuggestionsView
import com.zomato.commons.network3.NetworkUtils
import com.zomato.commons.resources.ResourceUtils
import com.zomato.restaurantkit.newRestaurant.items.common.ItemList
import com.zomato.ui.android.mvvm.item.TypedItem
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.simpleRvActivity.AbstractRecyclerViewModel
import com.zomato.zdatakit.restaurantModals.KeyValue
import com.zomato.zdatakit.utils.AppUtils

/**
 * The type-ahead list under the search bar. With no text it shows the cards the page above it
 * provides (a header and a rail of boosted restaurants each); as the user types it shows the
 * suggestions [SearchPresenter] fetches for the text (restaurants, cuisines, collections, places),
 * or a line saying nothing was found. Taps go to [SearchSuggestionsView].
 */
class SearchSuggestionsViewModel(
        private val presenter: SearchPresenter,
        private val view: SearchSuggestionsView?,
        val touchListener: View.OnTouchListener?
) : AbstractRecyclerViewModel<SuggestionAdapter>(), SuggestionsView, SuggestionAdapter.SuggestionActionListener {

    interface SearchSuggestionsView {
        fun onSuggestionsHidden()
        fun onSearchSubmitted(query: String, searchId: String)
        fun onSearchCleared(longestSearchQuery: String, searchId: String)
        fun onSuggestionTapped(searchSuggestion: SuggestionItem, position: Int, searchQuery: String, searchId: String)
    }

    /** The text typed so far. */
    var filterText: String = ""
        private set

    /** The search session the text belongs to (a new one on every change of the text). */
    var searchQuery: String = ""
        private set

    private var noResults = false

    init {
        presenter.setView(this)
    }

    override fun createAdapter() = SuggestionAdapter(this)

    fun getHintText(): String = ResourceUtils.getString(R.string.app_sorry_no_search_results)

    fun getTitleTextVisibility() = if (noResults) View.VISIBLE else View.GONE

    fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
        presenter.onTextChanged(sequence)
    }

    /** A new text: searches it, or, when it was emptied, tells the view what was searched. */
    fun onQueryChanged(query: String) {
        val previous = filterText
        filterText = query
        presenter.search(query)
        if (TextUtils.isEmpty(query)) {
            setNoResults(false)
            adapter.setData(emptyList())
            if (!TextUtils.isEmpty(previous)) {
                view?.onSearchCleared(presenter.getLongestQuery(), searchQuery)
            }
        }
    }

    override fun onQuerySubmitted(query: CharSequence, searchId: String) {
        searchQuery = searchId
        view?.onSearchSubmitted(query.toString(), searchId)
    }

    /** The page's cards, shown only while no text is typed. */
    fun showSuggestions(cards: ArrayList<SearchBarCard>?) {
        if (!TextUtils.isEmpty(filterText)) return
        val items = ArrayList<ListItem>()
        cards.orEmpty().forEachIndexed { index, card ->
            card.header?.let { header ->
                items.add(SuggestionTextItem().apply {
                    title = header.titleModel
                    text = header.subTitleModel?.title
                    deeplink = header.deeplink
                    position = index
                })
            }
            val rail = card.restaurants.orEmpty().map {
                BoostedAdViewModel(it.name, it.localityVerbose, null, it.cuisines, it.thumbimage, it.deeplink,
                        it.userRating, null, it.triggerFlag, TypedItem.searchAdSuggestionsItem).apply {
                    viewType = it.id
                    spanCount = index
                }
            }
            if (rail.isNotEmpty()) items.add(ItemList(rail.toMutableList(), RAIL))
        }
        setNoResults(false)
        hideFullScreenOverlay()
        adapter.setData(items)
    }

    override fun showResults(query: String, list: List<SuggestionItem>) {
        // An answer to an older text is dropped.
        if (query != filterText) return
        hideFullScreenOverlay()
        setNoResults(list.isEmpty())
        adapter.setData(list.mapIndexed { index, suggestion -> LocationSuggestionItem("search", suggestion, index) })
    }

    override fun showError() {
        showFullScreenNcv(if (NetworkUtils.isNetworkConnectedGlobal()) 1 else 0)
    }

    override fun clearResults() {
        setNoResults(false)
        adapter.setData(emptyList())
    }

    private fun setNoResults(noResults: Boolean) {
        this.noResults = noResults
        notifyChange()
    }

    override fun onRetryClicked(overlayData: NitroOverlayData?) {
        hideFullScreenOverlay()
        presenter.search(filterText)
    }

    override fun onSuggestionTapped(suggestion: SuggestionItem, position: Int) {
        presenter.onSuggestionClicked(suggestion)
        view?.onSuggestionTapped(suggestion, position, filterText, searchQuery)
        view?.onSuggestionsHidden()
    }

    override fun onRestaurantTapped(data: RestaurantData) {
    }

    override fun onTrendingTapped(item: SuggestionCardItem) {
    }

    override fun onSeeAllClicked(item: SuggestionTextItem?) {
        openDeeplink(item?.deeplink)
    }

    override fun onCardSelected(id: String?, title: String?, type: String?, data: ArrayList<KeyValue>?) {
        openDeeplink(type)
    }

    private fun openDeeplink(deeplink: String?) {
        val listener = view as? SuggestionActionsListener ?: return
        if (deeplink.isNullOrEmpty()) return
        listener.onTextSelected(deeplink)
        view?.onSuggestionsHidden()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    companion object {
        /** The view type of a rail of boosted restaurant cards (a horizontal list). */
        private const val RAIL = 7
    }
}
