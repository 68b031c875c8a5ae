/*
 * Turns typed text into auto-suggest fetches and lists the results. Each text change stores the
 * text in queryText, and afterTextChanged passes it to handleQuery, which starts an
 * AutoSuggestFetcher once there are two characters. The fetcher's callbacks update loader, overlay
 * and adapter, dropping responses whose query no longer matches queryText. setupViews, run each
 * time the fragment is shown, builds the adapter before registering the search-box interaction.
 * The other listener callbacks open restaurant, ordering, booking, menu, photo or URL screens.
 */
package com.application.zomato.red.screens.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView

import com.application.zomato.R
import com.application.zomato.activities.brandpage.BrandPageActivity
import com.application.zomato.activities.dailytextmenu.DailyAndTextMenuActivity
import com.application.zomato.model.RestaurantData
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.application.zomato.red.screens.common.HomeAdapter
import com.application.zomato.search.v2.model.SearchRestaurant
import com.application.zomato.tabbed.base.AbstractLocationTabFragment
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.views.SearchEditTextLayout
import com.zomato.android.book.session.BookingSession
import com.zomato.commons.resources.KeyboardHelper
import com.zomato.commons.resources.ResourceUtils
import com.zomato.library.mediakit.photos.photo.PhotosActivity
import com.zomato.library.mediakit.service.ServiceHolder
import com.zomato.restaurantkit.newRestaurant.items.SnippetCard
import com.zomato.ui.android.nitroSearch.SearchTextListener
import com.zomato.zdatakit.restaurantModals.Restaurant2
import com.zomato.zdatakit.utils.AppUtils
import kotlinx.android.synthetic.main.fragment_gold_auto_suggest.*

