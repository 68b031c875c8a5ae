/*
 * Shows one top-level tab as a strip of sub-tabs over a ViewPager, with the tab picked by the "id"
 * argument. onAttach must run first: it stores the host activity as the HomeViewContract that
 * onCreate asks for the sub-tab list. onCreate also restores the selected page by matching a saved
 * track id. onViewInflated attaches an empty adapter, and refreshTabs then fills it, selects the
 * restored page, adds page-change tracking and may start the go-out guided tour. Back press,
 * go-to-top and the visibility hint are passed on to the fragment of the current page.
 */
package com.application.zomato.tabbed.fragment

import android.content.Context
import android.os.Bundle
import android.support.annotation.CallSuper
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.FrameLayout
import com.application.zomato.R
import com.application.zomato.newRestaurant.GuidedTourState
import com.application.zomato.tabbed.base.AbstractLocationTabFragment
import com.application.zomato.tabbed.goout.GuidedTour
import com.application.zomato.tabbed.home.GuidedTourHelper
import com.application.zomato.tabbed.home.HomeViewContract
import com.application.zomato.tabbed.model.PageType
import com.application.zomato.tabbed.model.SubTab
import com.application.zomato.tabbed.model.TabType
import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.utils.TrackerHelper
import com.zomato.android.book.checkavailability.view.CountProvider
import com.zomato.commons.logging.jumbo.JumboManager
import com.zomato.commons.resources.ListUtils
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.Tabs.customtablayout.ZIconFontTabLayout
import com.zomato.ui.android.baseClasses.BackPressConsumer
import com.zomato.ui.android.baseClasses.BackPressPropagator
import com.zomato.ui.android.baseClasses.TopLevelNavigable

class TabbedFragment : AbstractLocationTabFragment(), CountProvider, BackPressPropagator {
    /**
     * Set in onAttach, so reading it before attach throws UninitializedPropertyAccessException.
     */
    private lateinit var communicator: HomeViewContract

    private var tabType: String? = null
    private var trackId: String? = null
    private var tabs: List<SubTab>? = null
    /**
     * Page to show after refreshTabs; stays 0 unless a saved track id matches a sub-tab.
     */
    private var selectedIndex: Int = 0
    /**
     * Read from the arguments on each access; null when there are no arguments.
     */
    val tabId: String? get() = arguments?.getString(TAB_ID_KEY)

    private var pagerAdapter: TabsPagerAdapter? = null
    private var tabLayout: ZIconFontTabLayout? = null
    private var viewPager: ViewPager? = null

    /**
     * The qualified super call picks BackPressPropagator's implementation, which Kotlin requires
     * when more than one supertype declares this member.
     */
    @CallSuper
    override fun onBackPress(): Boolean = super<BackPressPropagator>.onBackPress()

    override fun onCreate(savedInstanceState: Bundle?) {
        // We have our own selected tab value persisted at [onSaveInstanceState].
        // Do not retain state from nested fragments saved in the hierarchy i.e. the children, grandchildren fragments.
        super.onCreate(removeFragmentState(savedInstanceState))

        tabType = tabId
        trackId = arguments?.getString(TRACK_ID_KEY)
        // With no tab id the host is asked for the tabs of the empty key.
        tabs = communicator.getTabs(tabType ?: "")
        selectedIndex = 0
        // Sub-tabs with track ids [a, b, c] and saved "c" give selectedIndex 2. An unmatched id
        // gives -1, which takeIf drops, so the index stays 0. This key survives because
        // removeFragmentState only removes the fragments entry.
        savedInstanceState?.getString(TRACK_ID_KEY)?.let { trackId ->
            tabs?.indexOfFirst { it.extraData?.trackId == trackId }?.takeIf { it != -1 }?.also { selectedIndex = it }
        }
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        super.onViewInflated(view, savedInstanceState)
        tabLayout = view.findViewById(R.id.tab_layout)
        viewPager = view.findViewById(R.id.view_pager)

        pagerAdapter = TabsPagerAdapter(childFragmentManager, trackId ?: "")
        // The pager is attached to an empty adapter here, and refreshTabs loads the real list
        // later.
        pagerAdapter?.setItems(null)
        viewPager?.adapter = pagerAdapter
        // Runs after the adapter is set so the tab layout builds its tabs from the pager's pages.
        tabLayout?.setupWithViewPager(viewPager)
        refreshTabs()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the track id of the visible page. Nothing is stored when there is no pager, no
        // tab list or no track id on that page.
        viewPager?.currentItem?.let { tabs?.get(it)?.extraData?.trackId }?.let {
            outState.putString(TRACK_ID_KEY, it)
        }
    }

