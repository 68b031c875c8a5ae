/*
 * Shows a pickup popup for the TimeSlot passed in the intent. onCreate reads the slot, builds a
 * PopUpRepositoryImpl over a ResCollectionApiImpl, and gets a PopUpVM whose item list and overlay
 * LiveData feed a HorizontalAdapter and a NitroOverlay. The adapter and its delegates are built in
 * the init block when the activity is constructed, and they share one click handler that starts
 * online ordering for the tapped restaurant. The layout is full screen with a transparent toolbar.
 * A scroll listener adds up vertical scroll in scrollOffset and weighs it against contentHeight to
 * fade the toolbar background in and the gradient status-bar view out.
 */
package com.application.zomato.zomaland.viewcontroller

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import com.application.zomato.zomaland.ChatConfig
import com.application.zomato.zomaland.ZomalandResources
import com.application.zomato.zomaland.cart.PopUpRepositoryImpl
import com.application.zomato.zomaland.cart.RestaurantListView
import com.application.zomato.zomaland.delegates.ImageTileDelegate
import com.application.zomato.zomaland.delegates.OtherFoodZoneDelegate
import com.application.zomato.zomaland.delegates.PaddedDelegate
import com.application.zomato.zomaland.delegates.RestaurantPickUpDelegate
import com.application.zomato.zomaland.delegates.RestaurantTileDelegate
import com.application.zomato.zomaland.network.ResCollectionApi
import com.application.zomato.zomaland.network.ResCollectionApiImpl
import com.application.zomato.zomaland.tickets.TimeSlot
import com.application.zomato.zomaland.viewmodel.PopUpVM
import com.application.zomato.zomaland.viewmodel.TicketItemVM
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.RestaurantHomeVHInterface
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.TrackingData
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.commons.logging.CrashlyticsLogger
import com.zomato.commons.resources.ResourceProvider
import com.zomato.commons.resources.ResourceProviderImpl
import com.zomato.ui.android.baseClasses.ZToolBarActivity
import com.zomato.ui.android.l.factory.AdapterDelegate
import com.zomato.ui.android.l.factory.HorizontalListFactory
import com.zomato.ui.android.l.factory.NitroTextDelegate
import com.zomato.ui.android.l.factory.SpaceFactory
import com.zomato.ui.android.l.horizontal.HorizontalAdapter
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.util.toolbar.ToolbarUtils
import com.zomato.ui.android.util.ViewUtils
import com.zomato.zdatakit.utils.AppUtils

class PopUpActivity : ZToolBarActivity() {
    companion object {
        /**
         * Uses the "init_model" key that onCreate reads; any other key or type makes onCreate
         * finish the activity.
         */
        fun newIntent(activity: Activity, popUpActivityIM: TimeSlot): Intent {
            val intent = Intent(activity, PopUpActivity::class.java)
            intent.putExtra("init_model", popUpActivityIM)
            return intent
        }
    }

    private val resourceManager: ResourceProvider = ResourceProviderImpl()
    private lateinit var repository: RestaurantListView
    private lateinit var viewModel: PopUpVM
    private lateinit var initModel: TimeSlot
    /**
     * Running total of dy from every onScrolled call since the listener was added; it is never
     * reset.
     */
    private var scrollOffset = 0
    /**
     * Scroll distance in pixels over which the toolbar fade runs; it is set in onCreate before the
     * scroll listener can read it.
     */
    private var contentHeight = 0

    /**
     * Seventy percent of the screen width; for example, 1080 px gives 756. It sizes both the
     * PaddedDelegate and contentHeight.
     */
    private val maxHeight: Int = (ViewUtils.getScreenWidth() * .7).toInt()

    /**
     * Assigned in the init block below. Initializers run in source order, so resourceManager,
     * maxHeight and restaurantClickHandler are all set by the time that block uses them.
     */
    private val adapter: HorizontalAdapter