class GoldAutoSuggestFragment : AbstractLocationTabFragment(),
    HomeAdapter.ActionListener,
    AutoSuggestFetcher.AutoSuggestListener,
        SearchEditTextLayout.Interaction {

    // Set in setupViews; any use before the fragment is first shown throws
    // UninitializedPropertyAccessException.
    private lateinit var adapter: RedSearchAdapter
    // Latest text in the search box. isStale compares each response's query against it.
    private var queryText: String? = null

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        super.onViewInflated(view, savedInstanceState)

        locationSnippet?.setBackGroundColor(
            ResourceUtils.getColor(R.color.color_white)
        )

        locationSnippet?.setFirstActionVisibility(false)

        // Touching the list hides the keyboard. Returning false leaves the touch to the
        // RecyclerView, so scrolling still works.
        recyclerView.setOnTouchListener { _, _ ->
            KeyboardHelper.hideKeyboard(activity)
            false
        }

        with (search_snippet) {
            setEditTextSelected(true)
            // The done key reaches onEditorAction below, which only hides the keyboard.
            setImeOptions(EditorInfo.IME_ACTION_DONE)
        }
    }

    // Runs on every show, so each time the list gets a fresh adapter and the overlay returns to
    // the start-typing prompt.
    override fun onFragmentShown() {
        super.onFragmentShown()
        setupViews()
    }

    private fun setupViews() {
        overlay_text.apply {
            text = ResourceUtils.getString(R.string.start_typing)
            visibility = View.VISIBLE
        }

        adapter = RedSearchAdapter(context, this, false)

        recyclerView.apply {
            // Qualified because inside apply, context and adapter would resolve to the
            // RecyclerView's own properties.
            layoutManager = LinearLayoutManager(this@GoldAutoSuggestFragment.context)
            adapter = this@GoldAutoSuggestFragment.adapter
        }

        // Registered after the adapter exists, so text callbacks that call adapter.clear find it
        // initialised.
        search_snippet.interaction = this@GoldAutoSuggestFragment
    }


    override fun onSearchEditTextClicked() {
    }

    override fun onCloseButtonClicked(): Boolean {
        return true
    }

    override fun onSearchClicked(): Boolean {
        return true
    }

    // The getter builds a new listener object on every read.
    override val searchEditTextCallback: SearchTextListener?
        get() = object : SearchTextListener {
            override fun onTextChanged(text: CharSequence?, ststrt: Int, before: Int, count: Int) {
                queryText = text?.toString()
                // TextUtils.isEmpty is true for both null and "", so clearing the box resets the
                // overlay and empties the list.
                if (TextUtils.isEmpty(queryText)) {
                    overlay_text.apply {
                        this.text = ResourceUtils.getString(R.string.start_typing)
                        visibility = View.VISIBLE
                    }
                    adapter.clear()
                }
            }

            // Uses the queryText stored by onTextChanged, not the Editable passed in.
            override fun afterTextChanged(s: Editable?) {
                handleQuery(queryText)
            }

            override fun onCrossClicked() {
                showStartTyping()
            }

            // Returning true marks the IME action as handled.
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                KeyboardHelper.hideKeyboard(activity)
                return true
            }
        }

    override fun onPrimaryFilterClick() {
    }

    override fun onSecondaryFilterClick() {
    }

    // Opens the restaurant page, passing the id as the res_id extra.
    override fun onFeedItemClick(resData: RestaurantData?) {
        if (resData != null) {
            context?.let {
                val intent = Intent(it, TabbedRestaurantActivity::class.java)
                intent.putExtra("res_id", resData.id)
                startActivity(intent)
            }
        }
    }

    override fun onItemClick(snippetCard: SnippetCard?) {
    }

    // Starts online ordering for the restaurant, with a bundle naming the source, ids and flow.
    override fun onFeedItemMore(resData: RestaurantData?) {
        if (resData != null) {
            context?.let { context ->
                val bundle = Bundle()
                bundle.putString("Source", "SearchResultSnippet")
                bundle.putInt("res_id", resData.id)
                bundle.putInt("vendor_id", resData.vendorId)
                bundle.putInt("subzone_id", resData.subzoneId)
                bundle.putString("Flow", "Search")
                OrderSDK.startOnlineOrdering(
                    resData.id,
                    resData.isPreAddress,
                    context,
                    bundle,
                    null,
                    "Gold_Auto_Suggest"
                )
            }
        }
    }

    // Opens booking for the restaurant. resData must be a Restaurant2, or the cast throws
    // ClassCastException.
    override fun onFeedItemImpression(resData: RestaurantData?) {
        if (resData != null) {
            activity?.let {
                BookingSession.openBooking(
                    it,
                    resData as Restaurant2,
                    "collectionsPage"
                )
            }
        }
    }

    // Opens the daily menu screen with the restaurant's daily menus, id, name and city.
    override fun onFeedItemShare(resData: RestaurantData?) {
        if (resData != null) {
            context?.let {
                val intent = DailyAndTextMenuActivity.createIntent(
                    it, resData.dailyMenus, resData.id,
                    resData.name, resData.city
                )
                startActivity(intent)
            }
        }
    }

    // Opens the text menu screen with the restaurant's text menus and id.
    override fun onFeedItemDismiss(resData: RestaurantData?) {
        if (resData != null) {
            context?.let {
                startActivity(
                    DailyAndTextMenuActivity.createTextMenuIntent(
                        it, resData.textMenus,
                        resData.id
                    )
                )
            }
        }
    }

    override fun onTextSelected(urlString: String?) {
        if (urlString != null) {
            context?.let {
                AppUtils.openUrl(it, urlString)
            }
        }
    }

    override fun onUrlSelected(urlString: String?) {
    }

    // Opens the brand page at the current location, passing the index through unchanged.
    override fun onIndexChanged(imageIndex: Int) {
        context?.let {
            BrandPageActivity.startWithCurrentLocation(it, imageIndex)
        }
    }

    // Opens the photos screen with index 0.
    override fun onSelected(searchRestaurant: SearchRestaurant) {
        activity?.let {
            PhotosActivity.start(
                it,
                searchRestaurant.id2,
                searchRestaurant.nameText,
                searchRestaurant.dailyMenuStartTime,
                searchRestaurant.thumbImageUrl,
                0
            )
        }
    }

    override fun onSelectedAt(
        searchRestaurant: SearchRestaurant,
        photoIndex: Int
    ) {
        val photos = searchRestaurant.ratingInfo?.photoList
        // Does nothing when the restaurant has no photo list, the list is empty, or the fragment
        // has no activity.
        if (photos != null && !photos.isEmpty() && activity != null) {
            // Collects only the ids. For example, three photos give a three-element list, and
            // photoIndex selects the starting position among them.
            val photoIds = ArrayList<Any?>(photos.size)
            for (photo in photos) {
                photoIds.add(photo.id)
            }

            val photosFragmentBundle = Bundle()
            photosFragmentBundle.putString("source", "gold_Search_auto_suggest")
            photosFragmentBundle.putBoolean("fromShowPhotos", true)
            photosFragmentBundle.putInt("restaurant_id", searchRestaurant.id2)
            photosFragmentBundle.putString("restaurant_name", searchRestaurant.nameText)

            // ArrayList is Serializable, so the id list can go into the bundle as one value.
            photosFragmentBundle.putSerializable("photo_id_array", photoIds)

            photosFragmentBundle.putInt("position", photoIndex)
            photosFragmentBundle.putInt(
                "total_photo_count",
                searchRestaurant.ratingInfo?.totalPhotoCount ?: 0
            )
            photosFragmentBundle.putInt("res_id", searchRestaurant.id2)

            // The cast relies on the activity null check above.
            ServiceHolder.getInstance().launchMedia(activity as Context, photosFragmentBundle)
        }
    }

    override fun getSpacerHeight(): Int {
        return 0
    }

    // The base class places the location snippet inside this container from the layout.
    override fun getLocationSnippetContainer(): FrameLayout? {
        return location_snippet_container
    }

    override fun getLayoutResourceId(): Int = R.layout.fragment_gold_auto_suggest

    // Goes back through the activity. The click counts as handled even when there is no activity.
    override fun leftActionClickListener(): () -> Boolean = {
        activity?.let {
            it.onBackPressed()
        }
        true
    }

    override fun leftActionIconFont(): String {
        return ResourceUtils.getString(R.string.zicon_android_back_icon)
    }

    override fun leftActionColor(): Int? {
        return ResourceUtils.getColor(R.color.sushi_color_red)
    }

    override fun getSourceSubtabNameForLocation(): String = "Gold_Home"

    override val hintText: String?
        get() = ResourceUtils.getString(R.string.tabbed_restaurant_search_hint)

    // The loader is hidden again only by showResults, showNoResults or isStale.
    override fun showLoader() {
        search_snippet?.setLoaderVisible(true)
    }

    // The adapter binds the whole response, then the overlay and loader are hidden.
    override fun showResults(response: RedSearchResponse?, query: String?) {
        if (isStale(query)) return
        adapter.bindSearchData(response)
        overlay_text?.visibility = View.GONE
        search_snippet?.setLoaderVisible(false)
    }

    override fun showNoResults(response: RedSearchResponse?, query: String?) {
        if (isStale(query)) return
        adapter.clear()
        val overlayText = overlay_text
        // Shows a no-results message formatted with the query that produced it.
        overlayText?.text = ResourceUtils.getFormattedString(R.string.no_results_user, query)
        overlayText?.visibility = View.VISIBLE
        search_snippet?.setLoaderVisible(false)
    }

    // A response for an older query, or for text since cleared, is dropped. No fetch runs below
    // two characters, so nothing else will hide the loader then.
    private fun isStale(query: String?): Boolean {
        // Both null also counts as current. Example: after typing "pi" then "piz", the response
        // for "pi" is dropped and the loader stays for "piz". If the text is then cut to "p"
        // (length 1), the loader is hidden as well.
        if (query == queryText) return false
        if ((queryText?.length ?: 0) < 2) search_snippet?.setLoaderVisible(false)
        return true
    }

    // Resets the same overlay text and list that onTextChanged resets for empty input.
    private fun showStartTyping() {
        overlay_text.apply {
            text = ResourceUtils.getString(R.string.start_typing)
            visibility = View.VISIBLE
        }
        adapter.clear()
    }

    // Empty or null text does nothing. For example "p" (length 1) starts no fetch, while "pi"
    // (length 2) does.
    private fun handleQuery(q: String?) {
        if (TextUtils.isEmpty(q)) {
            return
        }

        q?.let {
            if (it.length > 1) {
                startSearch(it)
            }
        }
    }

    private fun startSearch(q: String?) {
        // The created fetcher is not stored; the call relies on construction alone, with this
        // fragment as listener.
        AutoSuggestFetcher(q, this)
    }

    // These callbacks take no action on this screen.
    override fun onFilterClicked() {
    }

    override fun onSearchItemClick(snippetCard: SearchCollectionItem?) {
    }

    override fun onDeeplinkClicked(deeplink: String) {
    }

    override fun onTextPairSelected(header: String?, subtitle: String?) {
    }

    override fun onTabSelected(tabPosition: Int) {
    }

    override fun onActionButtonClicked(buttonText: String?, urlScheme: String?) {
    }

}