    private fun refreshTabs() {
        // Without a tab type the adapter stays empty and no listener or tour is set up.
        tabType ?: return

        // The strip and its separator hide only for exactly one sub-tab; a null or empty list
        // leaves them visible.
        tabLayout?.visibility = if (tabs?.size == 1) View.GONE else View.VISIBLE
        view?.findViewById<View>(R.id.tabs_separator)?.visibility = if (tabs?.size == 1) View.GONE else View.VISIBLE
        pagerAdapter?.setItems(tabs)

        // Keeps every page alive offscreen, so 4 sub-tabs give a limit of 3. With a null list the
        // limit is 4.
        viewPager?.offscreenPageLimit = (tabs?.size ?: 5) - 1

        // Jumps only when the adapter has a page at selectedIndex and the pager is not already on
        // it.
        if (pagerAdapter?.takeIf { it.count > selectedIndex } != null &&
            viewPager?.currentItem != selectedIndex) {
            viewPager?.currentItem = selectedIndex
        }

        // Added after the jump above, so the restored selection sends no tracking event.
        addPageChangeListener()
        setupGoOutTour()
    }

    private fun setupGoOutTour() {
        // The tour check is wrapped in whenLifecycleActive and then posted to the tab layout, so
        // it runs on a later main-thread message instead of inline.
        tabLayout?.whenLifecycleActive(this@TabbedFragment) {
            tabLayout?.post {
                getActivity()?.takeIf{!it.isDestroyed && !it.isFinishing}?.also {
                    val hostActivity = if (!it.isDestroyed && !it.isFinishing) it else null
                    // Every condition must hold: an activity that is not finishing or destroyed,
                    // no tour shown before or active now, tours enabled and not shown this
                    // session, the fragment visible, and this fragment being the go-out tab.
                    if (hostActivity != null &&
                        !GuidedTour.isGuidedTourShown() &&
                        !GuidedTourState.isGuidedTourActive() &&
                        GuidedTourHelper.guidedTourEnabled &&
                        !GuidedTourHelper.tourShownThisSession &&
                        userVisibleHint && tabId == TabType.TAB_TYPE_GOOUT.id){
                        val guidedTour = GuidedTour()
                        val title = ResourceUtils.getString(com.application.zomato.R.string.goout_tour_title)
                        val subtitle = ResourceUtils.getString(com.application.zomato.R.string.goout_tour_subtitle)
                        // The tour is anchored on the tab strip.
                        guidedTour.startTour(hostActivity, tabLayout as View, title, subtitle)
                    }
                }
            }
        }
    }

