/*
 * Shows a restaurant page whose main content is a RestaurantFragment, with a draggable bottom
 * sheet that holds one section fragment at a time. onCreate copies any deep-link path data into
 * the launch bundle, creates the two presenters, sets up the sheet behavior and then attaches the
 * restaurant fragment with that bundle. loadSection picks or builds a fragment for a
 * RestaurantSection, tags it with buildSheetTag and collapses the sheet. When the sheet reaches
 * the hidden state, that tagged fragment is removed, and the back key closes the sheet before
 * anything else. The last loaded section, kept in bottomSheetType, is shared by dismissal, refresh
 * and result forwarding.
 */
package com.application.zomato.newRestaurant.view

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.analytics.JumboEventTracker
import com.application.zomato.app.AppUtils
import com.application.zomato.hyperpure.HyperPureFragment
import com.application.zomato.model.RestaurantExtras
import com.application.zomato.newRestaurant.RestaurantBundleFactory
import com.application.zomato.newRestaurant.StatusBarHelper
import com.application.zomato.newRestaurant.bottomsheet.content.EmptyStateBottomSheet
import com.application.zomato.newRestaurant.bottomsheet.content.RestaurantItemsBottomSheet
import com.application.zomato.newRestaurant.contract.RestaurantActionView
import com.application.zomato.newRestaurant.contract.RestaurantBookingView
import com.application.zomato.newRestaurant.contract.RestaurantInfoProvider
import com.application.zomato.newRestaurant.interaction.RestaurantActionPresenter
import com.application.zomato.newRestaurant.interaction.RestaurantNavigator
import com.application.zomato.newRestaurant.contract2.RestaurantActions
import com.application.zomato.newRestaurant.i.RestaurantEvents
import com.application.zomato.newRestaurant.view.menu.MenuGalleryFragment
import com.application.zomato.newRestaurant.widgets.floating.ZFloatingBarController
import com.application.zomato.newRestaurant.widgets.floating.ZFloatingUIListener
import com.application.zomato.restaurant.MapFragmentBuilder
import com.application.zomato.restaurant.RestaurantCallFragment
import com.application.zomato.tabbed.FragmentUtils
import com.library.zomato.ordering.hygiene.model.InitModel
import com.library.zomato.ordering.hygiene.view.HygieneFragment
import com.zomato.commons.logging.CrashlyticsLogger
import com.zomato.commons.logging.jumbo.JumboEvent
import com.zomato.commons.logging.jumbo.JumboManager
import com.zomato.commons.resources.ResourceUtils
import com.zomato.library.mediakit.behaviour.OnPrimaryViewChangeListener
import com.zomato.library.mediakit.behaviour.ViewPagerBottomSheetBehavior
import com.zomato.library.mediakit.reviews.display.view.ReviewsDisplayFragment
import com.zomato.restaurantkit.newRestaurant.RestaurantSection
import com.zomato.restaurantkit.newRestaurant.model.MenuHolder
import com.zomato.ui.android.IconFonts.IconFont
import com.zomato.ui.android.baseClasses.ZToolBarActivityWithAeroBar
import com.zomato.ui.android.dialog.PermissionHelper
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.util.ViewUtils
import com.zomato.zdatakit.interfaces.Refreshable
import com.zomato.zdatakit.permissions.PermissionHelper.PermissionInfo
import com.zomato.zdatakit.restaurantModals.Restaurant2

/**
 * Exposes its presenters and the fragment's header view model through the RestaurantActions
 * properties, and forwards section loading and item conversion to the sheet and the restaurant
 * fragment.
 */