    /**
     * One instance is shared by the pickup and tile restaurant delegates; trackResClick has an
     * empty body, so only restaurant clicks do anything.
     */
    private inner class RestaurantClickHandler : RestaurantHomeVHInterface {
        override fun trackResClick(position: Int, restaurantHomeVHData: RestaurantHomeVHData) {}

        override fun onRestaurantClickedViewHolder(position: Int,
                                                   restaurantId: Int,
                                                   restaurantName: String?,
                                                   locationId: Int,
                                                   restaurantType: Int,
                                                   optionaButtons: ArrayList<RestaurantHomeVHData>?,
                                                   clickedItem: RestaurantHomeVHData?,
                                                   trackingData: TrackingData?,
                                                   searchTitle: String,
                                                   properties: ImageProperties?,
                                                   isNitroDeal: Boolean) {
            // Passes empty strings in the two slots after restaurantType; the resulting bundle
            // goes to OrderSDK with the fixed source tag "Zomaland_PickUp_PopUp".
            val bundle = ZUtil.setBundleOnRestClick(position,
                    restaurantId,
                    restaurantName,
                    locationId,
                    restaurantType,
                    "",
                    "",
                    isNitroDeal)
            OrderSDK.startOnlineOrdering(restaurantId,
                    locationId,
                    this@PopUpActivity,
                    bundle,
                    properties,
                    "Zomaland_PickUp_PopUp")
        }
    }

    private val restaurantClickHandler = RestaurantClickHandler()

    init {
        val delegates = mutableListOf<AdapterDelegate<*, *>>()
        delegates.add(RestaurantPickUpDelegate(restaurantClickHandler))
        delegates.add(RestaurantTileDelegate(restaurantClickHandler))
        delegates.add(ImageTileDelegate(resourceManager))
        delegates.add(NitroTextDelegate())
        // Nests a horizontal list of OtherFoodZoneDelegate items with its own start and end
        // padding and background colour; a link click in that list opens the deeplink through
        // AppUtils.openUrl.
        delegates.add(HorizontalListFactory(listOf(OtherFoodZoneDelegate(resourceManager, object: TicketItemVM.ItemInteractionListener {
            override fun onLinkClick(deeplink: String) {
                AppUtils.openUrl(this@PopUpActivity, deeplink)
            }

        })),
                paddingStart = resourceManager.getDimensionPixelSize(ChatConfig.Dimen.nitro_padding_8),
                paddingEnd = resourceManager.getDimensionPixelSize(ChatConfig.Dimen.nitro_vertical_padding_4),
                backgroundColor = resourceManager.getColor(ZomalandResources.ColorIds.sushi_color_home_grid)))
        // Receives the same maxHeight that bounds the toolbar fade distance.
        delegates.add(PaddedDelegate(maxHeight))
        delegates.add(SpaceFactory(resourceManager))
        adapter = HorizontalAdapter(delegates)
    }

    /**
     * A null list clears the adapter instead of leaving the old rows.
     */
    private val itemsObserver = object : Observer<List<ListItem>> {
        override fun onChanged(items: List<ListItem>?) {
            if (items != null) {
                adapter.setData(items)
            } else {
                adapter.clearData()
            }
        }
    }

    /**
     * Null overlay data is skipped, so the overlay keeps its previous state.
     */
    private val overlayObserver = object : Observer<NitroOverlayData?> {
        override fun onChanged(data: NitroOverlayData?) {
            data?.let {
                val overlayView = findViewById<NitroOverlay<NitroOverlayData>>(ZomalandResources.ViewIds.zl_popup_overlay)!!
                overlayView.setItem(data)
            }
        }
    }

    /**
     * Its onClick has an empty body; it is passed as the click listener to
     * setUpNewActionBarFromXml.
     */
    private object EmptyClickListener : View.OnClickListener {
        override fun onClick(v: View?) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ZomalandResources.Layout2.activity_popup)

        // For example, a maxHeight of 756 with a 63 px status bar and a 168 px toolbar gives a
        // contentHeight of 525, so the fade completes after about 525 px of scrolling.
        contentHeight = maxHeight - ViewUtils.getStatusBarHeightPixels(this) - resourceManager.getDimensionPixelSize(ChatConfig.Dimen.toolbar_height_restaurant)

        val activityIM = intent?.extras?.getSerializable("init_model")
        // A missing or wrongly typed extra ends the activity, and the return skips the setup
        // below, which reads initModel.
        if (intent != null && activityIM !is TimeSlot) {
            finish()
            return
        }

        initModel = intent.extras!!.getSerializable("init_model") as TimeSlot

        // Must come after initModel is set, because the toolbar title is the slot's label.
        setUpToolbar()

        val repository: ResCollectionApi = ResCollectionApiImpl()
        this.repository = PopUpRepositoryImpl(repository, initModel)

        viewModel = ViewModelProviders.of(this, PopUpVM.Factory(this.repository, resourceManager))
                .get(PopUpVM::class.java)

