/*
 * Turns tab and subtab configuration into the Android fragment that shows each page.
 * createTabFragment either builds a TabbedFragment keyed by the tab type's id and track id, or,
 * for a single-subtab tab outside home, explore and go-out, hands that subtab to
 * createSubtabFragment. createSubtabFragment switches on the subtab's page type, and many of its
 * branches pass a TriggerInfo made from the subtab's extra data URL, the track id and the position
 * index. Private helpers build the Zomaland webview and the table finder, which falls back to a
 * placeholder when the current city lacks table finding.
 */
package com.application.zomato.tabbed.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import com.application.zomato.collections.CollectionsFragment
import com.application.zomato.newRestaurant.editorialReview.view.LocationVideosFragment
import com.application.zomato.red.planpage.view.GoldPlanPageFragment
import com.application.zomato.red.screens.search.RedSearchFragment
import com.application.zomato.search.events.EventListFragment
import com.application.zomato.search.trending.ui.TrendingSearchFragment
import com.application.zomato.search.v2.model.SearchParams
import com.application.zomato.search.v2.view.SearchHomeFragment
import com.application.zomato.search.v2.view.SearchRestaurantListFragment
import com.application.zomato.tabbed.goout.cuisine.CuisineFragment
import com.application.zomato.tabbed.goout.foryou.ForYouFragment
import com.application.zomato.tabbed.home2.HomeUserFragment
import com.application.zomato.tabbed.model.PageType
import com.application.zomato.tabbed.model.SubTab
import com.application.zomato.tabbed.model.Tab
import com.application.zomato.tabbed.model.TabType
import com.application.zomato.tabbed.model.TriggerInfo
import com.application.zomato.zomaland.ZomalandWebViewFragment
import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.location.model.City
import com.library.zomato.ordering.nitro.home.HomeDataManager
import com.library.zomato.ordering.nitro.home.fragments.NitroHomeFragment
import com.library.zomato.ordering.data.FilterCategory
import com.library.zomato.ordering.nitro.tabbed.filter.data.FilterData
import com.library.zomato.ordering.order.accounts.fragment.NewMyAccountPageFragment
import com.library.zomato.ordering.order.history.OrderHistoryFragment
import com.library.zomato.ordering.order.history.OrderHistoryStarterConfig
import com.library.zomato.ordering.order.history.OrderHistoryType
import com.library.zomato.ordering.webview.WebViewFragment
import com.zomato.android.book.checkavailability.fragments.TableFinderFragment
import com.zomato.commons.logging.DebugLogger

/**
 * Holds no fields; every method sits in the companion object, so callers invoke them on the class
 * name and no call depends on an earlier one.
 */
