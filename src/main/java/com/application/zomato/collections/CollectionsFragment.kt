/*
 * Shows a paged list of collections through a CollectionListScreen presenter, built from the
 * fragment arguments and an anonymous listener. That listener opens link URLs in a web view and
 * allows paging only while online. It also opens the detail screen when a card is tapped and tells
 * a parent TabbedPageListener once data has loaded. newInstance always stores the TriggerInfo
 * under "TRACKING_DATA_BUNDLE_KEY" in the arguments. Opening details copies the tapped
 * collection's fields and the current city id into Intent extras, starts NitroCollectionDetails,
 * and then logs an analytics event.
 */
package com.application.zomato.collections

import android.content.Intent
import android.os.Bundle
import com.application.zomato.R
import com.application.zomato.analytics.JumboEventTracker
import com.application.zomato.app.ZomatoApp
import com.application.zomato.collections.nitro.NitroCollectionDetails
import com.application.zomato.model.CollectionInfo
import com.application.zomato.tabbed.TabbedPageListener
import com.application.zomato.tabbed.model.PageType
import com.application.zomato.tabbed.model.TriggerInfo
import com.library.zomato.ordering.webview.WebViewActivity
import com.zomato.commons.network3.NetworkUtils
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.view.ItemAdapter
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel
import com.zomato.ui.android.mvvm.viewmodel.fragment.RecyclerViewFragment

class CollectionsFragment @JvmOverloads constructor() : RecyclerViewFragment<ItemAdapter<ListItem>, CollectionListScreen>() {

    /**
     * The key constants name the Intent extras written in openCollectionDetails.
     */
    companion object {

        private const val TYPE_KEY = "type"
        private const val USER_ID_KEY = "USER_ID"
        private val SOURCE_KEY = "source"
        private val GA_TITLE_KEY = "ga_title"
        private val TITLE_KEY = "title"
        private const val URL_KEY = "url"
        private val CITY_ID_KEY = "city_id"
        private const val ID_KEY = "id"
        private val RES_COUNT_KEY = "res_count"

        private val COLLECTIONS_CATEGORY: String = "collections"
        private val GA_ACTION: String = "homeview_to_collectionview"

        @JvmStatic
        @JvmOverloads
        fun newInstance(bundle: Bundle? = null, trackingData: TriggerInfo? = null): CollectionsFragment {
            val fragment = com.application.zomato.collections.CollectionsFragment()
            // A caller's bundle is changed in place and becomes the arguments, so that bundle also
            // gains the tracking entry.
            if(bundle != null) {
                bundle.putParcelable("TRACKING_DATA_BUNDLE_KEY", trackingData)
                fragment.arguments = bundle
            } else {
                // With no bundle, the arguments hold only the tracking entry, which is null when
                // trackingData is omitted.
                fragment.arguments = Bundle().apply { putParcelable("TRACKING_DATA_BUNDLE_KEY", trackingData) }
            }
            return fragment
        }
    }

    override fun createPresenter(savedState: BaseViewModel.SavedState?): CollectionListScreen {
        return createListScreen(savedState)
    }

    protected fun createListScreen(savedState: BaseViewModel.SavedState?): CollectionListScreen {
        // The presenter reads the fragment arguments, which newInstance always sets.
        return CollectionListScreen(arguments, createCallbacks())
    }

    private fun createCallbacks(): CollectionListScreen.CollectionListListener {
        return object: CollectionListScreen.CollectionListListener {
            override fun onLinkClick(url: String?) {
                // Nothing happens if the url is null or the fragment has no context (detached);
                // the web page title is the advertising-policy string.
                url?.let { context?.let { context -> startActivity(WebViewActivity.newIntent(context, it, ResourceUtils.getString(R.string.app_advertising_policy))) } }
            }

            /**
             * More pages load only while a network connection is reported.
             */
            override fun canLoadMore() = NetworkUtils.isNetworkConnected(context)

            override fun onCollectionTapped(cardData: CollectionCard) {
                openCollectionDetails(cardData.userCollection)
            }

            /**
             * If getFromParent finds no TabbedPageListener, the safe call skips the page-changed
             * notice.
             */
            override fun onDataLoaded() {
                (getFromParent(TabbedPageListener::class.java) as TabbedPageListener?)?.onPageChanged(PageType.PAGE_COLLECTIONS)
            }

        }
    }

    /**
     * The tapped card's CollectionInfo becomes extras for NitroCollectionDetails; the analytics
     * event is logged only after startActivity returns.
     */
    private fun openCollectionDetails(userCollection: CollectionInfo) {
        var i = Intent(context, NitroCollectionDetails::class.java)
        i.putExtra(ID_KEY, userCollection.userCollectionId)
        i.putExtra(CITY_ID_KEY, ZomatoApp.getInstance().cityId)
        i.putExtra(RES_COUNT_KEY, userCollection.numRestaurants)
        i.putExtra("description", userCollection.description)
        i.putExtra("image_url", userCollection.imageUrl)
        i.putExtra(TITLE_KEY, userCollection.name)
        i.putExtra(SOURCE_KEY, "")
        // Spaces become hyphens, so "Best Cafes" is sent as "Best-Cafes".
        i.putExtra(GA_TITLE_KEY, userCollection.name.replace(" ", "-"))
        startActivity(i)
        // For "Best Cafes" in city 4 the label is "Best-Cafes_4"; the event's last argument is an
        // empty string.
        val label = userCollection.name.replace(" ", "-") + "_" + ZomatoApp.getInstance().cityId.toLong()
        JumboEventTracker.logCustomEvent(COLLECTIONS_CATEGORY, GA_ACTION, label, "")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
