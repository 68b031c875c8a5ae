/*
 * Hosts the tabbed home screen: a ViewPager of tab fragments fed by HomeViewModel, a bottom
 * navigation bar that can slide out of view, a left drawer, an aerobar container and a
 * loading/error overlay. onCreate builds the views and LiveData observers, then loads Home either
 * for a place passed in the intent or from a location refresh. Later location changes reload only
 * when the entity id or type differs from homePlace. Each successful tabs emission refills the
 * pager, keeps the user on the same tab where it can, and then runs the guided tour, a location
 * prompt or a showcase dialog. The activity also serves child fragments as a lookup point, offers
 * back presses to the current page first, forwards a stored deep link, and runs a stored callback
 * once login returns.
 */
package com.application.zomato.tabbed.home

import android.app.Activity
import android.app.Dialog
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.animation.FastOutSlowInInterpolator
import android.support.v4.widget.DrawerLayout
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.application.zomato.R
import com.application.zomato.activities.DeepLinkRouter
import com.application.zomato.analytics.StartupTracker
import com.application.zomato.app.AppUtils
import com.application.zomato.app.ChatSdkManager
import com.application.zomato.app.RequestWrapper
import com.application.zomato.cache.LocationCache
import com.application.zomato.cache.SuggestionCache
import com.application.zomato.cache.SuggestionCacheHelper
import com.application.zomato.databinding.HomeBinding
import com.application.zomato.main.AppConfigHandler
import com.application.zomato.main.DeferredDeeplinkBroadcastReceiver
import com.application.zomato.main.showcase.ShowcaseDialog
import com.application.zomato.main.showcase.ShowcaseManager
import com.application.zomato.red.RedWebView
import com.application.zomato.red.deeplink.LinkData
import com.application.zomato.settings2.AppPreferences
import com.application.zomato.tabbed.base.AbstractLocationTabFragment
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBar
import com.application.zomato.tabbed.model.SubTab
import com.application.zomato.tabbed.home2.HomeUserFragment
import com.application.zomato.upload.UploadManager2
import com.application.zomato.user.DraftStore
import com.application.zomato.user.account.ProfileData
import com.application.zomato.user.account.SubscriptionAdapter
import com.application.zomato.user.session.UserManager
import com.library.zomato.chat.ChatHelper
import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.nitro.locationselection.LocationActivity
import com.library.zomato.ordering.utils.TrackerHelper
import com.library.zomato.ordering.webview.WebViewActivity
import com.zomato.android.book.util.BookingUtils
import com.zomato.commons.common.CleverTapManager
import com.zomato.commons.logging.jumbo.JumboManager
import com.zomato.commons.network.Resource
import com.zomato.commons.network3.NetworkUtils
import com.library.zomato.ordering.common.PreferencesManager
import com.zomato.notifications.receivers.pushreceiver.PushReceiver
import com.zomato.ui.android.aerobar.AeroBarChangeObserver
import com.zomato.ui.android.aerobar.AeroBarController
import com.zomato.ui.android.aerobar.AerobarManager
import com.zomato.ui.android.aerobar.Showable
import com.zomato.ui.android.baseClasses.BackPressConsumer
import com.zomato.ui.android.baseClasses.ComponentLocator
import com.zomato.ui.android.baseClasses.TopLevelNavigable
import com.zomato.ui.android.dialog.PermissionHelper as PermissionDialogHelper
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.zdatakit.interfaces.ClickHandler
import com.zomato.zdatakit.interfaces.LoginListener
import com.zomato.zdatakit.interfaces.LoginListeners
import com.zomato.zdatakit.permissions.PermissionHelper

class HomeActivity : LocationActivity(), DeferredDeeplinkBroadcastReceiver.DeeplinkListener, HomeViewContract, ComponentLocator, AeroBarChangeObserver, Showable, LoginListener, SubscriptionAdapter.Listener {

    /**
     * Created lazily on first access and scoped to this activity through ViewModelProviders, so a
     * recreated activity gets the same instance; the factory takes its repository from
     * HomeRepoHolder.
     */
    private val viewModel by lazy { ViewModelProviders.of(this, HomeViewModel.HomeViewModelFactory(HomeRepoHolder.getRepo())).get(HomeViewModel::class.java) }