    private fun addPageChangeListener() {
        viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Fires for every page change after setup, including the programmatic jump in
                // goToTopLevel, and reads the position after the change.
                sendTrackingEvent("scrolling_tab_button_tapped")
            }
        })
    }

    override fun getSourceForLocation(): LocationSearchSource? {
        // tabType must equal a TabType constant name, because valueOf throws
        // IllegalArgumentException otherwise. Types with no case here map to null.
        tabType?.also { return when (TabType.valueOf(it)) {
            TabType.TAB_TYPE_HOME       -> LocationSearchSource.ORDER_HOME
            TabType.TAB_TYPE_GOOUT      -> LocationSearchSource.GO_OUT_HOME
            TabType.TAB_TYPE_EXPLORE    -> LocationSearchSource.EXPLORE_HOME
            TabType.TAB_TYPE_MEMBERSHIP -> LocationSearchSource.MEMBERSHIP
            TabType.TAB_TYPE_SEARCH     -> LocationSearchSource.CONSUMER_SEARCH
            TabType.TAB_TYPE_PROFILE    -> LocationSearchSource.PROFILE
            else-> null
        }}
        return null
    }

    override fun onLocationClick() {
        super.onLocationClick()
        sendTrackingEvent("opened_location_search")
        // Besides the generic event, the home tab also records which kind of location is selected.
        trackHomeLocationClick()
    }

    override fun onTabActionCompleted() {
        super.onTabActionCompleted()
        sendTrackingEvent("tapped_bookmark")
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Attaching to a host that does not implement HomeViewContract fails at once.
        when (context) {
            is HomeViewContract -> communicator = context
            else -> throw RuntimeException("Activity must implement ${HomeViewContract::class.java.name}")
        }
    }

    /**
     * Supplies the sub-tab list for a tab key; null means no tabs.
     */
    interface TabsCommunicator {
        fun getTabs(key: String): List<SubTab>?
    }

    override fun getLayoutResourceId() = R.layout.fragment_tabs

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Forwards the hint only to the current page's fragment. Nothing happens before the view
        // exists or when the adapter has no page at that index.
        viewPager?.apply {
            (pagerAdapter?.takeIf { it.count > currentItem })?.getFragment(currentItem)?.userVisibleHint =
                    isVisibleToUser
        }
    }

    override fun getLocationSnippetContainer(): FrameLayout? {
        // The search tab's pages (search, trending) head themselves with their own location row.
        return if (tabType == TabType.TAB_TYPE_SEARCH.id) null else view?.findViewById(R.id.location_container)
    }

    /**
     * Returns the current page's fragment only when it implements BackPressConsumer; otherwise
     * null.
     */
    override fun getBackPressConsumer(): BackPressConsumer? {
        var fragment: Fragment? = null
        viewPager?.apply {
            fragment = (pagerAdapter?.takeIf { it.count > currentItem })?.getFragment(currentItem)
        }
        return (fragment as? BackPressConsumer)
    }

    /**
     * On page 2, if that page's fragment does not consume the call, the pager scrolls smoothly to
     * page 0 and returns true. On page 0 with no consumer it returns false.
     */
    override fun goToTopLevel(): Boolean {
        var didConsume = false

        viewPager?.apply {
            didConsume = (pagerAdapter?.takeIf { it.count > currentItem })
                        ?.getFragment(currentItem)?.let { (it as? TopLevelNavigable)?.goToTopLevel() }?: false

            // if none of the fragments take action.. move to first tab
            if(!didConsume && currentItem > 0){
                setCurrentItem(0, true)
                didConsume = true
            }
        }

        return didConsume
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun <T> get(clazz: Class<T>): T? {
        // Returns this when clazz is CountProvider or one of its supertypes (for example Object);
        // other classes go to the parent lookup.
        if (clazz.isAssignableFrom(CountProvider::class.java)) return this as T

        return super.get (clazz)
    }

    override fun getCount(): Int {
        // Reports the location snippet's height in pixels, or 0 when there is no snippet.
        return locationSnippet?.height ?: 0
    }

    /**
     * Logs the event with the track id, the current sub-tab's extraDataUrl and its position as
     * text. Nothing is logged when there is no pager.
     */
    private fun sendTrackingEvent(event: String) {
        viewPager?.apply {
            val pos = currentItem
            val curTrackId = trackId ?: ""
            val curTabId: String = fetchTabId(pos)

            JumboManager.trackScreenEvent(event, curTrackId, curTabId, pos.toString(),
                    "button_tap")
        }
    }

    /**
     * Returns an empty string when there is no tab list or the sub-tab has no extraDataUrl.
     */
    private fun fetchTabId(tabIndex: Int): String {
        return tabs?.get(tabIndex)?.extraDataUrl ?: ""
    }

    private fun getSourceSubtabName(subTabIndex: Int): String? {
        // Turns the sub-tab's page type into a source name for location search; other page types
        // give null.
        return tabs?.get(subTabIndex)?.pageType?.let {
            when (it) {
                PageType.PAGE_TABLE_FINDER -> "Book_Table"
                PageType.PAGE_SEARCH_BAR -> "Consumer_Search"
                PageType.PAGE_COLLECTIONS -> "Consumer_Collections"
                PageType.PAGE_FOR_YOU -> "Consumer_For_You"
                PageType.PAGE_PROFILE -> "Order_Profile"
                PageType.PAGE_CUISINES -> "Consumer_Cuisines"
                PageType.PAGE_EDITORIAL_VIDEOS -> "Consumer_Editorial_Videos"
                PageType.PAGE_GOLD -> "Gold_Home"
                PageType.PAGE_ORDER -> "Delivery_Home"
                PageType.PAGE_TAKEAWAY -> "Pickup_Home"
                else -> null
            }
        }
    }
    override fun getSourceSubtabNameForLocation(): String? {
        return if (!ListUtils.isNullOrEmpty(tabs)) {
            // Returns null early when there is no pager.
            getSourceSubtabName(viewPager?.currentItem ?: return null)
        } else {
            null
        }
    }

    private fun trackHomeLocationClick() {
        tabType?.also {
            if (TabType.valueOf(it) == TabType.TAB_TYPE_HOME) {
                // A saved address id above 0 takes priority over a place; with neither, nothing is
                // tracked.
                when {
                    LocationKit.addressId > 0 ->
                        TrackerHelper.trackHomeLocationButtonClicked("SelectedAddress",
                                LocationKit.addressId.toString())
                    LocationKit.place != null ->
                        TrackerHelper.trackHomeLocationButtonClicked("SelectedLocation",
                                LocationKit.place?.placeId ?: "")
                }

            }
        }
    }

    /**
     * Removes the support library's saved child-fragment entry from the same bundle and returns
     * that bundle, so the other keys stay. A null bundle stays null.
     */
    private fun removeFragmentState(savedInstance: Bundle?) = savedInstance?.also {
        it.remove(FRAGMENTS_TAG)
    }

    companion object {
        const val TAB_ID_KEY = "id"
        private const val TRACK_ID_KEY = "track_id"
        private const val FRAGMENTS_TAG = "android:support:fragments"

        /**
         * Puts the tab id and track id into arguments, which onCreate reads back.
         */
        fun newInstance(id: String, trackId: String): TabbedFragment{
            val args = Bundle().apply {
                putString(TAB_ID_KEY, id)
                putString(TRACK_ID_KEY, trackId)
            }

            val fragment = TabbedFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
