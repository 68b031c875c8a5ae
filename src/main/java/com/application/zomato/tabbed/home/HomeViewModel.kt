/*
 * Turns the repo's home-data LiveData into screen state: a filtered tab list, a drawer profile, a
 * loading state and an unread-notification count. A location refresh registers this view model
 * with LocationKit. A fix then makes the repo refetch, while a failure sets an error state, and
 * both callbacks unregister it. Tab taps raise one-shot events for the selected position, login
 * requirement and tab-bar visibility, and also send analytics. Mapped LiveData only runs while
 * observed, so loadingState follows the tabs mapping only while someone observes tabs.
 */
package com.application.zomato.tabbed.home

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.location.Location
import com.application.zomato.app.AppUtils
import com.application.zomato.red.deeplink.LinkData
import com.application.zomato.tabbed.base.AbstractLocationTabFragment
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBar
import com.application.zomato.tabbed.home2.HomeUserFragment
import com.application.zomato.tabbed.model.PageType
import com.application.zomato.tabbed.model.SubTab
import com.application.zomato.tabbed.model.Tab
import com.application.zomato.tabbed.model.TabType
import com.application.zomato.tabbed.model.TitleData
import com.application.zomato.user.account.ProfileData
import com.library.zomato.ordering.location.LocationCallback
import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.utils.TrackerHelper
import com.zomato.commons.common.CleverTapManager
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.logging.jumbo.JumboManager
import com.zomato.commons.logging.jumbo.JumboPayload
import com.zomato.commons.network.Resource
import com.zomato.commons.resources.ListUtils
import com.zomato.notifications.receivers.pushreceiver.PushReceiver