    /**
     * Set in onCreate; notifyObservable checks isInitialized first because reading an unset
     * lateinit throws.
     */
    private lateinit var binding: HomeBinding
    /**
     * Null until setupViewPager runs; every use goes through a safe call.
     */
    private var pagerAdapter: HomePagerAdapter? = null
    /**
     * At most one ShowcaseManager at a time; it is dropped once it emits data or when the tutorial
     * result arrives.
     */
    private var showcaseView: ShowcaseManager? = null
    /**
     * The showcase dialog on screen, dismissed before a new showcase starts and when the tutorial
     * result comes back.
     */
    private var dialog: Dialog? = null
    /**
     * Non-null only while a guided tour runs; the tour's completion callback sets it back to null.
     */
    private var tutorial: GuidedTourHelper? = null
    /**
     * Set by withContext and used at most once: onActivityResult runs it on a successful login
     * result and clears it either way.
     */
    private var onPostLogin: ((Context) -> Unit)? = null
    /**
     * A single overlay object that the loading observer changes in place and then hands to
     * binding.overlay again, so the view sees each new state.
     */
    private val overlay = NitroOverlayData()
    /** The place (entity id and type) Home last loaded for; its own load reports that place back. */
    private var homePlace: Pair<Int, String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        StartupTracker.logHomeOnCreateStart()
        // Removing the saved fragment state means the pager and drawer fragments are built fresh
        // instead of being restored by super.onCreate.
        super.onCreate(removeFragmentState(savedInstanceState))
        ChatSdkManager.init()

        // The current place is recorded before any load, so a later locationChanged for the same
        // entity id and type does not fetch Home a second time.
        homePlace = LocationKit.zomatoLocation?.let { Pair(it.entityId, it.entityType) }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        binding.setHomeViewModel(viewModel)
        // setupViewPager seeds the adapter from the current tabs value before observeViewModel
        // attaches the observers that update it.
        setupViewPager()
        setupDrawer()
        observeViewModel()
        setOverlayClickListener()
        initReceivers()
        logJumboStats()
        ChatSdkManager.init(applicationContext)

        // If the intent named an entity, Home is already loading for it; otherwise the location is
        // refreshed, or the last known one is used.
        if (!handleLocationIntent(intent)) {
            refreshLocation()
        }