class TabbedRestaurantActivity : ZToolBarActivityWithAeroBar(), RestaurantActions,
    OnPrimaryViewChangeListener, Refreshable {
    /**
     * Created in onCreate and exposed as dataProvider; onDestroy clears its activity and drops it.
     */
    private var pagePresenter: RestaurantNavigator? = null
    /**
     * Created in onCreate and exposed as adapterHelper; onDestroy releases it and drops it.
     */
    private var dataPresenter: RestaurantActionPresenter? = null
    /**
     * Stays null until the first onItemClicked, then is reused for every later item.
     */
    private var floatingWidget: ZFloatingBarController? = null
    private var restaurantFragment: RestaurantFragment? = null
    /**
     * Built once in initViews from the bottomSheetView; a null behavior makes every sheet state
     * change a no-op.
     */
    private var bottomSheetBehavior: ViewPagerBottomSheetBehavior<ViewGroup>? = null
    private var emptySpaceView: View? = null
    private var titleView: TextView? = null
    private var bottomSheetHeader: View? = null
    /**
     * The section last passed to loadSection, recorded even when no fragment is shown for it.
     */
    private var bottomSheetType: RestaurantSection? = null
    /**
     * Starts as ROUNDED, so the first setSheetStyle call changes anything only when it asks for
     * BASIC.
     */
    private var sheetStyle = BottomSheetStyle.ROUNDED

    override fun getContainerIdForAeroBar(): Int = R.id.container_restaurant_detail

    /**
     * BASIC is applied while the sheet is expanded (white header and white status bar); ROUNDED is
     * applied in every other state (rounded header drawable and transparent status bar).
     */
    private enum class BottomSheetStyle {
        BASIC {
            override val background: Drawable
                get() {
                    return ColorDrawable(ResourceUtils.getColor(R.color.color_white))
                }

            override val colorRes: Int
                get() {
                    return R.color.color_white
                }
        },

        ROUNDED {
            override val background: Drawable
                get() {
                    return ResourceUtils.getDrawable(R.drawable.bg_bottom_sheet_rounded)
                }

            override val colorRes: Int
                get() {
                    return R.color.color_transparent
                }
        };

        abstract val background: Drawable
        abstract val colorRes: Int
    }

    fun hideFloatingWidget() {
        floatingWidget?.hideIfVisible()
    }

    /**
     * Only request code 6 is handled here; other codes go only to the superclass.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // call permission request
        if (requestCode == 6) {
            // With a grant on the first result, the call popup is shown through adapterHelper,
            // which is dataPresenter; any exception from it is logged instead of thrown.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    (adapterHelper as? RestaurantActionPresenter)?.showCallPopup()
                } catch (e: Exception) {
                    CrashlyticsLogger.logException(e)
                }
            } else if (permissions.isNotEmpty()) {
                // On denial the dialog explains the first requested permission; with empty results
                // and no permissions nothing happens.
                val info = PermissionInfo(permissions[0], this)
                PermissionHelper.showPermissionDialog(info, this, requestCode, true, null)
            }
        }
    }

    /**
     * Order matters: handleDeeplink must fill the bundle before attachRestaurantFragment passes it
     * as arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_tabbed_restaurant)
        // A missing extras bundle becomes an empty one, so deep-link keys and fragment arguments
        // always have a target.
        val bundle = intent.extras ?: Bundle()
        handleDeeplink(bundle)
        configureWindow()

        // Both presenters exist before any fragment is attached, so the RestaurantActions getters
        // return non-null values once the fragment starts.
        dataPresenter = RestaurantActionPresenter().apply {
            attachActivity(this@TabbedRestaurantActivity)
        }
        pagePresenter = RestaurantNavigator().apply {
            attachActivity(this@TabbedRestaurantActivity)
        }

        // initViews sets the sheet to hidden before any section has been loaded.
        initViews()
        // The fragment is committed synchronously, so restaurantFragment and fragmentPresenter are
        // usable as soon as onCreate returns.
        attachRestaurantFragment(bundle)
    }

    private fun findBottomSheetView(): ViewGroup {
        return findViewById<View>(R.id.bottomSheetView) as ViewGroup
    }

    private fun configureWindow() {
        StatusBarHelper.setTransparentStatusBar(this)
        StatusBarHelper.setStatusBarColor(this, R.color.color_transparent)
    }

    /**
     * On the first click, only the floating bar's creation and its delayed attach happen; every
     * later click re-attaches the existing bar and binds the new item.
     */
    override fun onItemClicked(parentView: View, item: RestaurantExtras?) {
        if (floatingWidget == null) {
            // Each listener callback forwards to the restaurant fragment's view model and does
            // nothing while that view model is null.
            floatingWidget = ZFloatingBarController.create(parentView, item, object : ZFloatingUIListener {
                override fun onViewClick(view: View) {
                }

                override fun onReviewClick() {
                    fragmentPresenter?.openWriteReview()
                }

                override fun onPhotoClick() {
                    fragmentPresenter?.openPhotoUpload()
                }

                override fun onRecommendToggle(isSelected: Boolean) {
                    fragmentPresenter?.setBookmarked(isSelected)
                }

                override fun onBookmarkToggle(isSelected: Boolean) {
                    fragmentPresenter?.updateUploadState(isSelected)
                }
            })

            // Attaching is deferred by 100 ms on the current thread's looper rather than done
            // inside the click.
            Handler().postDelayed(FloatingRunnable(floatingWidget!!), 100)
        } else {
            onItemSelected(item)
        }
    }

    /**
     * Does nothing until onItemClicked has created the floating bar.
     */
    override fun onItemSelected(item: RestaurantExtras?) {
        floatingWidget?.apply {
            attach()
            bindData(item)
        }
    }

    /**
     * Holds the bar directly, so the delayed attach does not depend on the floatingWidget field at
     * run time.
     */
    private class FloatingRunnable(private val floatingBar: ZFloatingBarController) : Runnable {
        override fun run() {
            floatingBar.attach()
        }
    }

    /**
     * Only ACTION_VIEW intents with a data URI are handled; the given bundle is changed in place,
     * so the keys reach the restaurant fragment's arguments.
     */
    private fun handleDeeplink(bundle: Bundle) {
        val intent = intent
        val action = intent.action

        if (Intent.ACTION_VIEW == action) {
            if (getIntent().data != null) {
                val deepLinkUri = getIntent().data
                val intent1 = getIntent()

                // These stay empty when the path has fewer than two segments, and the tracking
                // event below is still sent.
                var identifier = ""
                var type = ""
                val pathSegments = deepLinkUri!!.pathSegments
                // Example: segments [a, 42, b] give identifier "deeplink_a", type "42", res_id 42
                // and RESTAURANT_ROUTER_ACTION "b".
                if (pathSegments.size > 1) {
                    val firstSegment = pathSegments[0]
                    val secondSegment = pathSegments[1]
                    identifier = "deeplink_$firstSegment"
                    type = secondSegment

                    bundle.putString("Source", "Router")

                    // res_id is written only when the second segment passes AppUtils.isInteger;
                    // otherwise only the string type is kept for tracking.
                    if (AppUtils.isInteger(type)) {
                        bundle.putInt("res_id", type.toInt())
                    }

                    // A third segment that is present but empty is ignored.
                    if (pathSegments.size > 2 && !TextUtils.isEmpty(pathSegments[2])) {
                        bundle.putString("RESTAURANT_ROUTER_ACTION", pathSegments[2])
                    }

                    JumboEventTracker.trackLoggedEvent(this, "RestaurantDeeplinked", "", "")
                    try {
                        // Storing the bundle on the intent as "Init" is best effort; a failure is
                        // logged and the deep-link flow continues.
                        intent1.putExtra("Init", bundle)
                    } catch (t: Throwable) {
                        CrashlyticsLogger.logException(t)
                    }

                }

                // These trigger keys are added for every deep link that has a URI, whatever the
                // number of segments.
                bundle.putString("trigger_identifier", "external")
                bundle.putString("trigger_page", "deeplink")
                bundle.putString("event_type", "button_tap")

                JumboManager.trackJumboEvent(
                    JumboEvent.builder()
                        .setVariable1(identifier)
                        .setVariable2(type)
                        .setVariable3("EXTERNAL_DEEPLINK")
                        .setUrl(deepLinkUri.toString())
                        .build()
                )
            }
        }
    }

    /**
     * Closes or holds the sheet as the back key would, ignoring the result, and then asks the
     * fragment's view model to reload.
     */
    override fun refresh() {
        handleBackInSheet()
        fragmentPresenter?.reloadData()
    }

    /**
     * Null until restaurantFragment exists and its viewModel is available, so every caller uses
     * safe calls.
     */
    private val fragmentPresenter
        get() = restaurantFragment?.viewModel

    /**
     * The arrow icon and the dimmed empty space above the sheet both hide the sheet.
     */
    private fun initViews() {
        emptySpaceView = findViewById(R.id.emptySpaceView)
        titleView = findViewById(R.id.title)

        findViewById<IconFont>(R.id.arrowIcon)?.setOnClickListener { hideSheet() }
        emptySpaceView?.setOnClickListener { hideSheet() }

        // Sizes the spacer to the status bar height, because configureWindow makes the status bar
        // transparent over the content.
        findViewById<Space>(R.id.statusBarSpace)?.apply {
            layoutParams?.apply {
                height = ViewUtils.getStatusBarHeight()
            }
        }

        bottomSheetHeader = findViewById(R.id.bottomSheetHeader)
        val bottomSheetView = findBottomSheetView()

        // The guard keeps the callback from being registered twice if initViews runs again on the
        // same activity.
        if (bottomSheetBehavior == null) {
            bottomSheetBehavior = ViewPagerBottomSheetBehavior.from(bottomSheetView)
            bottomSheetBehavior?.addBottomSheetCallback(object : ViewPagerBottomSheetBehavior.BottomSheetCallback() {
                @SuppressLint("SwitchIntDef")
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Reaching the hidden state also removes the section fragment, so the next
                    // loadSection for that section builds a new one.
                    when (newState) {
                        // expanded
                        3 -> setSheetStyle(BottomSheetStyle.BASIC)
                        // hidden
                        5 -> {
                            setSheetStyle(BottomSheetStyle.ROUNDED)
                            onSheetDismissed()
                        }
                        else -> setSheetStyle(BottomSheetStyle.ROUNDED)
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    emptySpaceView?.apply {
                        // Negative offsets fade the overlay (offset -0.5 gives alpha 0.5) and
                        // positive offsets keep it at 1; below -0.9 it is removed from layout so
                        // it stops taking clicks.
                        alpha = Math.min(0.0f, slideOffset) + 1.0f
                        if (slideOffset < -0.9f) {
                            visibility = View.GONE
                        } else {
                            visibility = View.VISIBLE
                        }
                    }
                }
            })
        }
        // The sheet starts hidden, which also sends a state change through the callback registered
        // above.
        hideSheet()
    }

    /**
     * All fragments are removed before the presenters are released, so no fragment keeps using a
     * released presenter.
     */
    override fun onDestroy() {
        super.onDestroy()
        FragmentUtils.removeAllFragments(supportFragmentManager)
        dataPresenter?.release()
        dataPresenter = null

        pagePresenter?.clearActivity()
        pagePresenter = null
    }

    /**
     * An existing fragment with the tag is reused; otherwise a new one is created, and either way
     * it gets the launch bundle as arguments.
     */
    private fun attachRestaurantFragment(bundle: Bundle) {
        restaurantFragment = supportFragmentManager.findFragmentByTag(
            "RESTAURANT_FRAGMENT_TAG"
        ) as? RestaurantFragment
            ?: RestaurantFragment()
        restaurantFragment?.arguments = bundle
        supportFragmentManager.beginTransaction().replace(
            R.id.container_restaurant_detail,
            restaurantFragment!!,
            "RESTAURANT_FRAGMENT_TAG"
        ).commitNowAllowingStateLoss()
    }

    /**
     * Null when no fragment view model exists; otherwise the header view model is cast to
     * RestaurantInfoProvider.
     */
    override val viewState: RestaurantInfoProvider?
        get() = fragmentPresenter?.headerViewModel as RestaurantInfoProvider?

    override val adapterHelper: RestaurantActionView?
        get() = dataPresenter

    override val dataProvider: RestaurantBookingView?
        get() = pagePresenter

    /**
     * Priority: an active sheet takes the back key first, then a visible call popup, then the
     * default handling, which alone is tracked.
     */
    override fun onBackPressed() {
        // First check if we are currently handling sheet view
        if (handleBackInSheet()) {
            return
        }
        // The popup counts only when it is found and its visibility state is not hidden.
        val restaurantCallFragment = (com.zomato.ui.android.util.FragmentUtils.findFragmentByTag(this, "CALL_FRAGMENT_POPUP")
                as? RestaurantCallFragment)
            ?.takeIf { it.visibilityState != it.STATE_HIDDEN }
        if (restaurantCallFragment != null) {
            // Call fragment is visible, let it close itself
            restaurantCallFragment.animateSlide()
            return
        }
        super.onBackPressed()
        RestaurantEvents.tracker.trackBackButtonTapped()
    }

    /**
     * If we are currently handling sheet view, then
     * try to close it & return true.
     * Otherwise just return false
     *
     * @return true if handling
     */
    private fun handleBackInSheet(): Boolean {
        // A null behavior or the hidden state falls through to false, so the back key reaches the
        // next handler.
        return when (bottomSheetBehavior?.state) {
            // collapsed, expanded
            4, 3 -> {
                hideSheet()
                true
            }
            // dragging, settling
            1, 2 -> true
            else -> false
        }
    }

    /**
     * Returns null until the restaurant fragment is attached.
     */
    override fun convertToItems(sectionList: ArrayList<String>): ArrayList<ListItem>? {
        return restaurantFragment?.convertToItems(sectionList)
    }

    /**
     * The style is applied only on a real change, so repeated state callbacks do not reset the
     * header and status bar.
     */
    private fun setSheetStyle(style: BottomSheetStyle) {
        if (sheetStyle != style) {
            sheetStyle = style
            // Without a header view the new style is recorded but neither the header nor the
            // status bar is changed.
            bottomSheetHeader?.let { v ->
                if (sheetStyle == BottomSheetStyle.BASIC) {
                    StatusBarHelper.setLightStatusBar(this)
                } else {
                    StatusBarHelper.clearLightStatusBar(this)
                }
                ViewUtils.setBackgroundCompat(v, sheetStyle.background)
                StatusBarHelper.setStatusBarColor(this@TabbedRestaurantActivity, sheetStyle.colorRes)
            }
        }
    }

    /**
     * Each case reuses a fragment already tagged for the section before building a new one; the
     * cases for MENU, REVIEWS, HYPERPURE, HYGIENE_RATING and MAP build nothing without a current
     * restaurant.
     */
    override fun loadSection(title: String?, tab: RestaurantSection) {

        var fragment: Fragment? = null
        // Set before the fragment is resolved, so a section that yields no fragment still replaces
        // the previous value.
        bottomSheetType = tab

        when (tab) {
            RestaurantSection.ERROR -> {
                fragment = supportFragmentManager.findFragmentByTag(buildSheetTag(tab))
                if (fragment == null) {
                    fragment = EmptyStateBottomSheet.create(tab.label.orEmpty())
                }
            }
            RestaurantSection.MENU -> {
                val viewState = viewState
                val restaurant = viewState?.getCurrentRestaurant()
                if (viewState != null && restaurant != null) {
                    val ratingData = viewState.getRatings()
                    // The shared menu holders are filled only when ratings exist; the menu bundle
                    // is built either way.
                    if (ratingData != null) {
                        MenuHolder.setSharedMenu(ratingData)
                        MenuHolder.setSharedAdapter(restaurant)
                    }
                    val bundle = RestaurantBundleFactory.createMenuBundle(restaurant, false)
                    fragment = supportFragmentManager.findFragmentByTag(buildSheetTag(tab))
                    if (fragment == null) {
                        fragment = MenuGalleryFragment.newInstance(bundle)
                    }
                }
            }
            RestaurantSection.REVIEWS -> {
                val viewState = viewState
                val restaurant = viewState?.getCurrentRestaurant()
                if (restaurant != null) {
                    fragment = supportFragmentManager.findFragmentByTag(buildSheetTag(tab))
                    if (fragment == null) {
                        fragment = ReviewsDisplayFragment.newInstanceForRestaurant(Restaurant2(restaurant))
                    }
                }
            }
            RestaurantSection.HYPERPURE -> {
                val viewState = viewState
                val restaurant = viewState?.getCurrentRestaurant()
                if (restaurant != null) {
                    fragment = supportFragmentManager.findFragmentByTag(buildSheetTag(tab))
                    if (fragment == null) {
                        fragment = HyperPureFragment.newInstance(HyperPureFragment.InitModel(restaurant.id))
                    }
                }
            }
            RestaurantSection.HYGIENE_RATING -> {
                val viewState = viewState
                val restaurant = viewState?.getCurrentRestaurant()
                if (restaurant != null) {
                    val hygieneInitModel = InitModel()
                    hygieneInitModel.setResId(restaurant.id)
                    fragment = supportFragmentManager.findFragmentByTag(buildSheetTag(tab))
                    if (fragment == null) {
                        fragment = HygieneFragment.getInstance(hygieneInitModel)
                    }
                }
            }
            // Both item-list sheets are built from section keys: MORE_INFO from the single key
            // "details".
            RestaurantSection.MORE_INFO -> {
                fragment = supportFragmentManager.findFragmentByTag(buildSheetTag(tab))
                if (fragment == null) {
                    val sections = ArrayList<String>()
                    sections.add("details")
                    fragment = RestaurantItemsBottomSheet.create("", sections)
                }
            }
            // VOTES is built from three keys, kept in this order.
            RestaurantSection.VOTES -> {
                fragment = supportFragmentManager.findFragmentByTag(buildSheetTag(tab))
                if (fragment == null) {
                    val sections = ArrayList<String>()
                    sections.add("ratings_meta")
                    sections.add("rating")
                    sections.add("reviews")
                    fragment = RestaurantItemsBottomSheet.create("", sections)
                }
            }
            RestaurantSection.MAP -> {
                val viewState = viewState
                val restaurant = viewState?.getCurrentRestaurant()
                // The map needs both the view state, for its call number, title and subtitle, and
                // the restaurant, for its outlet count and chain deep link.
                if (viewState != null && restaurant != null) {
                    fragment = supportFragmentManager.findFragmentByTag(buildSheetTag(tab))
                    if (fragment == null) {
                        fragment = MapFragmentBuilder(this, Restaurant2(restaurant)).build(
                            viewState.getCallNumber(),
                            viewState.getTitle(),
                            restaurant.numOutletsStr,
                            viewState.getSubtitle(),
                            restaurant.chainDeeplink
                        )
                    }
                }
            }
            else -> {
            }
        }

        // A section that yields no fragment leaves the title and the sheet state unchanged.
        if (fragment == null) {
            return
        }
        titleView?.text = title.orEmpty()
        supportFragmentManager.beginTransaction().replace(
            R.id.bottomSheetFragmentContainer,
            fragment,
            buildSheetTag(tab)
        ).commitNowAllowingStateLoss()
        // A newly loaded section always opens collapsed, whatever the sheet's previous state.
        collapseSheet()
    }

    private fun collapseSheet() {
        // collapsed
        bottomSheetBehavior?.state = 4
    }

    private fun hideSheet() {
        // hidden
        bottomSheetBehavior?.state = 5
    }

    /**
     * Only the fragment of the last loaded section is removed; does nothing before any loadSection
     * call.
     */
    private fun onSheetDismissed() {
        // Remove the fragment shown in the sheet
        bottomSheetType?.let { tab ->
            FragmentUtils.removeFragmentsByTag(supportFragmentManager, buildSheetTag(tab))
        }
    }

    /**
     * One tag per section, used for lookup, replacement, removal and result forwarding, so all
     * four must build it here.
     */
    private fun buildSheetTag(tab: RestaurantSection): String {
        return "ResbottomSheet:" + tab.getCode()
    }

    /**
     * Hands the behavior whichever view group the pager reports as its current primary view.
     */
    override fun onPrimaryViewChanged(viewGroup: ViewGroup) {
        bottomSheetBehavior?.contentView = viewGroup
    }

    /**
     * The saved fragment state is dropped after the superclass writes it, so a recreated activity
     * gets no restored fragments and builds new ones.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        removeFragmentState(outState)
    }

    private fun removeFragmentState(bundle: Bundle?): Bundle? {
        bundle?.remove("android:support:fragments")
        return bundle
    }

    /**
     * Results go to the tagged fragment of the last loaded section, and only while that fragment
     * is still added.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val section = bottomSheetType
        if (section != null) {
            supportFragmentManager.findFragmentByTag(buildSheetTag(section))?.takeIf { it.isAdded }?.apply {
                onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    companion object
}