class HomeViewModel(private val repo: HomeRepo) : ViewModel(),
    AbstractLocationTabFragment.ChatViewModel,
    BottomNavigationBar.OnTabSelectedListener,
    HomeUserFragment.NotificationSource,
    LocationCallback,
    PushReceiver.CountListener {

    private val tabsData: LiveData<Resource<List<Tab>>>
    private val userData: LiveData<ProfileData?>
    private val refreshEvent = SingleLiveEvent<Void>()
    private val selectedTabPosition = SingleLiveEvent<Int>()
    private val nonProfileTabSelected = SingleLiveEvent<Boolean>()
    private val toastMessage = SingleLiveEvent<String>()
    private val goldMembershipState = SingleLiveEvent<LinkData>()
    private val loginRequiredEvent = SingleLiveEvent<Void>()
    /**
     * First value is whether the tab bar shows for the selected tab. Second is whether to animate
     * the FAB.
     */
    private val tabVisibilityState = SingleLiveEvent<Pair<Boolean, Boolean>>()
    private val loadingState: MutableLiveData<Resource<Void?>> = MutableLiveData()
    private val progressVisibility: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Holds the unread notification count, fed both by repo emissions and by push counts.
     */
    private val tabPositionData = MediatorLiveData<Int>()

    fun getRefreshEvent() = refreshEvent

    val tabs: LiveData<Resource<List<Tab>>> get() = tabsData

    fun getSelectedTabPosition() = selectedTabPosition

    fun getNonProfileTabSelected() = nonProfileTabSelected

    fun getUserData() = userData

    fun getToastMessage() = toastMessage

    fun getGoldMembershipState() = goldMembershipState

    fun getLoginRequiredEvent() = loginRequiredEvent

    fun getTabVisibilityState() = tabVisibilityState

    fun getLoadingState() = loadingState

    fun getProgressVisibility() = progressVisibility

    /**
     * Returns 0 for a null code, for tabs not yet loaded, or for no match. Codes are resolved with
     * TabType.valueOf here, while findTabItems compares against tabType.id.
     */
    fun findTabPosition(tabCode: String?) : Int{
        if(tabCode == null) return 0
        val tabType = TabType.valueOf(tabCode)
        val tab = tabs.value?.data
        if(tab == null) return 0
        val index = tab.indexOfFirst { it.tabType == tabType }
        return if (index == -1) 0 else index
    }

    init {
        // Besides mapping, each status is copied into loadingState. On SUCCESS a tab is kept only
        // if its type is valid and it has subtabs; invalid-page subtabs are then dropped from the
        // repo's own Tab objects. The emptiness check runs before that filter, so a tab whose only
        // subtab is PAGE_INVALID stays with an empty list.
        tabsData = Transformations.map(repo.resultLiveData) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingState.value = Resource.loading()
                    Resource.loading()
                }
                Resource.Status.SUCCESS -> {
                    val tabs: MutableList<Tab> = mutableListOf()
                    it.data?.tabs?.forEach { tab ->
                        if (tab.tabType != TabType.TAB_TYPE_INVALID && !ListUtils.isNullOrEmpty(tab.subtabs)) {
                            tab.subtabs = tab.subtabs?.filter { subTab -> subTab.pageType != PageType.PAGE_INVALID }
                            tabs.add(tab)
                        }
                    }
                    loadingState.value = Resource.success<Void?>(null)
                    Resource.success(tabs)
                }
                Resource.Status.ERROR -> {
                    loadingState.value = Resource.error()
                    Resource.error()
                }
            }
        }
        // Yields null whenever the resource carries no data, as in loading or error emissions.
        // orderInfo is the first zloyalty entry.
        userData = Transformations.map(repo.resultLiveData) { homeDataResource ->
            homeDataResource.data?.let {
                ProfileData(
                    orderInfo = if (ListUtils.isNullOrEmpty(it.zloyalty)) null else it.zloyalty?.get(
                        0
                    ),
                    restaurant = it.redData,
                    deliveryStatus = it.reportIncident,
                    membership = it.eventData,
                    treats = it.treatsData,
                    rewards = it.zomalandData
                )
            }
        }
        // Starts in success so no spinner shows before the repo emits.
        loadingState.value = Resource.success<Void?>(null)

        // Each repo emission overwrites the count, so a pushed count from onCountReceived lasts
        // only until the next home response.
        tabPositionData.addSource(repo.resultLiveData) {
            tabPositionData.value = it?.data?.unreadNotifications
        }
    }

    fun fetchHomeForLocation(locationToFetch: ZomatoLocation?) {
        HomeAnalytics.trackFetchUsingZLoc()
        repo.fetchHomeData(locationToFetch)
    }

    /**
     * Only sets loading and waits. The fetch itself starts in onLocationSuccess.
     */
    fun requestLocationAndRefresh() {
        HomeAnalytics.trackFetchUsingLatLng()
        loadingState.value = Resource.loading()
        LocationKit.instance.addLocationObserver(this@HomeViewModel)
        refreshEvent.clear()
    }

    fun findTabItems(tabId: String): List<SubTab>? {
        return tabs.value?.data?.firstOrNull { it.tabType.id == tabId }?.subtabs
    }

    /**
     * With tabs not loaded, selectedTab is null and the tab bar is shown. With tabs loaded, a
     * position past the list's end makes get throw.
     */
    fun selectTab(tabPosition: Int, animateFAB: Boolean = false) {
        val selectedTab = tabs.value?.data?.get(tabPosition)
        tabVisibilityState.value = Pair(shouldShowTab(selectedTab), animateFAB)
    }

    /**
     * Collects each tab's guidedTour in tab order, returning null rather than an empty list when
     * none exist.
     */
    fun getTabBanners(): List<TitleData>? {
        val tabBanners = mutableListOf<TitleData>()
        tabs.value?.data?.forEach { tab ->
            tab.guidedTour?.let {
                tabBanners.add(it)
            }
        }
        return if (tabBanners.isEmpty()) return null else tabBanners
    }

    /**
     * True only when the latest emission is SUCCESS and its canSkipTour equals 1.
     */
    fun isStateSuccessWithFlag(): Boolean {
        return repo.resultLiveData.value != null &&
                repo.resultLiveData.value?.status == Resource.Status.SUCCESS &&
                repo.resultLiveData.value?.data?.canSkipTour == 1
    }

    /**
     * The observer is removed before fetching, so one location fix leads to one home fetch.
     */
    override fun onLocationSuccess(location: Location) {
        HomeAnalytics.trackLatLngSuccess()
        LocationKit.instance.removeLocationObserver(this@HomeViewModel)
        repo.fetchHomeData()
    }

    override fun onLocationError() {
        HomeAnalytics.trackLatLngFail()
        LocationKit.instance.removeLocationObserver(this@HomeViewModel)
        loadingState.value = Resource.error()
    }

    /**
     * A null code counts as a non-profile tab. For the favourite-order tab with no logged-in user,
     * the position is not published and loginRequiredEvent is cleared instead. selectTab runs in
     * both cases.
     */
    override fun onTabSelected(tabPosition: Int, tabCode: String?) {
        nonProfileTabSelected.value = if (tabCode != null) {
            TabType.valueOf(tabCode) != TabType.TAB_TYPE_PROFILE
        } else {
            true
        }

        val isMemberShipRequired = tabCode?.let { TabType.valueOf(it) == TabType.TAB_TYPE_ORDER_FAVORITE &&
                !AppUtils.isLoggedIn() }
        if (isMemberShipRequired == true) {
            loginRequiredEvent.clear()
        } else {
            selectedTabPosition.value = tabPosition
        }

        selectTab(tabPosition)
    }

    // Hands out the pending location prompt once and clears it on the current home data.
    override fun consumeLocationPrompt(): ZomatoLocation.LocationPrompt? {
        if (!LocationPromptChecker.shouldShowPrompt()) {
            return null
        }
        val locationPrompt = repo.resultLiveData.value?.data?.location?.locationPrompt
        if (locationPrompt != null) {
            // This changes the repo's current value in place without a new emission, so observers
            // are not told. Later calls return null until fresh data arrives.
            repo.resultLiveData.value?.data?.location?.locationPrompt = null
        }
        return locationPrompt
    }

    override fun onCountReceived(count: Int) {
        tabPositionData.value = count
    }

    override fun getUnreadCountLiveData(): MediatorLiveData<Int> = tabPositionData

    /**
     * Also unregisters from LocationKit, in case a location request was still pending when the
     * view model was cleared.
     */
    override fun onCleared() {
        super.onCleared()
        HomeRepoHolder.reset()
        LocationKit.instance.removeLocationObserver(this@HomeViewModel)
    }

    fun showProgress() {
        progressVisibility.value = true
    }

    fun hideProgress() {
        progressVisibility.value = false
    }

    /**
     * A null tab shows the bar. A search tab hides it, as does a membership tab whose single
     * subtab is the gold plan page.
     */
    private fun shouldShowTab(selectedTab: Tab?): Boolean {
        return when {
            selectedTab?.tabType == TabType.TAB_TYPE_SEARCH -> return false
            selectedTab?.tabType == TabType.TAB_TYPE_MEMBERSHIP && selectedTab.subtabs?.size == 1 && selectedTab.subtabs?.get(0)?.pageType == PageType.PAGE_GOLD_PLAN -> return false
            else -> true
        }
    }

    /**
     * The Jumbo fields carry fixed labels, with deviceId holding the position as text. For
     * example, position 2 sends "2".
     */
    fun trackTabTap(position: Int, tabCode: String?, tabGATrackingTag: String?) {
        val jumboPayload = JumboPayload.builder()
            .setUrl("tab_bar_button_tapped")
            .setBody("home_tab")
            .setTag(tabGATrackingTag ?: "")
            .setDeviceId(position.toString())
            .setUserId("button_tap")

        // Membership taps add "gold_member" and a session flag of "1" when the user's red data
        // says they are red, else "0".
        if (TabType.TAB_TYPE_MEMBERSHIP.id == tabCode) {
            jumboPayload.setTimestamp("gold_member")
                .setSessionId(
                    if (repo.resultLiveData.value?.data?.redData?.isUserRed == true) "1" else "0"
                )
        }

        JumboManager.trackUserLifecycle(jumboPayload.build())

        val event = TrackerHelper.getClevertapEventWithDefaultProperties(
            "Bottom_Nav_Bar_Tapped"
        )
            .addParam(
                "Button_Clicked", tabCode
            )
            .addParam("Button_Rank", position)
        CleverTapManager.pushEvent(event)
    }

    /**
     * Ignores modelClass and always builds a HomeViewModel with the given repo. The cast is right
     * only when HomeViewModel is what is requested.
     */
    class HomeViewModelFactory(private val repo: HomeRepo) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return HomeViewModel(repo) as T
        }
    }
}