        initLocationFlow()
        UserManager.refreshUser()
        StartupTracker.logHomeOnCreateEnd()
    }

    override fun getTabs(tabId: String): List<SubTab>? {
        return viewModel.findTabItems(tabId)
    }

    /**
     * Moves the bar back to translationY 0, its fully visible position, over 150 ms.
     */
    override fun show() {
        binding.bottomNavigationBarContainer.animate()
                .setDuration(ANIMATION_DURATION)
                .setInterpolator(FastOutSlowInInterpolator())
                .translationY(0f)
    }

    /**
     * Moves the bar down by its own height, which places it fully below its resting position.
     */
    override fun hide() {
        val view = binding.bottomNavigationBarContainer
        view.animate()
                .setInterpolator(FastOutSlowInInterpolator())
                .setDuration(ANIMATION_DURATION)
                .translationY(view.height.toFloat())
    }

    /**
     * Clamps the fraction to 0..1 and sets translationY to fraction × height. For example, 0.5 on
     * a 120 px bar moves it 60 px down, and 1.7 is clamped to 1, which hides it fully.
     */
    override fun setVisibilityFraction(fraction: Float) {
        var correctFraction = fraction
        if (fraction < 0) {
            correctFraction = MIN_VISIBILITY_FRACTION
        }
        else if (fraction > 1) {
            correctFraction = MAX_VISIBILITY_FRACTION
        }

        val view = binding.bottomNavigationBarContainer
        view.translationY = correctFraction * view.height
    }

    override fun getUserLiveData(): LiveData<ProfileData?> {
        return viewModel.getUserData()
    }

    override fun toggleDrawer() {
        if (binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            binding.drawerLayout.closeDrawer(Gravity.LEFT)
        } else {
            binding.drawerLayout.openDrawer(Gravity.LEFT)
        }
    }

    /**
     * The HomeViewContract default gets the first chance. If it returns false, an open drawer is
     * closed, then a non-first tab is reset. Returning false lets the caller handle back.
     */
    override fun onBackPress(): Boolean {
        if (super<HomeViewContract>.onBackPress()) {
            return true
        }
        val pager = binding.viewPager
        return when {
            binding.drawerLayout.isDrawerOpen(Gravity.LEFT) -> {
                binding.drawerLayout.closeDrawer(Gravity.LEFT)
                true
            }
            // From any tab other than the first, back jumps to position 0 first, so leaving from
            // tab 3 takes two presses.
            pager.currentItem != 0 -> {
                pager.currentItem = 0
                true
            }
            else -> false
        }
    }

    /**
     * Returns the current page's fragment only if it implements BackPressConsumer. The takeIf
     * check gives null when the position is past the adapter's count, for example an empty adapter
     * with count 0.
     */
    override fun getBackPressConsumer(): BackPressConsumer? {
        return (pagerAdapter?.takeIf { it.count > binding.viewPager.currentItem }
                ?.getFragment(binding.viewPager.currentItem) as? BackPressConsumer)
    }

    /**
     * Reselects the current tab with the flag set to true; it does nothing before onCreate has
     * created the binding.
     */
    override fun notifyObservable() {
        if (this::binding.isInitialized) {
            viewModel.selectTab(binding.viewPager.currentItem, true)
        }
    }

    /**
     * After login, the location is refreshed and the chat token and app config steps run again.
     */
    override fun userHasLoggedIn() {
        refreshLocation()
        initLocationFlow()
    }

    /**
     * Lookup for child fragments: a ChatViewModel or NotificationSource request gets the view
     * model, and any class this activity is an instance of gets the activity. Because
     * isAssignableFrom also matches supertypes, asking for Any::class.java returns the view model,
     * since the first branch wins.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T: Any?> get(clazz: Class<T>): T? {
        val obj: Any? = when {
            clazz.isAssignableFrom(AbstractLocationTabFragment.ChatViewModel::class.java) -> viewModel
            clazz.isAssignableFrom(HomeUserFragment.NotificationSource::class.java) -> viewModel
            clazz.isInstance(this) -> this
            else -> null
        }
        // This unchecked cast holds only because each branch above returned an object that matches
        // the requested class.
        return obj as T?
    }

    override fun getLocationSnippetContainer(): FrameLayout? {
        return binding.locationSnippetContainer
    }

    override fun onDeeplinkReceived() {
        handleDeepLink()
    }

    /**
     * Only the location extras are handled again here; unlike onCreate, nothing is refreshed when
     * the intent carries no home entity.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleLocationIntent(intent)
    }

    /**
     * A pending deep link is checked on every resume, and the current tab is reselected without
     * the flag that notifyObservable passes.
     */
    override fun onResume() {
        StartupTracker.logHomeOnResumeReached()
        super.onResume()
        handleDeepLink()
        viewModel.selectTab(binding.viewPager.currentItem)
        BookingUtils.markResumed(this)
    }

    override fun onPause() {
        super.onPause()
        AeroBarController.dismissAeroBarView(this)
        BookingUtils.markPaused(this)
    }

    /**
     * Removes the observer and login listener added in initReceivers, then closes the shared
     * caches and stores.
     */
    override fun onDestroy() {
        super.onDestroy()
        AerobarManager.getInstance().removeObserver(this)
        LoginListeners.removeLoginListener(this)
        RequestWrapper.cache.close()
        DraftStore.instance.close()
        UploadManager2.dbHelper.close()
        SuggestionCacheHelper.store.close()
        SuggestionCache.store.close()
        LocationCache.store.close()
    }

    override fun closeDrawer() {
        binding.drawerLayout.closeDrawer(Gravity.LEFT)
    }

    /**
     * The refresh action on the error overlay runs the same location refresh as onCreate.
     */
    private fun setOverlayClickListener() {
        overlay.setRefreshListener(ClickHandler { _ ->
            refreshLocation()
        })
    }

    /**
     * If location services can be used with the current permission state, the view model asks for
     * a fresh fix. Otherwise Home loads for the last known LocationKit location, which may be
     * null.
     */
    private fun refreshLocation() {
        if (AppUtils.isLocationServiceUsable(this, PermissionHelper.hasLocationPermission(this))) {
            viewModel.requestLocationAndRefresh()
        } else {
            viewModel.fetchHomeForLocation(LocationKit.zomatoLocation)
        }
    }

    /**
     * All observers are bound to this activity's lifecycle, so they stop delivering once it is
     * destroyed.
     */
    private fun observeViewModel() {
        viewModel.getLoadingState().observe(this, Observer {
            loading ->

            when (loading?.status) {
                // On success, only the container and the overlay state are hidden; the shimmer and
                // location snippet are left as the loading or error branch set them.
                Resource.Status.SUCCESS -> {
                    binding.ncvContainer.visibility = View.GONE
                    overlay.visibilityState = OV_GONE
                    binding.overlay.setItem(overlay)
                }
                // On error, emptyStateType is chosen by whether the network is connected. The
                // overlay and location snippet are shown and the shimmer is hidden.
                Resource.Status.ERROR -> {
                    if (NetworkUtils.isNetworkConnectedGlobal())
                        overlay.emptyStateType = 1 else overlay.emptyStateType = 0
                    overlay.sizeType = 1
                    overlay.visibilityState = OV_ERROR
                    binding.overlay.setItem(overlay)
                    binding.locationSnippetContainer.visibility = View.VISIBLE
                    binding.overlay.visibility = View.VISIBLE
                    binding.shimmerView.visibility = View.GONE
                    binding.ncvContainer.visibility = View.VISIBLE
                }
                // While loading, the shimmer is shown and the overlay and location snippet are
                // hidden.
                Resource.Status.LOADING -> {
                    overlay.progressBarType = 1
                    overlay.visibilityState = OV_PROGRESS
                    binding.overlay.setItem(overlay)
                    binding.locationSnippetContainer.visibility = View.GONE
                    binding.overlay.visibility = View.GONE
                    binding.shimmerView.visibility = View.VISIBLE
                    binding.ncvContainer.visibility = View.VISIBLE
                }
                null -> {}
            }
        })

        viewModel.tabs.observe(this, Observer {
            tabs ->

            if (tabs == null || tabs.status != Resource.Status.SUCCESS) {
                return@Observer
            }

            // When pages already exist, the current page's tabId is looked up in the new list. For
            // example, a tab that moves from index 2 to index 1 sets expectedPosition to 1, so the
            // pager stays on that tab after setItems.
            if (pagerAdapter?.count ?: 0 > 0) {
                val tabId = pagerAdapter?.create(binding.viewPager.currentItem)?.tabId
                val position = viewModel.findTabPosition(tabId)
                binding.viewPager.expectedPosition = position
            }
            pagerAdapter?.setItems(tabs.data)
            val tabBanners = viewModel.getTabBanners()
            // With banners, the tour starts only after the bar is visible and a posted frame has
            // passed. Its end callback clears tutorial and shows the location prompt; without
            // banners the prompt is shown at once.
            if (tabBanners != null) {
                binding.bottomNavigationBar.whenVisible(this) {
                    binding.bottomNavigationBar.post {
                        tutorial = GuidedTourHelper()
                        tutorial?.startTour(this@HomeActivity, binding.bottomNavigationBar, tabBanners, viewModel.isStateSuccessWithFlag()) {
                            tutorial = null
                            showLocationPrompt()
                        }
                    }
                }
            } else {
                showLocationPrompt()
            }
        })

        viewModel.getSelectedTabPosition().observe(this, Observer {
            it?.let(binding.bottomNavigationBar::selectTab)
        })

        // The value is treated as link data and opened in RedWebView.
        viewModel.getToastMessage().observe(this, Observer {
            if (it != null) {
                startActivity(RedWebView.createIntent(this@HomeActivity, LinkData(it)))
            }
        })

        viewModel.getGoldMembershipState().observe(this, Observer {
            if (it != null) {
                startActivity(WebViewActivity.newIntent(this@HomeActivity, it.url, it.title, it.dismissible))
            }
        })

        viewModel.getLoginRequiredEvent().observe(this, Observer {
            AppUtils.openZomatoActivity(false, this@HomeActivity)
        })

        viewModel.getRefreshEvent().observe(this, Observer {
            LocationKit.instance.fetchLocation(this@HomeActivity)
        })

        // first chooses between showing and hiding the aerobar, and second is the value passed to
        // showAeroBar; both are asserted non-null.
        viewModel.getTabVisibilityState().observe(this, Observer {
            if (it == null) {
                return@Observer
            }

            if (it.first!!) {
                AeroBarController.showAeroBar(this, it.second!!)
            } else {
                AeroBarController.hideAeroBar(this)
            }
        })

        // true keeps the drawer locked closed and false unlocks it; null leaves the lock mode
        // unchanged.
        viewModel.getNonProfileTabSelected().observe(this, Observer {
            if (it == true) {
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            } else if (it == false) {
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED)
            }
        })

        // Tapping the selected tab again sends its fragment to its top level when that fragment
        // implements TopLevelNavigable; the same bounds check as getBackPressConsumer applies.
        binding.bottomNavigationBar.addOnTabReselectedListener(object : BottomNavigationBar.OnTabReselectedListener {
            override fun onTabReselected(position: Int, tabId: String?) {
                val topLevelNavigable = (pagerAdapter?.takeIf { it.count > position }
                        ?.getFragment(position) as? TopLevelNavigable)

                topLevelNavigable?.goToTopLevel()
            }
        })

        // Tab clicks are only tracked here; the selection itself goes through the view model
        // listener set in setupViewPager.
        binding.bottomNavigationBar.setOnTabClickListener(object : BottomNavigationBar.OnTabClickListener {
            override fun onTabClicked(position: Int, currentSelectedKey: String?, updatedKey: String?) {
                viewModel.trackTabTap(position, currentSelectedKey, updatedKey)
            }
        })
    }

    /**
     * When a location prompt is pending and the current page is an AbstractLocationTabFragment,
     * the prompt goes to that fragment and the showcase step is skipped.
     */
    private fun showLocationPrompt() {
        viewModel.consumeLocationPrompt()?.let {
            (pagerAdapter?.getFragment(binding.viewPager.currentItem) as? AbstractLocationTabFragment)?.let { fragment ->
                fragment.showLocationPrompt(it)
                return
            }
        }
        // A showcase is shown only if no tour has been shown this session and guided tours are
        // off. Any earlier dialog and manager are cleared, and the observer removes itself on the
        // first non-null data, so the dialog is built once.
        if (!GuidedTourHelper.tourShownThisSession && !GuidedTourHelper.guidedTourEnabled) {
            dialog?.dismiss()
            showcaseView?.removeObservers(this)
            showcaseView = ShowcaseManager(this)
            showcaseView?.observe(this, Observer { data ->
                if (data != null) {
                    showcaseView?.removeObservers(this@HomeActivity)
                    showcaseView = null
                    dialog = ShowcaseDialog(this@HomeActivity).buildDialog(data)
                    dialog?.show()
                }
            })
        }
    }

    /**
     * The chat token is ensured only for logged-in users; the app config is fetched on every call.
     */
    private fun initLocationFlow() {
        if (AppUtils.isLoggedIn())
            ChatHelper.ensureChatToken()
        AppConfigHandler(this).fetchAppConfig()
    }

    /**
     * The receivers are not kept in fields; each gets this activity, and PushReceiver also gets
     * the view model. The aerobar observer and login listener are removed in onDestroy.
     */
    private fun initReceivers() {
        AerobarManager.getInstance().addObserver(this)
        LoginListeners.addLoginListener(this)
        PushReceiver(this, this, viewModel)
        DeferredDeeplinkBroadcastReceiver(this, this, this)
    }

    /**
     * The drawer fragment is reused by tag if one exists, otherwise a new one is created. The
     * drawer starts locked closed until the non-profile-tab observer gets false.
     */
    private fun setupDrawer() {
        val fragmentTag = "DrawerFragment"
        val fragment = (supportFragmentManager.findFragmentByTag(fragmentTag) as? DrawerFragment) ?: DrawerFragment()
        supportFragmentManager.beginTransaction().replace(R.id.drawer_container, fragment, fragmentTag).commitAllowingStateLoss()
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /**
     * offscreenPageLimit 5 keeps up to five pages on each side of the current one alive, so with
     * six tabs all stay loaded. The first items may be null if tabs have not loaded yet.
     */
    private fun setupViewPager() {
        val viewPager = binding.viewPager
        val bottomNavigationBar = binding.bottomNavigationBar
        viewPager.offscreenPageLimit = 5
        val pagerAdapter = HomePagerAdapter(supportFragmentManager)
        pagerAdapter.setItems(viewModel.tabs.value?.data)
        this.pagerAdapter = pagerAdapter
        viewPager.adapter = pagerAdapter

        bottomNavigationBar.setOnTabSelectedListener(viewModel)
        bottomNavigationBar.setupWithViewPager(viewPager)
    }

    /**
     * A stored deep link is handed to DeepLinkRouter, marked as coming from inside the app, and
     * then the key is blanked and removed so it is routed only once.
     */
    private fun handleDeepLink() {
        val deepLink = AppPreferences.getString("DEEPLINK_URL_KEY", "")
        if (!TextUtils.isEmpty(deepLink)) {
            val intent = Intent(this@HomeActivity, DeepLinkRouter::class.java)
            intent.putExtra("isSourceInApp", true)
            intent.putExtra("uri", deepLink)
            startActivity(intent)
            PreferencesManager.putString("DEEPLINK_URL_KEY", "")
            PreferencesManager.remove("DEEPLINK_URL_KEY")
        }
    }

    private fun logJumboStats() {
        // The value is in seconds, matching the 86400-second threshold; for example, a last
        // timestamp of 1000 and a current time of 87400 gives exactly 86400, so events are
        // flushed.
        val time = System.currentTimeMillis() / 1000
        // flush pending events when the last one is a day old or older
        if (time - JumboManager.getLastTimestamp() >= 86400L) {
            JumboManager.flushPending()
        }
    }

    /**
     * Returns true only when the "home" flag and entity extras are both present. A
     * purchase_success intent refreshes the location but still returns false.
     */
    private fun handleLocationIntent(intent: Intent?): Boolean {
        var isHandled = false
        intent?.extras?.let {
            if (it.getBoolean("home", false)) {
                if (AppUtils.hasEntityExtras(it)) {
                    val location = ZomatoLocation()
                    location.entityId = AppUtils.getEntityId(it)
                    location.entityType = AppUtils.getEntityType(it)
                    viewModel.fetchHomeForLocation(location)
                    isHandled = true
                }
            } else if (it.getBoolean("purchase_success", false)) {
                refreshLocation()
            }
        }
        return isHandled
    }

    /**
     * An aerobar being shown or hidden toggles the view model's progress state, which isLoading
     * exposes.
     */
    override fun onAeroBarShown() {
        viewModel.showProgress()
    }

    override fun onAeroBarHidden(){
        viewModel.hideProgress()
    }

    override fun isLoading(): LiveData<Boolean> {
        return viewModel.getProgressVisibility()
    }

    /**
     * The callback is kept until the login activity result arrives, then runs with this activity
     * as its Context.
     */
    override fun withContext(onPostLogin: (Context) -> Unit) {
        this.onPostLogin = onPostLogin
        AppUtils.openZomatoActivity(true, this)
    }

    /**
     * Removes the support fragment state key from the bundle in place; a null bundle stays null.
     */
    private fun removeFragmentState(savedInstanceState: Bundle?): Bundle? {
        return savedInstanceState?.apply {
            remove("android:support:fragments")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // location resolution
            1 -> if (resultCode == Activity.RESULT_OK) {
                fetchLocationNow()
            }
            // tutorial
            17011 -> if (resultCode == Activity.RESULT_OK) {
                // Closes any showcase and resumes the guided tour, so the tour takes over from the
                // showcase.
                dialog?.dismiss()
                showcaseView?.removeObservers(this)
                showcaseView = null
                tutorial?.onResume()
            }
            // login
            19993 -> {
                if (resultCode == Activity.RESULT_OK) {
                    onPostLogin?.invoke(this)
                }
                onPostLogin = null
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // location permission request
        if (requestCode == 3) {
            // If permission is granted, an event is logged and a location fix starts. If it is
            // denied, a dialog for the first requested permission is shown with the same request
            // code.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CleverTapManager.pushEvent(TrackerHelper.getClevertapEventWithDefaultProperties("Location_Permission_Given"))
                fetchLocationNow()
            } else {
                if (permissions.isNotEmpty()) {
                    PermissionDialogHelper.showPermissionDialog(PermissionHelper.PermissionInfo(permissions[0], this), this, requestCode, true, null)
                }
            }
        }
    }

    private fun fetchLocationNow() {
        LocationKit.instance.fetchLocation(this)
    }

    /**
     * Null locations are ignored. Home reloads only when the entity id or type changes, so a new
     * fix inside the same entity does not refetch.
     */
    override fun locationChanged() {
        val location = LocationKit.zomatoLocation ?: return
        if (homePlace != Pair(location.entityId, location.entityType)) {
            homePlace = Pair(location.entityId, location.entityType)
            viewModel.fetchHomeForLocation(location)
        }
    }

    /** The Profile tab's menu icon. */
    override fun refresh() = toggleDrawer()

    /**
     * Reports the bottom navigation bar's current height, which is 0 before layout.
     */
    override val height: Int
        get() = binding.bottomNavigationBar.height

    override fun dismiss() = AeroBarController.updateAeroBar(this)

    override fun reset() = AeroBarController.hideAeroBar(this)

    override fun getContainerIdForAeroBar(): Int = R.id.aerobar_container

    /**
     * OV_* values are written to overlay.visibilityState, the fraction bounds clamp
     * setVisibilityFraction, and the bar animations last 150 ms.
     */
    companion object {
        private const val OV_GONE = 0
        private const val OV_ERROR = 1
        private const val OV_PROGRESS = 2
        private const val MAX_VISIBILITY_FRACTION = 1f
        private const val MIN_VISIBILITY_FRACTION = 0f
        private const val ANIMATION_DURATION = 150L
    }
}
