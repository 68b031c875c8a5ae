/*
 * Shows one order's tracking screen, chosen by the "tabId" extra, by binding a CrystalV4ViewModel
 * to a data-bound layout and sending layout actions back through this activity. onCreate wraps
 * lambdas in small inner adapter classes so the binding can take them as callback interfaces, then
 * observes view model LiveData to open the summary, ask for location or show a rating dialog. Data
 * is refreshed on resume, on a matching local push broadcast, after a successful tip, on retry,
 * and when a deeplink launched with RC_REFRESH_ON_BACK returns RESULT_OK. The broadcast receiver
 * is registered in onStart and unregistered in onStop, where polling also stops; the location
 * callback is added in onCreate and removed when coordinates are reported or in onDestroy.
 */
package com.library.zomato.ordering.crystal.v4.view

import android.animation.LayoutTransition
import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.databinding.DataBindingUtil
import android.graphics.Rect
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.constraint.ConstraintSet
import android.support.transition.TransitionManager
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.Transformation
import com.library.zomato.ordering.R
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.common.PreferencesManager
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.crystal.v4.interactions.AppRatingInteractor
import com.library.zomato.ordering.crystal.v4.interactions.OpenChat
import com.library.zomato.ordering.crystal.v4.interactions.OpenDirections
import com.library.zomato.ordering.crystal.v4.interactions.OrderReceivedHelper
import com.library.zomato.ordering.crystal.v4.interactions.OrderSummaryHelper
import com.library.zomato.ordering.crystal.v4.interactions.RiderTip
import com.library.zomato.ordering.crystal.v4.interactions.ShrinkMap
import com.library.zomato.ordering.crystal.v4.response.MapCustomerDetails
import com.library.zomato.ordering.crystal.v4.response.MapRestaurantDetails
import com.library.zomato.ordering.crystal.v4.response.OrderMiscDetails
import com.library.zomato.ordering.crystal.v4.viewmodel.CrystalV4ViewModel
import com.library.zomato.ordering.crystal.view.MapTouchWrapper
import com.library.zomato.ordering.crystal.view.ZMapSupportFragment
import com.library.zomato.ordering.data.ZGeo
import com.library.zomato.ordering.databinding.ActivityCrystalV4Binding
import com.library.zomato.ordering.listeners.ZomatoLocationCallback
import com.library.zomato.ordering.nitro.cart.recyclerview.viewholders.TipViewHolder
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.utils.TrackerHelper
import com.library.zomato.ordering.utils.ZTracker
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.commons.logging.CrashlyticsLogger
import com.zomato.commons.logging.jumbo.JumboEvent
import com.zomato.commons.network.ApiHttpClient
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.baseClasses.ZToolBarActivity
import com.zomato.ui.android.chat.ChatHelper
import com.zomato.ui.android.chat.ChatType
import com.zomato.ui.android.rating.DeliveryRating
import com.zomato.ui.android.rating.RunnrDeliveryRating
import com.zomato.ui.android.util.ViewUtils
import com.zomato.ui.android.util.call.CallDialer
import com.zomato.zdatakit.notifications.Notification2
import com.zomato.zdatakit.utils.AppUtils

class CrystalV4Activity : ZToolBarActivity(), ZomatoLocationCallback {

    /**
     * Request code for deeplinks launched from the layout; onActivityResult refreshes the order
     * only when a result with this code comes back as RESULT_OK.
     */
    val RC_REFRESH_ON_BACK = 101
    private lateinit var binding: ActivityCrystalV4Binding
    /**
     * Built with the activity and passes every received intent to notifyViewModel, which decides
     * by tab id whether to refresh.
     */
    private val tabNotificationReceiver = BroadcastHelper({ intent ->
        notifyViewModel(intent)
    })
    internal lateinit var model: CrystalV4ViewModel
    /**
     * Set once in onCreate and then used for the view model factory, refreshes, tips, the summary
     * screen and tracking.
     */
    private var tabID: Int = 0
    /**
     * Holds the most recently shown tip sheet so onResume can skip its refresh while that sheet is
     * still added.
     */
    private var tipsCartBottomSheet: TipsCartBottomSheet? = null
    private var zMapSupportFragment: ZMapSupportFragment? = null