class TabFragmentFactory {
    companion object {
        /**
         * Creates fragment that corresponds to the type of [tab].
         * If the type is not [TabType.TAB_TYPE_HOME], [TabType.TAB_TYPE_EXPLORE] or [TabType.TAB_TYPE_GOOUT] and the tab
         * has exactly one subtab, creates the non-tabbed variant of the page.
         * Null if unable to get fragment.
         */
        fun createTabFragment(tab: Tab): Fragment? {
            val tabType = tab.tabType

            // The shortcut returns unconditionally, so a single-subtab profile tab whose subtab
            // has an unhandled page type yields null, not the TabbedFragment the type switch below
            // would give.
            when {
                tabType != TabType.TAB_TYPE_HOME && tabType != TabType.TAB_TYPE_EXPLORE && tabType != TabType.TAB_TYPE_GOOUT -> {
                    // Create a non-tabbed version of the fragment if we only have one subtab
                    val subtabs: List<SubTab>? = tab.subtabs
                    // A null list fails this check because null == 1 is false, so null, empty and
                    // multi-subtab tabs all fall through to the type switch.
                    if (subtabs?.size == 1) {
                        // Index 0 is passed because the lone subtab is the first and only page.
                        return createSubtabFragment(subtabs.get(0), tab.trackId, 0)
                    }
                }
            }

            // With no else branch, Kotlin forces every TabType to be listed, so adding a type
            // makes this a compile error until a branch is added. Every branch except
            // TAB_TYPE_INVALID builds a TabbedFragment with that type's own id and the tab's track
            // id.
            return when (tabType) {

                TabType.TAB_TYPE_HOME -> {
                    TabbedFragment.newInstance(TabType.TAB_TYPE_HOME.id, tab.trackId)
                }
                TabType.TAB_TYPE_EXPLORE -> {
                    TabbedFragment.newInstance(TabType.TAB_TYPE_EXPLORE.id, tab.trackId)
                }
                TabType.TAB_TYPE_GOOUT -> {
                    TabbedFragment.newInstance(TabType.TAB_TYPE_GOOUT.id, tab.trackId)
                }
                TabType.TAB_TYPE_MEMBERSHIP -> {
                    TabbedFragment.newInstance(TabType.TAB_TYPE_MEMBERSHIP.id, tab.trackId)
                }
                TabType.TAB_TYPE_SEARCH -> {
                    TabbedFragment.newInstance(TabType.TAB_TYPE_SEARCH.id, tab.trackId)
                }
                TabType.TAB_TYPE_PROFILE -> {
                    TabbedFragment.newInstance(TabType.TAB_TYPE_PROFILE.id, tab.trackId)
                }
                TabType.TAB_TYPE_ORDER_FAVORITE -> {
                    TabbedFragment.newInstance(TabType.TAB_TYPE_ORDER_FAVORITE.id, tab.trackId)
                }
                TabType.TAB_TYPE_ORDER_HISTORY -> {
                    TabbedFragment.newInstance(TabType.TAB_TYPE_ORDER_HISTORY.id, tab.trackId)
                }
                TabType.TAB_TYPE_ORDER_ACCOUNT -> {
                    TabbedFragment.newInstance(TabType.TAB_TYPE_ORDER_ACCOUNT.id, tab.trackId)
                }
                TabType.TAB_TYPE_INVALID -> {
                    null
                }
            }
        }

        /**
         * Returns null for any page type not listed below. index may be null and is forwarded
         * unchanged into TriggerInfo. Branches that build no TriggerInfo, such as order, takeaway,
         * search, webview and order history, ignore trackId and index.
         */
        fun createSubtabFragment(subtab: SubTab, trackId : String, index: Int?): Fragment? {
            DebugLogger.info("tabe_test", "subtab = " +subtab.pageType)
            return when (subtab.pageType) {
                // Order and takeaway share one fragment class and differ only by the order type
                // given to it.
                PageType.PAGE_ORDER -> {
                    NitroHomeFragment.newInstance(HomeDataManager.OrderType.ORDER)
                }
                PageType.PAGE_TAKEAWAY -> {
                    NitroHomeFragment.newInstance(HomeDataManager.OrderType.PICK_UP)
                }

                PageType.PAGE_FOR_YOU -> {
                    ForYouFragment.newInstance(createSubtabRequest(subtab, trackId, index))
                }

                PageType.PAGE_COLLECTIONS -> {
                    CollectionsFragment.newInstance(trackingData = createSubtabRequest(subtab, trackId, index))
                }

                PageType.PAGE_SEARCH -> {
                    // Built from the subtab's generic params alone, so the track id and index do
                    // not reach this page.
                    SearchRestaurantListFragment.newInstanceWithParams(subtab.genericParams)
                }
                PageType.PAGE_CUISINES -> {
                    CuisineFragment.newInstance(createSubtabRequest(subtab, trackId, index))
                }
                PageType.PAGE_EDITORIAL_VIDEOS -> {
                    LocationVideosFragment.newInstance(createSubtabRequest(subtab, trackId, index))
                }
                PageType.PAGE_TABLE_FINDER -> {
                    // Depends on the city held by LocationKit when this is called, so the same
                    // subtab can yield different fragments in different cities.
                    createTableFinderFragment()

                }
                PageType.PAGE_RED_WEBVIEW -> {
                    // Builds the same fragment, with the same trigger info, as PAGE_GOLD_PLAN
                    // below.
                    GoldPlanPageFragment.newInstance(trackingData = createSubtabRequest(subtab, trackId, index))
                }

                PageType.PAGE_WEBVIEW -> {
                    // A missing extraData or a null URL both give an empty string, so the webview
                    // always gets a non-null URL.
                    val url = subtab.extraData?.webviewUrl ?: ""
                    WebViewFragment.newInstance(url)
                }

                PageType.PAGE_GOLD_PLAN -> {
                    GoldPlanPageFragment.newInstance(trackingData = createSubtabRequest(subtab, trackId, index))
                }
                PageType.PAGE_GOLD -> {
                    // Receives both the trigger info and the generic params, unlike the search
                    // page, which gets only the params.
                    RedSearchFragment.newInstance(createSubtabRequest(subtab, trackId, index), subtab.genericParams)
                }

                PageType.PAGE_SEARCH_BAR -> {
                    SearchHomeFragment()
                }
                PageType.PAGE_PROFILE -> {
                    HomeUserFragment.newInstance(createSubtabRequest(subtab, trackId, index))
                }
                // Both Zomaland page types share one builder, so they get identical fragments for
                // the same subtab data.
                PageType.PAGE_ZOMALAND_PRE_REGISTER, PageType.PAGE_ZOMALAND -> {
                    createZomalandFragment(subtab)
                }
                PageType.PAGE_FAVOURITE_ORDERS -> {
                    // Favourites and full history differ only in the history type; both ask for
                    // extra top padding.
                    OrderHistoryFragment.newInstance(OrderHistoryStarterConfig(OrderHistoryType.FAVORITES, extraTopPadding = true))
                }
                PageType.PAGE_ORDER_HISTORY -> {
                    OrderHistoryFragment.newInstance(OrderHistoryStarterConfig(OrderHistoryType.ALL, extraTopPadding = true))
                }
                PageType.PAGE_ORDER_PROFILE -> {
                    NewMyAccountPageFragment()
                }
                PageType.PAGE_EVENTS -> {
                    EventListFragment.newInstance()
                }
                PageType.PAGE_TRENDING_SEARCH -> {
                    TrendingSearchFragment.newInstance(createSubtabRequest(subtab, trackId, index))
                }
                else -> null
            }
        }

        /**
         * Uses the same empty-string fallback as the plain webview branch when no URL is
         * configured.
         */
        private fun createZomalandFragment(subtab: SubTab) : Fragment {
            val url = subtab.extraData?.webviewUrl ?: ""
            return ZomalandWebViewFragment.newInstance(ZomalandWebViewFragment.InitModel2(url, true))
        }

        /**
         * Arguments go in by position as extra data URL, track id, index; from createTabFragment's
         * shortcut, for example, this gives TriggerInfo(url, trackId, 0).
         */
        private fun createSubtabRequest(subtab: SubTab, trackId: String, index: Int?): TriggerInfo{
            return TriggerInfo(subtab.extraDataUrl, trackId, index)
        }
        private fun createTableFinderFragment() : Fragment {
            val bundle = Bundle()
            // Pass the table booking filter to the fragment through the bundle.
            val filterData = FilterData(ArrayList<FilterCategory>())
            filterData.tableBooking = true
            bundle.putSerializable(SearchParams.KEY_FILTER_DATA, filterData)
            // A null city makes the safe call yield null, which is not true, so an unknown city
            // shows the placeholder just as a city without table finding does.
            var c : City?  = LocationKit.city
            if(c?.hasTableFinder() == true){
                return TableFinderFragment.newInstance(bundle)
            }
            else{
                // The filter bundle built above is discarded on this path.
                return PlaceholderFragment()
            }
        }
    }
}