        // The adapter is attached before the observers are registered, so the first emission has a
        // list to show.
        setUpRecyclerView()

        viewModel.itemsData.observe(this, itemsObserver)
        viewModel.overlayData.observe(this, overlayObserver)
    }

    private fun setUpToolbar() {
        // If the full-screen or status-bar colour call throws, the exception is logged and setup
        // continues.
        try {
            ViewUtils.setFullScreenLayout(window)
            ViewUtils.setStatusBarColor(this, ZomalandResources.ColorIds.color_transparent)
        } catch (e: Exception) {
            CrashlyticsLogger.logException(e)
        }

        ToolbarUtils.makeToolbarTransparent(this, true)

        val toolbar = findViewById<Toolbar>(ZomalandResources.ViewIds.popup_toolbar)!!
        setUpNewActionBarFromXml(toolbar, initModel.label, "", EmptyClickListener)
        // Stays 0 below Lollipop, so both spacer views below get only their fixed extra height
        // there, or none at all.
        var statusBarHeight = 0
        if (AppUtils.isAtLeastLollipop()) {
            statusBarHeight = ViewUtils.getStatusBarHeightPixels(this)
        }

        val toolbarDummy = findViewById<View>(ZomalandResources.ViewIds.popup_view_toolbar_dummy)!!
        val dummyViewHeight = statusBarHeight
        // The spacer behind the toolbar is as tall as the status bar, because the full-screen
        // layout draws under it.
        toolbarDummy.layoutParams.height = dummyViewHeight

        val toolbarDummyStatusBar = findViewById<View>(ZomalandResources.ViewIds.popup_toolbar_gradient_status_bar)!!
        // The gradient view covers the status bar plus featured_image_logo_dimen.
        toolbarDummyStatusBar.layoutParams.height = dummyViewHeight + resourceManager.getDimensionPixelSize(ChatConfig.Dimen.featured_image_logo_dimen)
    }

    private fun setUpRecyclerView() {
        findViewById<RecyclerView>(ZomalandResources.ViewIds.zl_popup_rv)!!.adapter = adapter

        // Looks up the same RecyclerView again to add the listener that drives the toolbar fade.
        findViewById<RecyclerView>(ZomalandResources.ViewIds.zl_popup_rv)!!.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Scrolling toward later items gives a positive dy and scrolling back gives a
                // negative one, so the sum tracks the net distance scrolled.
                scrollOffset += dy

                // Fades the toolbar in as the list scrolls up
                ToolbarUtils.updateToolbarOnScroll(contentHeight, scrollOffset, this@PopUpActivity,
                        object : ToolbarUtils.ToolbarScrollListener {
                            override fun onScrollProgress(alpha: Float) {
                                // Below full opacity, the toolbar background is white scaled by
                                // alpha and the spacer has no elevation. Only at exactly 1 does it
                                // become solid white with action_bar_offset elevation, so the
                                // shadow shows only once the fade is complete.
                                if (alpha != 1F) {
                                    findViewById<Toolbar>(ZomalandResources.ViewIds.popup_toolbar)!!.setBackgroundColor(resourceManager.getColorWithAlpha(ZomalandResources.ColorIds.color_white, alpha))
                                    if (AppUtils.isAtLeastLollipop()) findViewById<View>(ZomalandResources.ViewIds.popup_view_toolbar_dummy)!!.elevation = 0F
                                } else {
                                    findViewById<Toolbar>(ZomalandResources.ViewIds.popup_toolbar)!!.setBackgroundColor(resourceManager.getColor(ZomalandResources.ColorIds.color_white))
                                    if (AppUtils.isAtLeastLollipop()) findViewById<View>(ZomalandResources.ViewIds.popup_view_toolbar_dummy)!!.elevation =
                                            resourceManager.getDimensionPixelSize(ChatConfig.Dimen.action_bar_offset).toFloat()
                                }
                                // The spacer follows alpha while the gradient gets the complement;
                                // for example, an alpha of 0.25 sets the gradient to 0.75.
                                findViewById<View>(ZomalandResources.ViewIds.popup_view_toolbar_dummy)!!.alpha = alpha
                                findViewById<View>(ZomalandResources.ViewIds.popup_toolbar_gradient_status_bar)!!.alpha = 1 - alpha
                            }
                        }, false)
            }
        })
    }
}