    /**
     * A non-null fix is shown on the map. Either way the activity then unregisters from the
     * location helper, so a null report also ends location updates for this screen.
     */
    override fun onCoordinatesIdentified(location: Location?) {
        if (location != null) model.enableUserLocationOnMap(location.latitude, location.longitude)
        OrderSDK.getInstance().zll.removeCallback(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_crystal_v4)

        var intent = intent
        // extras!! throws when the activity is started without extras; a missing "tabId" key gives
        // 0.
        tabID = intent.extras!!.getInt("tabId", 0)

        setUpNewActionBar("", true, 0, View.OnClickListener { onBackPressed() })
        val application = application
        // Passed to the view model factory. It records a tap event only when triggerId is
        // non-empty, and it opens the deeplink in every case.
        val onDeeplink = { deeplink: String, triggerId: String ->
            if (!TextUtils.isEmpty(triggerId)) {
                trackDeeplinkTriggered(triggerId)
            }
            AppUtils.openUrl(this@CrystalV4Activity, deeplink)
        }
        // ViewModelProviders keeps the model across configuration changes, so the factory and its
        // arguments are used only when no model exists yet for this activity.
        model = ViewModelProviders.of(this, CrystalV4ViewModel.Factory(application, tabID, onDeeplink)).get(CrystalV4ViewModel::class.java)
        binding.setViewModel(model)
        val action = { url: String ->
            OrderSDK.getInstance().triggerDeeplink(this, url, RC_REFRESH_ON_BACK)
        }
        binding.triggerDeeplink = TriggerDeeplink(action)
        // The tip-rider button opens the tip sheet with amount 0.0, while the tips list below
        // passes the amount the user picked.
        val action1 = { tipRider(model, 0.0, tabID) }
        val chat = { phone: String, isRunnr: Boolean -> callPhoneNumber(phone, isRunnr) }
        // The call button's boolean reaches callPhoneNumber as isRunnr and is used only for
        // tracking there.
        binding.riderTipCallback = RiderTipHelper(action1, chat)
        // Both rating paths forward the rating to the view model and then change the toolbar to
        // show the done action.
        binding.ratingCallback = object : RunnrDeliveryRating.DeliveryRatingListener {
            override fun onRatingClicked(rating: Int) {
                rateDriver(rating)
            }
        }
        binding.foodRatingCallback = object : DeliveryRating.RatingListener {

            override fun onRatingClicked(rating: Int) {
                rateFood(rating)
            }
        }
        val tips = { count: Double -> tipRider(model, count, tabID) }
        // A reset click in the tips list does nothing here.
        binding.tipsClickListener = TipsListener(tips, { })
        val chatClicked = { shouldOpenTakeAway: Boolean -> navigateToChat(shouldOpenTakeAway) }
        binding.openChat = OpenChatHelper(chatClicked)
        val openSummary = { OrderSummaryActivity.startOrderSummaryActivity(this, tabID) }
        binding.orderSummaryHelper = OpenSummaryHelper(openSummary)
        // After the rate-us flow starts, preferences record that rating was given and store the
        // current app version.
        binding.appRatingCallback = object : AppRatingInteractor {
            override fun onAppRatingClicked() {
                OrderSDK.getInstance().rateUs(this@CrystalV4Activity)
                PreferencesManager.setRatingOrFeedbackGiven(true)
                PreferencesManager.setAppRatingVersion(ApiHttpClient.getAppVersion())
            }
        }
        binding.directionButtonListener = object : OpenDirections {
            override fun openGoogleMaps(details: MapRestaurantDetails?) {
                openMapDirections(details)
            }
        }

        // Runs after every layout pass of the scratch card root and pushes fresh reveal bounds
        // into the scratch card view model. onRevealed removes it, so bounds stop updating once
        // the card is revealed.
        val observer = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                model.scratchCardViewModel.revealBounds.value = getScratchBounds()
            }
        }
        val shrink = { view: View, customerDetails: MapCustomerDetails?, miscDetails: OrderMiscDetails -> animateAndShrinkMap(view, customerDetails, miscDetails) }
        binding.shrinkMap = MapShrinker(shrink)

        // On down and on up the parent scroll is told not to intercept touches. Other actions and
        // a null event do nothing.
        binding.touchCallback = object : MapTouchWrapper.OnDragListener {
            override fun onDrag(event: MotionEvent?) {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN ->
                        binding.parentScroll.requestDisallowInterceptTouchEvent(true)
                    MotionEvent.ACTION_UP ->
                        binding.parentScroll.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        binding.manager = getHorizontalLayoutManager()
        binding.cardManager = getVerticalLayoutManager()
        binding.itemDecorator = getSpaceItemDecoration()
        val orderReceivedClicked = { model.onOrderReceived() }
        binding.orderCallback = OrderReceivedCallback(orderReceivedClicked)
        // Retry writes 1 to loadingState before asking for fresh data.
        binding.tryAgainListener = View.OnClickListener {
            model.loadingState.value = 1
            model.refreshData(tabID)
        }
        binding.scratchListener = object : ScratchView.OnScratchListener {
            override fun onScratchBegin() {
                model.cardScratchBegin()
            }

            override fun onScratchPercentChanged(scratchView: ScratchView?, percent: Float) {
            }

            // Ends bounds tracking, then turns on CHANGING layout transitions and starts a delayed
            // transition on the card layout before cardScratched. This way the layout changes
            // caused by the scratch animate. The cast throws if cardLayout is null.
            override fun onRevealed(v: ScratchView?) {
                binding.scratchCard?.root?.viewTreeObserver?.removeOnGlobalLayoutListener(observer)
                val cardView = binding.scratchCard?.cardLayout as ViewGroup
                cardView
                        .layoutTransition
                        ?.enableTransitionType(LayoutTransition.CHANGING)
                TransitionManager.beginDelayedTransition(cardView)
                model.cardScratched()
            }
        }
        binding.scratchCard?.textView?.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ResourceUtils.getDimension(R.dimen.textview_scratch_card))

        binding.scratchCard?.root?.viewTreeObserver?.addOnGlobalLayoutListener(observer)

        // view3!! throws if the scratch card binding is absent.
        ViewUtils.setSimpleBackground(binding.scratchCard?.view3!!, ResourceUtils.getColor(R.color.color_background_new),
                ResourceUtils.getDimensionOffset(R.dimen.corner_radius_small).toFloat())

        binding.setLifecycleOwner(this)

        // Paired with removeCallback in onCoordinatesIdentified and in onDestroy.
        OrderSDK.getInstance().zll.addCallback(this)

        // observers

        model.openSummaryDetails.observe(this, Observer{ openSummaryDetailsObj -> openSummaryDetailsObj?.let {
            // This local shadows the tabID field. The summary opens only when the emitted tabId is
            // non-null and shouldOpen is true, and openSummary then finishes this activity.
            val tabID: Int? = it.tabId
            tabID?.let {
                if (openSummaryDetailsObj.shouldOpen) {
                    openSummary(tabID)
                }
            }
        } })

        model.miscDetailsObservable.observe(this, Observer { orderMiscDetails -> orderMiscDetails?.let {
            // Location is requested only when the order wants the user's location and the prompt
            // has not been seen. The status match against CONFIRMED ignores case and runs on every
            // emission.
            if (it.userLocation && !it.hasSeenLocationPrompt) { getPreciseLocation() }
            if (CrystalMapView.CONFIRMED.equals(it.status, true)) { OrderSDK.getInstance().showRatingDialog(this) }
        } })
        // Every emission, including null, is passed to the scratch card view model.
        model.scratchCardDetailsObservable.observe(this, Observer { scratchCardDetails -> model.scratchCardViewModel.setItem(scratchCardDetails) })
    }

    private fun getPreciseLocation() {
        OrderSDK.getInstance().startLocationCheck(this)
    }

    /**
     * Null details do nothing. Otherwise a view intent is started with a direction URI built from
     * the restaurant's coordinates.
     */
    private fun openMapDirections(details: MapRestaurantDetails?) {
        if (details != null) {
            val intent = Intent(Intent.ACTION_VIEW, ZUtil.getMapDirectionUri(details.latitude.toDouble(), details.longitude.toDouble()))
            startActivity(intent)
        }
    }

    /**
     * Starts the summary screen and finishes this one. overridePendingTransition(0, 0) turns off
     * the switch animation, and any exception from it is only printed.
     */
    private fun openSummary(tabID: Int) {
        OrderSummaryActivity.startOrderSummaryActivity(this, tabID)
        finish()
        try {
            overridePendingTransition(0, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun trackDeeplinkTriggered(triggerId: String) {
        // The trigger id is stored as the event's first variable.
        JumboEvent.builder().setEventName("CrystalPromoCardTapped").setVariable1(triggerId).build()
    }

    /**
     * Passes on only non-null, non-empty URLs. Null or empty URLs are dropped silently.
     */
    inner class TriggerDeeplink(val listener: ((String) -> Unit)) : com.library.zomato.ordering.crystal.v4.interactions.TriggerDeeplink {
        override fun triggerDeeplink(url: String?) {
            if (url?.isNotEmpty() == true) {
                listener.invoke(url)
            }
        }
    }

    inner class BroadcastHelper(private val helper: ((intent: Intent) -> Unit)) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            helper.invoke(intent)
        }
    }

    /**
     * Changes the view's layout height linearly from startHeight to targetHeight. Note that the
     * constructor takes the target height before the start height.
     */
    inner class ResizeAnimation(internal var view: View, private val targetHeight: Int, private var startHeight: Int) : Animation() {

        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // With startHeight 1000 and targetHeight 600, interpolatedTime 0.5 gives 1000 + (-400
            // × 0.5) = 800.
            val newHeight = (startHeight + (targetHeight - startHeight) * interpolatedTime).toInt()
            view.layoutParams.height = newHeight
            view.requestLayout()
        }

        override fun willChangeBounds(): Boolean = true
    }

    /**
     * This class and the adapter classes after it each wrap a lambda from onCreate in the
     * interface the binding expects, and hold no other state.
     */
    inner class OrderReceivedCallback(private val orderReceivedHelper: (() -> Unit)) : OrderReceivedHelper {
        override fun onOrderReceived() {
            orderReceivedHelper.invoke()
        }
    }

    inner class MapShrinker(private val mapShrinkHelper: ((view: View, details: MapCustomerDetails?, orderMiscDetails: OrderMiscDetails) -> Unit)) : ShrinkMap {
        override fun shrinkMapNow(view: View, details: MapCustomerDetails?, orderMiscDetails: OrderMiscDetails) {
            mapShrinkHelper.invoke(view, details, orderMiscDetails)
        }
    }

    inner class TipsListener(private val tipRider: ((Double) -> Unit), private val resetClick: () -> Unit) : TipViewHolder.TipsClickListener {
        override fun onTipsClick(amount: Double) {
            tipRider.invoke(amount)
        }

        override fun onResetClick() {
            resetClick.invoke()
        }
    }

    inner class OpenChatHelper(private val chatHelper: ((isTakeaway: Boolean) -> Unit)) : OpenChat {
        override fun onChatClicked(isTakeaway: Boolean) {
            chatHelper.invoke(isTakeaway)
        }
    }

    /**
     * isZDM is passed to callPhoneNumber, where it is used as isRunnr.
     */
    inner class RiderTipHelper(private val tipRider: (() -> Unit), private val callClicked: ((phoneNumber: String, isZDM: Boolean) -> Unit)) : RiderTip {
        override fun onTipRiderClicked() {
            tipRider.invoke()
        }

        override fun onCallClicked(phoneNumber: String, isZDM: Boolean) {
            callClicked.invoke(phoneNumber, isZDM)
        }

    }

    inner class OpenSummaryHelper(private val openSummaryHelper: (() -> Unit)) : OrderSummaryHelper {
        override fun openOrderSummary() {
            openSummaryHelper.invoke()
        }
    }

    /**
     * Every item gets 8 at the bottom. The first item gets 12 left and 4 right, the last gets 4
     * left and 12 right, and the others get 4 on each side. So the outer edges get 12 and
     * neighbours sit 8 apart. With one item the first-item branch applies. adapter!! requires an
     * adapter to be set, and an item with no adapter position (-1) gets the middle spacing.
     */
    private fun getSpaceItemDecoration(): RecyclerView.ItemDecoration {
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                outRect.bottom = ResourceUtils.getDimensionOffset(R.dimen.nitro_padding_8)
                if (position == 0) {
                    outRect.left = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_12)
                    outRect.right = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_4)
                } else if (position == parent.adapter!!.itemCount - 1) {
                    outRect.left = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_4)
                    outRect.right = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_12)
                } else {
                    outRect.left = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_4)
                    outRect.right = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_4)
                }
            }
        }
    }

    /**
     * Helper function to create a horizontal LayoutManager for the RecyclerView
     */
    private fun getHorizontalLayoutManager(): LinearLayoutManager {
        return object : LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            /**
             * Both overrides fix the scroll direction whatever the content is. This manager is
             * bound as binding.manager.
             */
            override fun canScrollHorizontally(): Boolean {
                return true
            }

            override fun canScrollVertically(): Boolean {
                return false
            }
        }
    }

    /**
     * Helper function to create a vertical LayoutManager for the RecyclerView
     */
    private fun getVerticalLayoutManager(): LinearLayoutManager {
        return object : LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            /**
             * The vertical counterpart, bound as binding.cardManager.
             */
            override fun canScrollHorizontally(): Boolean {
                return false
            }

            override fun canScrollVertically(): Boolean {
                return true
            }
        }
    }

    /**
     * extractTabID returns 0 for any broadcast it cannot parse. Such broadcasts still refresh a
     * screen whose tabID is also 0.
     */
    private fun notifyViewModel(intent: Intent) {
        val tabID = extractTabID(intent)
        if (this.tabID == tabID) {
            model.refreshData(this.tabID)
        }
    }

    /**
     * Takes a View so it fits a click-handler signature. It has the same effect as
     * OrderReceivedCallback.
     */
    fun onOrderReceived(view: View) {
        model.onOrderReceived()
    }

    private fun rateFood(rating: Int) {
        model.rateFood(rating)
        setDoneOnToolbar()
    }

    private fun rateDriver(rating: Int) {
        model.rateDriver(rating)
        setDoneOnToolbar()
    }

    /**
     * Replaces the toolbar with one whose green done action finishes the activity. The back icon
     * still calls onBackPressed.
     */
    private fun setDoneOnToolbar() {
        setUpNewActionBarWithStringAction("", ResourceUtils.getString(R.string.order_crystal_done_review), android.view.View.OnClickListener { finish() }, true, 0, android.view.View.OnClickListener { onBackPressed() })
        getCurrentToolBar()!!.setActionStringColor(ResourceUtils.getColor(R.color.z_color_green))
        getCurrentToolBar()!!.setActionStringVisibility(true)
    }

    /**
     * The refresh is skipped while the tip sheet is added. When a refresh runs, it is requested
     * before super.onResume.
     */
    override fun onResume() {
        if (tipsCartBottomSheet?.isAdded == true) {
            super.onResume()
        } else {
            model.refreshData(tabID)
            super.onResume()
        }
    }

    /**
     * Only broadcasts whose tab id matches this screen's tab trigger a refresh; see
     * notifyViewModel. Registered while the screen is visible, unregistered in onStop.
     */
    override fun onStart() {
        super.onStart()
        // The receiver only hears local broadcasts with this exact action string, sent through the
        // same application context's LocalBroadcastManager.
        LocalBroadcastManager.getInstance(OrderSDK.getInstance().mainApplicationContext).registerReceiver(tabNotificationReceiver,
                IntentFilter("gcm-push-tab-notification"))
    }

    override fun onStop() {
        // Polling is stopped whenever the screen leaves the foreground.
        model.stopPolling()
        LocalBroadcastManager.getInstance(OrderSDK.getInstance().mainApplicationContext).unregisterReceiver(tabNotificationReceiver)
        super.onStop()
    }

    override fun onPause() {
        // Map markers are cleared on every pause.
        model.clearMapMarkers()
        super.onPause()
    }

    override fun onDestroy() {
        // onDestroy also runs on configuration changes, while the view model from
        // ViewModelProviders survives them.
        model.dropAllTables()
        OrderSDK.getInstance().zll.removeCallback(this)
        super.onDestroy()
    }

    /**
     * Results are handled in three ways: RC_REFRESH_ON_BACK with RESULT_OK refreshes, every result
     * is forwarded to all fragments, and codes 3 and 999 drive the location flow.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RC_REFRESH_ON_BACK && resultCode == Activity.RESULT_OK) {
            model.refreshData(tabID)
        }
        // Forwarding lets fragments shown by this activity, such as the tip sheet, receive their
        // own results.
        if (supportFragmentManager.fragments != null) {
            for (fragment in supportFragmentManager.fragments) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            getPreciseLocation()
        }
        // For 999, both OK and CANCELED are tracked and mark that location was asked this session,
        // and only OK asks for a precise location. Other result codes are ignored.
        if (requestCode == 999) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    TrackerHelper.trackLocationPermission("granted")
                    model.setHaveAskedForLocationThisSession()
                    getPreciseLocation()
                }
                Activity.RESULT_CANCELED -> {
                    TrackerHelper.trackLocationPermission("denied")
                    model.setHaveAskedForLocationThisSession()
                }
            }
        }
    }

    /**
     * Each call creates a new sheet and replaces the field. The sheet gets tabId as a String, the
     * tip amount and the restaurant id, and a successful tip refreshes this tab.
     */
    private fun tipRider(model: CrystalV4ViewModel, amount: Double, tabID: Int) {
        val fragmentManager = supportFragmentManager
        tipsCartBottomSheet = TipsCartBottomSheet()
        tipsCartBottomSheet?.setResultCommunicator(object : TipsCartBottomSheet.TipsResultCommunicator {
            override fun onTipSuccessful() {
                model.refreshData(tabID)
            }
        })
        val bundle = Bundle()
        bundle.putString("tabId", tabID.toString())
        bundle.putDouble("tipamount", amount)
        bundle.putInt("res_id", model.getResId())
        tipsCartBottomSheet?.setArguments(bundle)
        tipsCartBottomSheet?.show(fragmentManager, TipsCartBottomSheet::class.java.simpleName)
    }

    /**
     * Tracking and the isCallClicked flag run only if the dialer opens without
     * ActivityNotFoundException. Missing details fall back to 0, "" and false, and the event
     * reports whether chat was already used.
     */
    private fun callPhoneNumber(phoneNumber: String, isRunnr: Boolean) {
        try {
            CallDialer(this, phoneNumber, -1)
                    .openDialer(phoneNumber)
            val resId = model.miscDetailsObservable.value?.resId ?: 0
            val title = model.orderDetailsObservable.value?.title ?: ""
            val logistics = model.miscDetailsObservable.value?.logistics ?: false
            val status = model.miscDetailsObservable.value?.status
            ZTracker.trackCallTapped(status, isRunnr, "Crystal", resId, tabID, title, logistics, model.isChatClicked)
            model.isCallClicked = true
        } catch (e: ActivityNotFoundException) {
            CrashlyticsLogger.logException(e)
        }

    }

    /**
     * Takeaway opens a TAKEAWAY chat and anything else opens an ORDER chat. isChatClicked is set
     * before tracking, and the event reports whether a call was already made.
     */
    private fun navigateToChat(shouldOpenTakeAway: Boolean) {
        if (shouldOpenTakeAway) {
            ChatHelper.startChat(this, ChatType.TAKEAWAY)
        } else {
            ChatHelper.startChat(this, ChatType.ORDER)
        }
        model.isChatClicked = true
        val resId = model.miscDetailsObservable.value?.resId ?: 0
        val title = model.orderDetailsObservable.value?.title ?: ""
        val logistics = model.miscDetailsObservable.value?.logistics ?: false
        val status = model.miscDetailsObservable.value?.status
        ZTracker.trackChatOpenCrystal(status, "Crystal", resId, title, logistics, tabID, model.isCallClicked)
    }

    /**
     * The remaining ZomatoLocationCallback methods do nothing. Only onCoordinatesIdentified acts.
     */
    override fun onLocationTimedOut() {

    }

    override fun onLocationIdentified() {

    }

    override fun onLocationIdentified(geo: ZGeo?) {

    }

    override fun onLocationNotIdentified() {

    }

    override fun onNetworkError() {

    }

    override fun onDifferentCityIdentified() {

    }

    override fun locationNotEnabled() {

    }

    private fun extractTabID(intent: Intent): Int {
        var tab_id = 0
        val bundle = intent.extras
        if (bundle != null && bundle.containsKey("tabNotification") && bundle.get("tabNotification") != null) {
            val tabNotification = bundle.get("tabNotification") as Notification2
            val deepLink = tabNotification.target
            if (deepLink != null && deepLink.trim { it <= ' ' }.isNotEmpty()) {
                val uri = Uri.parse(deepLink)
                if (uri != null && (uri.scheme == "zomato" || uri.scheme == "zomatodelivery") && (uri.host == "delivery" || uri.host == "t")) {
                    val pathSegments = uri.pathSegments
                    if (pathSegments != null && pathSegments.size > 0) {
                        val tabId = pathSegments[0]
                        if (tabId != null && tabId.trim { it <= ' ' }.isNotEmpty()) {
                            tab_id = Integer.parseInt(tabId)
                        }
                    }
                }
            }
        }

        return tab_id
    }

    /**
     * Builds the reveal rectangle in the card's own coordinates. If imageView4.left is 40 and
     * view4.left is 16, then left is 24. With an image width of 200 this gives Rect(24, 0, 224,
     * view4 height). Without the image, left is 0 and the width comes from the text view.
     */
    internal fun getScratchBounds(): Rect {
        val top = 0
        val view = binding.scratchCard
        val scratchCardImage = view?.imageView4
        val left = if (scratchCardImage != null) {
            scratchCardImage.left - (binding.scratchCard?.view4?.left ?: 0)
        } else {
            0
        }
        val width = binding.scratchCard?.imageView4?.width
                ?: ((binding.scratchCard?.textView?.width ?: 0) + top)
        val height = binding.scratchCard?.view4?.height ?: 0
        return Rect(left, top, width + left, height + top)
    }

    /**
     * The view's parent must be a ConstraintLayout. With no customer details, or with an order
     * that is not logistics, the map container is hidden. Otherwise the map's height is animated.
     */
    private fun animateAndShrinkMap(view: View, customerDetails: MapCustomerDetails?, miscDetails: OrderMiscDetails?) {


        val cl = view.parent as ConstraintLayout
        val set = ConstraintSet()
        set.clone(cl)

        if (customerDetails == null) {
            val mapFragmentContainer: CrystalMapView = cl.findViewById(R.id.map_fragment_container)!!
            mapFragmentContainer.visibility = View.GONE
        } else {
            if (miscDetails != null && miscDetails.logistics == true) {

                // Animates from half to three tenths of the screen height over 1000 ms. On a
                // 2000-pixel screen this goes from 1000 to 600.
                val resizeAnimation = ResizeAnimation(view, (0.3 * ViewUtils.getScreenHeight()).toInt(), (0.5 * ViewUtils.getScreenHeight()).toInt())
                resizeAnimation.duration = 1000
                resizeAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {

                    }

                    override fun onAnimationEnd(animation: Animation) {
                        val mapFragmentContainer: CrystalMapView = view as CrystalMapView
                        // Reads the customer details current at the end of the animation, not the
                        // ones passed in. The view must be a CrystalMapView for the cast to
                        // succeed.
                        model.mapCustomerDetailsObservable.value?.let {
                            mapFragmentContainer.setDeliveredState(it)
                        }
                    }

                    override fun onAnimationRepeat(animation: Animation) {

                    }
                })
                view.startAnimation(resizeAnimation)
            } else {
                val mapFragmentContainer: CrystalMapView = cl.findViewById(R.id.map_fragment_container)!!
                mapFragmentContainer.visibility = View.GONE
            }
        }
    }
}
