/*
 * Loads a plan page from one network response and turns each server section into list rows for a
 * SearchAdapter. It tracks which plan the user has picked and routes taps, video events and code
 * or contact submissions back to a PlanPageView. Loading starts in the constructor and again on
 * retry, overlay refresh and location change, and each successful load replaces the adapter data.
 * The selected plan, its wide button, its disclaimer row and the popup data are written while plan
 * sections are built, then read by the checkout, activation and link handlers. Clearing the view
 * in onDestroy makes late network callbacks do nothing.
 */
package com.application.zomato.red.planpage.presenter

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.application.zomato.R
import com.application.zomato.app.AppUtils
import com.application.zomato.nitro.home.element.impl.HomeSnippetList
import com.application.zomato.newRestaurant.ServerTimeProvider
import com.application.zomato.newRestaurant.editorialReview.model.SpacerItem
import com.application.zomato.red.gold.DeeplinkItem
import com.application.zomato.red.gold.DeeplinkRestaurant
import com.application.zomato.red.gold.GoldActivationResponse
import com.application.zomato.red.gold.HeadingItemsSection
import com.application.zomato.red.gold.ImageHeadingSection
import com.application.zomato.red.gold.ImageItemsSection
import com.application.zomato.red.gold.ItemsWithButtonsSection
import com.application.zomato.red.gold.MembershipSection
import com.application.zomato.red.gold.PlaceholderSection
import com.application.zomato.red.gold.PlanGroupSection
import com.application.zomato.red.gold.PlanInfo
import com.application.zomato.red.gold.PlanItemsSection
import com.application.zomato.red.gold.PlanOption
import com.application.zomato.red.gold.PlanSection
import com.application.zomato.red.gold.RedEditorialVideo
import com.application.zomato.red.gold.RedStatus
import com.application.zomato.red.gold.RestaurantCardViewModel
import com.application.zomato.red.gold.RestaurantSection
import com.application.zomato.red.gold.SubheadingItemsSection
import com.application.zomato.red.planpage.model.PlanRepository
import com.application.zomato.red.planpage.model.data.GoldActivationData
import com.application.zomato.red.planpage.model.data.GoldPlanArgs
import com.application.zomato.red.planpage.model.data.GoldPlanData
import com.application.zomato.red.planpage.model.data.GoldPlanVideoData
import com.application.zomato.red.planpage.model.data.GoldSignupData
import com.application.zomato.red.planpage.model.data.Sections
import com.application.zomato.red.planpage.view.DualButtonDialog
import com.application.zomato.red.planpage.view.EdittextSupportLinearLayoutManager
import com.application.zomato.red.screens.search.contract.FaqSectionItem
import com.application.zomato.red.screens.search.contract.GoldImageItem
import com.application.zomato.red.screens.search.contract.HorizontalPlanItem
import com.application.zomato.red.screens.search.contract.MembershipHeaderItem
import com.application.zomato.red.screens.search.contract.PlanHeaderItem
import com.application.zomato.red.screens.search.contract.PlanSearchItem
import com.application.zomato.red.screens.search.contract.PlanStoryItem
import com.application.zomato.red.screens.search.contract.PlanTutorialItem
import com.application.zomato.red.screens.search.contract.SearchAdapter
import com.application.zomato.red.screens.search.contract.SearchBannerItem
import com.application.zomato.red.screens.search.contract.SearchItem
import com.application.zomato.red.screens.search.contract.SearchItemData
import com.application.zomato.red.screens.search.contract.SearchItemDecoration
import com.application.zomato.red.screens.search.contract.SearchSuggestion
import com.application.zomato.red.screens.search.contract.VerticalPlanItem
import com.application.zomato.tabbed.model.TriggerInfo
import com.library.zomato.ordering.location.ZomatoLocationChangeCallback
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.video.VideoData
import com.library.zomato.ordering.video.VideoDataInterface
import com.library.zomato.ordering.video.VideoFrameCache
import com.library.zomato.ordering.video.VideoUtils
import com.library.zomato.ordering.video.toro.CacheManager
import com.library.zomato.ordering.video.toro.media.PlaybackInfo
import com.library.zomato.ordering.video.toro.widget.Container
import com.zomato.commons.logging.jumbo.JumboEvent
import com.zomato.commons.network.Callback
import com.zomato.commons.resources.ListUtils
import com.zomato.commons.resources.ResourceUtils
import com.zomato.restaurantkit.newRestaurant.items.LockedItem
import com.zomato.restaurantkit.newRestaurant.items.common.TextItem
import com.zomato.ui.android.buttons.WideButton.PlanType
import com.zomato.ui.android.buttons.WideButton.WideButtonData
import com.zomato.ui.android.dialog.DialogBuilder
import com.zomato.ui.android.mvvm.view.ItemAdapter
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.simpleRvActivity.AbstractRecyclerViewModel
import com.zomato.ui.android.util.ViewUtils
import com.zomato.ui.android.text.viewmodels.TextViewModel.LinkListener
import com.zomato.zdatakit.interfaces.ClickHandler

/**
 * Serves as the adapter's listener and as a location callback; every effect the user can see goes
 * through communicator, so calls made after onDestroy reach nothing.
 */
class GoldPlanPagePresenter : AbstractRecyclerViewModel<SearchAdapter>, SearchAdapter.Listener,
    ZomatoLocationChangeCallback {

    /**
     * The only route from the presenter to navigation, dialogs, video playback, video tracking and
     * login state.
     */
    interface PlanPageView : LinkListener {

        fun openDeeplink(deeplink: String)

        fun openUrl(url: String)

        fun openPlanUrl(url: String)

        fun playVideo(data: VideoDataInterface, playbackInfo: PlaybackInfo)

        /**
         * Receives the adapter index of each row that matches a playback request; see
         * onVideoPlaybackRequested.
         */
        fun onVideoRequested(position: Int, playbackInfo: PlaybackInfo)

        fun trackVideoPaused(url: String, position: Long, duration: Long, sound: Boolean, full: Boolean)

        fun trackVideoPlayed(url: String, position: Long, duration: Long, sound: Boolean, full: Boolean)

        fun onCheckoutRequested()

        fun onPlanSelectionChanged()

        fun showDialog(dialogBuilder: DialogBuilder)

        /**
         * Called only when both id and amount are known; see notifyPlanSelected.
         */
        fun onPlanSelected(planId: Int, amount: Double)

        /**
         * The lambda is the confirm action; the presenter passes one that reports the plan
         * captured before the dialog opened.
         */
        fun showDualButtonDialog(data: DualButtonDialog.DualButtonData, function: (DualButtonDialog.DualButtonData) -> Unit)

        fun onActivatePlan(data: GoldActivationData)

        fun onSignUpComplete()

        fun onSearchItemClicked(item: SearchItem)

        /**
         * Read by onSelected and onSearchSubmitted to choose between direct activation and the
         * selection or code paths.
         */
        fun isLoggedIn(): Boolean
    }

    /**
     * Guards setupRecyclerView so the item decoration is added once, even if the recycler view is
     * set up again.
     */
    private var decorationAdded: Boolean = false

    private var communicator: PlanPageView? = null
    /**
     * Rows of the latest horizontal plan section, in server order; each row's index field equals
     * its position here, which onOptionSelected relies on.
     */
    private var planItems = ArrayList<HorizontalPlanItem>()
    private var trackingData: TriggerInfo? = null
    private var requestData: GoldPlanArgs? = null
    /**
     * Absolute adapter index of the SearchItem built from a PlanInfo section; submitContactInfo
     * replaces the row at this index, so it only means something after a load that held such a
     * section.
     */
    private var lastPosition: Int = 0
    /**
     * Checkout button built from the selected plan; it stays null until a plan section with a
     * selection is built, and while it is null onStickyButtonClicked does nothing.
     */
    private var wideButton: WideButtonData? = null
    /**
     * Plan used by checkout, activation and item links; set while plan sections are built and
     * changed by onOptionSelected and onOptionChosen.
     */
    private var selectedPlan: PlanOption? = null
    private var disclaimerItem: TextItem? = null
    /**
     * Popup taken from the last plan section built; when present, updateSelectedPlanState asks for
     * confirmation before reporting the plan.
     */
    private var sectionInfo: PlanSection.PopupData? = null

    fun getWideButton(): WideButtonData? {
        return wideButton
    }

    /**
     * requestData has to be set before initPlanData because the fetch sends it; with a null bundle
     * it stays null and the fetch receives null. The overlay listener is set before loading, so a
     * refresh tap on the first loader can already reload.
     */
    constructor(args: Bundle?, viewCommunicator: PlanPageView) : super() {
        this.communicator = viewCommunicator
        if (args != null) {
            this.trackingData = args.getParcelable("TRACKING_DATA_BUNDLE_KEY")
            this.requestData = GoldPlanArgs(args)
        }
        setupOverlayCloseHandler()
        initPlanData()
    }

    private fun notifyPlanSelected(
        planId: Int?,
        amount: Double?
    ) {
        // Both values must be non-null; otherwise the plan is dropped and the view hears nothing.
        if (planId != null && amount != null) communicator?.onPlanSelected(
            planId,
            amount
        )
    }

    private fun updateSelectedPlanState() {
        // Id and amount are read here, not inside the dialog callback, so the plan reported on
        // confirm is the one selected when the dialog opened.
        val planId = selectedPlan?.planId
        val amount = selectedPlan?.amount
        val sectionInfo = sectionInfo
        // With popup data the view shows a two-button dialog and the plan is reported only from
        // its callback; without popup data it is reported at once.
        if (sectionInfo != null && communicator != null) {
            communicator?.showDualButtonDialog(sectionInfo) {
                notifyPlanSelected(planId, amount)
            }
        } else {
            notifyPlanSelected(planId, amount)
        }
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        // Passes a quarter and a half of the screen height as the two limits; a 2000 px screen
        // gives 500 and 1000.
        val screenHeight = ViewUtils.getScreenHeight()
        val minHeight = screenHeight / 4
        val maxHeightConstraint = screenHeight / 2
        return EdittextSupportLinearLayoutManager(context, minHeight, maxHeightConstraint)
    }

    override fun createAdapter(): SearchAdapter {
        return createPlanAdapter()
    }

    protected fun createPlanAdapter(): SearchAdapter {
        return SearchAdapter(this)
    }

    /**
     * The adapter reports play events here; the second to fifth arguments pass by position to
     * onVideoPlayed as time, duration, auto and playing, and from there to trackVideoPlayed with
     * the video's mediaSource as the URL.
     */
    override fun trackPlay(
        data: GoldPlanVideoData,
        playbackInfo: Long,
        position: Long,
        sound: Boolean,
        full: Boolean
    ) {
        onVideoPlayed(data, playbackInfo, position, sound, full)
    }

    /**
     * Uses the same positional forwarding as trackPlay and ends in trackVideoPaused.
     */
    override fun trackPause(
        data: GoldPlanVideoData,
        playbackInfo: Long,
        position: Long,
        sound: Boolean,
        full: Boolean
    ) {
        onVideoPaused(data, playbackInfo, position, sound, full)
    }

    /**
     * Hands the video and its current playback info to the view's full-screen player.
     */
    override fun onFullScreenClicked(data: GoldPlanVideoData, playbackInfo: PlaybackInfo) {
        onVideoFullScreen(data, playbackInfo)
    }

    fun onVideoFullScreen(videoData: GoldPlanVideoData, playbackInfo: PlaybackInfo) {
        communicator?.playVideo(videoData, playbackInfo)
    }

    fun onVideoPaused(
        videoData: GoldPlanVideoData,
        time: Long,
        duration: Long,
        auto: Boolean,
        playing: Boolean
    ) {
        communicator?.trackVideoPaused(videoData.mediaSource, time, duration, auto, playing)
    }

    fun onVideoPlayed(
        videoData: GoldPlanVideoData,
        time: Long,
        duration: Long,
        auto: Boolean,
        playing: Boolean
    ) {
        communicator?.trackVideoPlayed(videoData.mediaSource, time, duration, auto, playing)
    }

    private fun setupOverlayCloseHandler() {
        // The overlay's refresh control reloads the whole page through initPlanData.
        overlayData.setRefreshListener(createOverlayCloseListener())
    }

    private fun createOverlayCloseListener(): ClickHandler {
        return object : ClickHandler {
            override fun onClick(v: View?) {
                initPlanData()
            }
        }
    }

    /**
     * Flattens all sections into one row list with separators, and only non-empty sections get
     * one. A first section that is not a MembershipSection gets LockedItem(0, true), and every
     * other section except the last gets LockedItem(5, false). Sections A, B, C give A, sep, B,
     * sep, C, spacer; a lone MembershipSection gives itself and the spacer.
     */
    private fun buildAllItems(response: GoldPlanData): ArrayList<ListItem> {
        val items = ArrayList<ListItem>()
        val sections = response.sections
        if (sections != null) {
            var last = sections.size - 1
            for (i in sections.indices) {
                val section: Sections = sections[i]
                // Passing items.size lets a section record its own absolute adapter position,
                // which PlanInfo uses for lastPosition.
                val allItems = buildSectionItems(section, items.size)
                if (allItems.isNotEmpty()) {
                    items.addAll(allItems)
                    if (i == 0 && section !is MembershipSection) {
                        items.add(LockedItem(0, true))
                    } else if (i != last) {
                        items.add(LockedItem(5, false))
                    }
                }
            }
            // The spacer is added whenever the response has a section list, even if every section
            // came out empty; with a null list the adapter gets an empty list.
            items.add(SpacerItem(200))
        }
        return items
    }

    /**
     * Maps one section to its rows. For PlanSection and PlanInfo it also changes presenter state,
     * so calling it again, as sign-up does, can change the selected plan, the button, the popup or
     * lastPosition.
     */
    private fun buildSectionItems(section: Sections, itemPositionInList: Int): ArrayList<ListItem> {
        val allItems = ArrayList<ListItem>()
        when (section) {
            is ImageHeadingSection -> {
                allItems.add(PlanHeaderItem(section.image, section.heading))
            }
            is ImageItemsSection -> {
                // The heading row appears only if an image or heading is present; item rows carry
                // their CTA, deeplink, id and tracking for onItemClick.
                if (section.image != null || section.heading != null) {
                    allItems.add(SearchSuggestion(section.image, section.heading, ""))
                }
                if (!ListUtils.isNullOrEmpty(section.items)) {
                    section.items?.mapTo(allItems) {
                        PlanSearchItem(it.image, it.title, it.subtitle, it.ctaTitle, it.deeplink, it.id, it.trackingData)
                    }
                }
            }
            is HeadingItemsSection -> {
                // apply runs its block whatever image holds, so this heading row is always added,
                // even when image and heading are null.
                section.image.apply {
                    allItems.add(SearchSuggestion(section.image, section.heading, ""))
                }
                // Each FAQ entry is followed by its own separator, so n entries give 2n rows
                // before the banners.
                section.items.forEach {
                    allItems.add(FaqSectionItem(it))
                    allItems.add(LockedItem(0, true))
                }
                val actionButtons = section.actionButtons
                actionButtons?.mapTo(allItems) {
                    SearchBannerItem(it.image, it.icon, it.title, it.deeplink, it.backgroundColor, it.ctaIconColor, it.trackingData)
                }
            }
            is PlanGroupSection -> {
                section.image.apply {
                    allItems.add(SearchSuggestion(section.image, section.heading, ""))
                }
                section.items?.let { items ->
                    for (item: RedEditorialVideo in items) {
                        // Unknown types map to null and add nothing; a VIDEO with no url or
                        // thumbnail gets empty strings in their place.
                        when (RedEditorialVideo.fromType(item.type)) {
                            RedEditorialVideo.VideoType.VIDEO -> {
                                allItems.add(GoldPlanVideoData(item.url ?: "",
                                    item.thumbObj?.thumbUrl ?: "",
                                    item.title,
                                    item.subtitle))
                            }
                            RedEditorialVideo.VideoType.IMAGE -> {
                                // An IMAGE with a null url returns the rows built so far at once,
                                // so later items in this section and the frame-cache call below
                                // are skipped.
                                item.url?.let { url ->
                                    allItems.add(GoldImageItem(url))
                                } ?: return allItems

                            }
                            null -> {
                                // An item of an unknown type adds no row.
                            }
                        }
                    }
                }
                // Every non-null item url is passed to VideoFrameCache.remove after the rows are
                // built.
                VideoFrameCache.getInstance().remove(section.items.mapNotNullTo(ArrayList()) { it.url })
            }
            is PlaceholderSection -> {
                section.image.apply {
                    allItems.add(SearchSuggestion(section.image, section.heading, ""))
                }
                // This SearchItemData object is what onSearchSubmitted later receives; its loading
                // and error fields are then changed in place and the row is redrawn.
                allItems.add(SearchItemData(section.placeholder, section.ctaIcon, false, ""))
            }
            is RestaurantSection -> {
                section.image.apply {
                    allItems.add(SearchSuggestion(section.image, section.heading, section.subheading))
                }
                // The restaurants become one grid row, or nothing when the list is null or empty.
                addRestaurantTiles(section.tilesData, allItems)
            }
            is PlanSection -> {
                // A plan section without items adds no rows, not even its heading, and leaves the
                // selection, button and popup unchanged.
                val itemsSection = section.items ?: return allItems

                val item = TextItem(
                    section.heading ?: "",
                    2,
                    0, 0, 0, 0)
                item.gravity = Gravity.CENTER_HORIZONTAL
                allItems.add(item)

                // The first plan with defaultFlag 1 is preselected, otherwise the first plan.
                // Flags [0, 1, 1] select index 1 and [0, 0] select index 0; an empty list selects
                // nothing and leaves selectedPlan as it was.
                if (section.sectionType == "horizontal_plans") {
                    val items = ArrayList<HorizontalPlanItem>()
                    var defaultPosition = -1
                    itemsSection.forEachIndexed { itemIndex, plan ->
                        val planItem = HorizontalPlanItem(plan, false, itemIndex)
                        if (plan.defaultFlag == 1 && defaultPosition == -1) {
                            defaultPosition = itemIndex
                        }

                        items.add(planItem)
                        allItems.add(planItem)
                    }

                    if (defaultPosition == -1 && items.isNotEmpty()) {
                        defaultPosition = 0
                    }
                    if (defaultPosition != -1) {
                        // section.items and items share indexes, so the PlanOption and its row
                        // stay matched.
                        selectedPlan = section.items[defaultPosition]
                        items[defaultPosition].isSelected = true
                    }
                    // Replacing planItems drops the rows of any earlier horizontal section, so
                    // only the latest one responds to onOptionSelected.
                    planItems = items
                } else if (section.sectionType == "vertical_plans") {
                    // Tells the vertical row which entry to highlight; with no flagged plan it
                    // stays 0, which matches the fallback below.
                    var defaultPosition = 0
                    // Cleared first so the loop can spot the first flagged plan; with an empty
                    // list the selection ends up null.
                    selectedPlan = null
                    // Select the first plan flagged as default, otherwise fall back to the first plan
                    section.items.forEachIndexed { index, planOption ->
                        if (planOption.defaultFlag == 1 && selectedPlan == null) {
                            selectedPlan = planOption
                            defaultPosition = index
                        }
                    }
                    if (selectedPlan == null && section.items.isNotEmpty()) {
                        selectedPlan = section.items[0]
                    }
                    allItems.add(VerticalPlanItem(section.items, defaultPosition))
                }
                // sectionInfo is overwritten even with null, so a plan section without a popup
                // removes an earlier popup.
                sectionInfo = section.popupDialogDetails
                // The button and the disclaimer read selectedPlan, so they have to come after the
                // selection above.
                updateActionButtonList(allItems)
                addDisclaimer(allItems)
                notifyPropertyChanged(236)
            }
            is ItemsWithButtonsSection -> {
                allItems.add(SearchSuggestion(section.image, section.heading, ""))
                if (!ListUtils.isNullOrEmpty(section.items)) {
                    // Sections of type "tutorial" use tutorial rows; any other type reuses
                    // PlanSearchItem with empty CTA, deeplink, id and tracking.
                    if (section.sectionType == "tutorial") {
                        section.items?.mapTo(allItems) {
                            PlanTutorialItem(it.image, it.title, it.subtitle)
                        }
                    } else {
                        section.items?.mapTo(allItems) {
                            PlanSearchItem(it.image, it.title, it.subtitle, "", "", "", "")
                        }
                    }
                }
            }
            is SubheadingItemsSection -> {
                section.image.apply {
                    allItems.add(SearchSuggestion(section.image, section.heading, section.subheading))
                }
                // After the items, the last row is hidden only if it is a story row; with no items
                // the last row is the heading, which stays visible.
                val items = section.items
                if (!items.isNullOrEmpty()) {
                    items.mapTo(allItems, {
                        PlanStoryItem(it.title, it.subtitle, it.image)
                    })
                }
                (allItems.last() as? PlanStoryItem)?.isVisible = false
            }
            is PlanInfo -> {
                // endTime is treated as seconds and multiplied to milliseconds, so 1700 becomes
                // 1700000; a value of 0 or less syncs with the device clock instead.
                section.timerData?.let { timer ->
                    val offset = timer.endTime.takeIf { it > 0 }?.let { it * 1000 }
                        ?: System.currentTimeMillis()
                    ServerTimeProvider.syncServerTime(offset)
                }

                // Records the absolute index of the row added next; with 7 rows already on the
                // page and none yet in this section, lastPosition becomes 7.
                lastPosition = itemPositionInList + allItems.size
                allItems.add(SearchItem(section))
            }
            is PlanItemsSection -> {
                section.items?.let { items ->
                    loop@ for (item: DeeplinkItem in items) {
                        // Items are read only up to the first null image; everything after it is
                        // dropped.
                        if (item.image != null) allItems.add(GoldImageItem(item.image, item.deeplink, item.trackingData)) else break@loop
                    }
                }
            }
            is MembershipSection -> {
                allItems.add(MembershipHeaderItem(section.title, section.subtitle, section.image, section.buttonText, section.buttonColor, section.deeplink, section.trackingData, section.footer, section.progress, section.isVisible))
            }
        }
        return allItems
    }

    /**
     * Handles a checkout tap from the list or sticky button; only the sticky type adds a third
     * tracking variable.
     */
    override fun onSelected(type: Int) {
        JumboEvent.builder()
            .setEventName("become_member")
            .setVariable1("gold_plan_page")
            .setVariable2("button_tap").apply {
                if (type == PlanType.PLAN_STICKY.value)
                    setVariable3("checkout_button_sticky")
            }
            .send()

        // If the view reports the user as not logged in, the selected plan goes straight to
        // onActivatePlan with an empty code, and nothing happens without a selection. Otherwise it
        // goes through updateSelectedPlanState and the optional popup.
        if (communicator != null && communicator?.isLoggedIn()?.not() as Boolean) {
            selectedPlan?.let { plan ->
                communicator?.onActivatePlan(GoldActivationData(plan.planId, plan.amount, ""))
            }
        } else
            updateSelectedPlanState()
    }

    /**
     * Walks planItems to mark the tapped horizontal plan selected and all others unselected; this
     * works because each row was created with its loop index.
     */
    override fun onOptionSelected(data: HorizontalPlanItem) {
        val idx = data.index
        var position = 0
        for (item in planItems) {
            if (position == idx) {
                item.isSelected = true
                selectedPlan = item.option
            } else {
                item.isSelected = false
            }
            position++
        }

        // The button and disclaimer are edited in place, then the whole list is redrawn so both
        // the old and the new selection refresh.
        updatePlanActionButton()
        updateDisclaimerText()
        adapter.notifyDataSetChanged()
        notifyPropertyChanged(236)
    }

    /**
     * A vertical plan row picks its plan the way a horizontal one does: the button and the
     * disclaimer follow the chosen plan.
     */
    override fun onOptionChosen(planOption: PlanOption) {
        selectedPlan = planOption
        updatePlanActionButton()
        updateDisclaimerText()
        notifyPropertyChanged(236)
    }

    /**
     * Adds the checkout button as a list row and keeps a reference so later selection changes can
     * retitle it; missing titles become empty strings. With no selected plan, no button is added.
     */
    private fun updateActionButtonList(data: ArrayList<ListItem>) {
        selectedPlan?.let { plan ->
            wideButton = WideButtonData(plan.actionButtonTitle ?: "", plan.actionButtonSubtitle ?: "", ResourceUtils.getString(R.string.iconfont_round_forward_arrow)).apply {
                cornerRadius = 0
            }
            wideButton?.itemId = PlanType.PLAN_LIST.value
            wideButton?.let { data.add(it) }
        }
    }

    /**
     * A disclaimer row is created only when the selected plan has non-blank text; otherwise
     * disclaimerItem keeps any earlier row, and later plan changes edit that row.
     */
    private fun addDisclaimer(data: ArrayList<ListItem>) {
        selectedPlan?.let { plan ->
            plan.disclaimer?.takeIf { it.isNotBlank() }?.let { disclaimer ->
                disclaimerItem = TextItem(
                    disclaimer,
                    17,
                    0, 0, 0, ResourceUtils.getDimensionOffset(R.dimen.nitro_between_padding), 0
                )
                disclaimerItem?.let { item ->
                    data.add(item)
                }
            }
        }
    }

    /**
     * Edits the existing row in place, so a null disclaimer clears the text; with no disclaimer
     * row, nothing changes.
     */
    private fun updateDisclaimerText() {
        selectedPlan?.let { plan ->
            disclaimerItem?.text = plan.disclaimer ?: ""
        }
    }

    /**
     * Mutates the shared button object, so the list row and any holder of getWideButton see the
     * new text once the caller notifies.
     */
    private fun updatePlanActionButton() {
        selectedPlan?.let { plan ->
            wideButton?.title = plan.actionButtonTitle ?: ""
            wideButton?.subtitle = plan.actionButtonSubtitle ?: ""
        }

    }

    /**
     * Acts only once a wide button exists and reuses onSelected with the sticky type for tracking.
     */
    fun onStickyButtonClicked() {
        getWideButton()?.let { this.onSelected(PlanType.PLAN_STICKY.value) }
    }

    /**
     * Wraps each restaurant in a card model, all inside one HomeSnippetList with span count 2.
     */
    private fun addRestaurantTiles(list: ArrayList<DeeplinkRestaurant>?, listItems: ArrayList<ListItem>) {
        if (list.isNullOrEmpty()) return
        list.mapTo(ArrayList<RestaurantCardViewModel>(), {
            RestaurantCardViewModel(it)
        }).let { items ->
            listItems.add(HomeSnippetList(items, 116).apply {
                setSpanCountAndUpdate(2)
            })
        }
    }

    /**
     * Lists that are a Container also get the default cache manager and an unpaused-player
     * selector for video.
     */
    override fun setupRecyclerView(mRecyclerView: RecyclerView?) {
        super.setupRecyclerView(mRecyclerView)
        if (!decorationAdded) {
            mRecyclerView?.addItemDecoration(SearchItemDecoration())
            decorationAdded = true
        }
        if (mRecyclerView is Container) {
            mRecyclerView.setCacheManager(CacheManager.DEFAULT)
            mRecyclerView.playerSelector = VideoUtils.UNPAUSED_VIDEO_PLAYER_SELECTOR
        }
    }

    /**
     * Shows the full-screen loader before each fetch; the callbacks then replace it with data or
     * an error state.
     */
    private fun initPlanData() {
        showFullScreenLoader()
        fetchPlanData()
    }

    private fun fetchPlanData() {
        // A new repository is created for each fetch and earlier loads are not cancelled, so each
        // successful response replaces the adapter data when it arrives.
        PlanRepository().fetchPlans(requestData, object : Callback<GoldPlanData?> {
            override fun onSuccess(response: GoldPlanData?) {
                onPlansFetched(response)
            }

            override fun onFailure(t: Throwable?) {
                // After onDestroy the view is null and a failure changes nothing.
                communicator ?: return
                showFullScreenNcv(1)
                JumboEvent.builder()
                    .setEventName("gold_plan_page_load_failed")
                    .setVariable1("gold_plan_page").send()
            }

            private fun onPlansFetched(response: GoldPlanData?) {
                // A null body is ignored, so the loader stays on screen.
                response ?: return
                communicator ?: return
                // Rows are replaced wholesale, and the overlay is hidden whether or not a popup is
                // shown.
                adapter.setData(buildAllItems(response))
                response.redConfig?.let { status ->
                    showPopupModal(status)
                }
                hideFullScreenOverlay()
                JumboEvent.builder()
                    .setEventName("gold_plan_page_load_success")
                    .setVariable1("gold_plan_page")
                    .setVariable2(response.status ?: "")
                    .send()
            }
        })
    }

    /**
     * Sends the contact details; on success it swaps the PlanInfo row at lastPosition for the rows
     * built from the returned section. lastPosition must still point at that row. A failure leaves
     * the page unchanged.
     */
    fun submitContactInfo(email: String, phone: String, code: Int) {
        PlanRepository().signUp(object : Callback<GoldSignupData?> {
            override fun onSuccess(response: GoldSignupData?) {
                onSignUpResponse(response)
            }

            override fun onFailure(t: Throwable?) {
                //Signup Error
            }

            private fun onSignUpResponse(response: GoldSignupData?) {
                response ?: return
                communicator ?: return
                // The row is removed even when the response has no section, in which case nothing
                // replaces it.
                adapter.items.removeAt(lastPosition)
                adapter.notifyItemRemoved(lastPosition)
                response.section?.let { section ->
                    val items = buildSectionItems(section, lastPosition)
                    // Rows are inserted from lastPosition upward, so three new rows land at
                    // lastPosition, +1 and +2; if the returned section is a PlanInfo, lastPosition
                    // is set again to the same index.
                    var index = lastPosition
                    items.forEach {
                        adapter.items.add(index, it)
                        adapter.notifyItemInserted(index++)
                    }
                }
                communicator?.onSignUpComplete()
            }
        }, email, phone, code)
    }

    /**
     * Acts only when isUserRed is set. With showcase data it shows a dialog whose button opens the
     * destination deeplink, or else the url, and then requests checkout; without showcase data it
     * requests checkout at once.
     */
    private fun showPopupModal(status: RedStatus) {
        status.apply {
            if (isUserRed) {
                showcase?.let { showcase ->
                    val parsedColor = AppUtils.parseColorOrDefault(showcase.actionButtonColor, ResourceUtils.getColor(R.color.color_red))
                    val dialogBuilder = DialogBuilder()
                    dialogBuilder.title = showcase.titleText
                    dialogBuilder.message = showcase.bodyText
                    dialogBuilder.setButtonClickListener(object : ClickHandler {
                        override fun onClick(view: View?) {
                            if (TextUtils.isEmpty(showcase.destination).not()) {
                                communicator?.openDeeplink(showcase.destination)
                            } else if (TextUtils.isEmpty(showcase.url).not()) {
                                communicator?.openUrl(showcase.url)
                            }
                            communicator?.onCheckoutRequested()
                        }
                    })
                    dialogBuilder.buttonColor = parsedColor
                    dialogBuilder.buttonText = showcase.actionButtonText
                    communicator?.showDialog(dialogBuilder)
                        ?: communicator?.onCheckoutRequested()
                    return
                }
                communicator?.onCheckoutRequested()
            }
        }
    }

    override fun onItemSelected(data: SearchItem) {
        communicator?.onSearchItemClicked(data)
    }

    /**
     * Restaurant cards open their deeplink only when it is non-empty.
     */
    override fun onGoldPlanClicked(restaurantCompact: DeeplinkRestaurant) {
        restaurantCompact.deeplink?.apply {
            if (TextUtils.isEmpty(this).not()) communicator?.openDeeplink(this)
        }
    }

    /**
     * The tracking string becomes the event name, or an empty name when it is null.
     */
    override fun onSubmit(deeplink: String, trackingData: String?) {
        communicator?.openDeeplink(deeplink)
        JumboEvent.builder()
            .setEventName(trackingData ?: "")
            .setVariable1("gold_plan_page")
            .setVariable2("button_tap")
            .send()

    }

    override fun onAction(deeplink: String, trackingData: String?) {
        communicator?.openDeeplink(deeplink)
        JumboEvent.builder()
            .setEventName(trackingData ?: "")
            .setVariable1("gold_plan_page")
            .setVariable2("button_tap")
            .send()
    }

    /**
     * Blank deeplinks are neither opened nor tracked.
     */
    override fun onDeeplinkClicked(deeplink: String) {
        if (deeplink.isNotBlank()) {
            JumboEvent.builder()
                .setEventName("gold_progressive_bar")
                .setVariable1("gold_plan_page")
                .setVariable2("button_tap")
                .send()
            communicator?.openDeeplink(deeplink)
        }
    }

    /**
     * Appends the selected plan with '&', so the link is expected to already carry a query;
     * 'x?a=1' with plan 3 and amount 499.0 becomes 'x?a=1&plan_id=3&amount=499.0'. Without a
     * selection or with an empty link it passes unchanged, and a null link is not opened.
     */
    override fun onItemClick(itemSearchPlanData: PlanSearchItem) {
        var trackingUrl = itemSearchPlanData.deeplink
        if (selectedPlan != null && TextUtils.isEmpty(trackingUrl).not()) {
            trackingUrl = trackingUrl + "&plan_id=${selectedPlan?.planId}&amount=${selectedPlan?.amount}"
        }

        trackingUrl?.let {
            communicator?.openPlanUrl(it)
        }

        JumboEvent.builder()
            .setEventName(itemSearchPlanData.trackingData ?: "")
            .setVariable1("gold_plan_page")
            .setVariable2("button_tap").send()
    }

    /**
     * Every adapter row whose mediaSource equals the requested one triggers onVideoRequested with
     * its index, so duplicate videos produce several calls.
     */
    fun onVideoPlaybackRequested(data: VideoData?, playbackInfo: PlaybackInfo?) {
        if (data == null || playbackInfo == null) return
        for ((index, item) in adapter.items.withIndex()) {
            val videoData = item as? VideoData
            if (videoData != null && videoData.mediaSource == data.mediaSource) {
                communicator?.onVideoRequested(index, playbackInfo)
            }
        }
    }

    override fun onRetryClicked(overlayData: NitroOverlayData?) {
        initPlanData()
    }

    /**
     * Only shows the loader and starts no fetch; hideLoaderIfAttached or a load result removes it.
     */
    fun onRefreshTapped() {
        communicator ?: return
        showFullScreenLoader()
    }

    fun hideLoaderIfAttached() {
        communicator ?: return
        hideFullScreenOverlay()
    }

    /**
     * Same as calling initPlanData: the loader is shown, then a fetch starts.
     */
    fun reloadPlanData() {
        ::initPlanData.invoke()
    }

    fun getLastPosition(): Int {
        return lastPosition
    }

    /**
     * Works as an accordion. When the tapped FAQ is about to expand, every other expanded FAQ is
     * collapsed and redrawn, so at most one stays open; tapping an open FAQ just closes it. The
     * tapped row is redrawn at the index found in the same pass.
     */
    override fun onItemSelected(itemFaqSectionData: FaqSectionItem) {
        var expandedItemPosition = -1
        adapter.items.forEachIndexed { index, item ->
            (item as? FaqSectionItem)?.let { planItem ->
                if (itemFaqSectionData.isExpanded.not() && planItem.isExpanded) {
                    planItem.isExpanded = false
                    adapter?.notifyItemChanged(index)
                }
            }
            if (item == itemFaqSectionData) expandedItemPosition = index
        }
        itemFaqSectionData.isExpanded = !itemFaqSectionData.isExpanded
        if (expandedItemPosition >= 0) {
            adapter?.notifyItemChanged(expandedItemPosition)
        }
    }

    override fun onFocusGained() {
        communicator?.onPlanSelectionChanged()
    }

    /**
     * When the view reports the user as not logged in, the typed text is sent as the code with the
     * selected plan, and the input's loading state is cleared. Otherwise the code is checked
     * through submitEnterCode.
     */
    override fun onSearchSubmitted(text: String, enterCodeSnippetData: SearchItemData) {
        if (communicator != null && communicator?.isLoggedIn()?.not() as Boolean) {
            selectedPlan?.let { plan ->
                communicator?.onActivatePlan(GoldActivationData(plan.planId, plan.amount, text))
            }
            enterCodeSnippetData.isLoading = false
            refreshItem(enterCodeSnippetData)
        } else
            submitEnterCode(enterCodeSnippetData, text)
    }

    /**
     * The result is written into the input row in place and the row is redrawn. A status of
     * "success" in any letter case clears the error and reports the returned plan; any other
     * status shows the server message.
     */
    private fun submitEnterCode(enterCodeSnippetData: SearchItemData, code: String) {
        PlanRepository().activate(object : Callback<com.application.zomato.red.gold.GoldActivationData?> {
            override fun onSuccess(response: com.application.zomato.red.gold.GoldActivationData?) {
                response?.let {
                    onActivationResponse(response)
                }
            }

            private fun onActivationResponse(response: com.application.zomato.red.gold.GoldActivationData) {
                communicator ?: return
                if (response.status.equals("success", true)) {
                    enterCodeSnippetData.isLoading = false
                    enterCodeSnippetData.isError = false
                    enterCodeSnippetData.errorText = ""
                    notifyPlanSelected(response.data?.planId,
                        response.data?.amount)
                } else {
                    enterCodeSnippetData.isLoading = false
                    enterCodeSnippetData.isError = true
                    enterCodeSnippetData.errorText = response.message
                }
                refreshItem(enterCodeSnippetData)
            }

            // A network failure sets the error flag but keeps the previous errorText.
            override fun onFailure(t: Throwable?) {
                communicator ?: return
                enterCodeSnippetData.isLoading = false
                enterCodeSnippetData.isError = true
                notifyPropertyChanged(352)
                notifyPropertyChanged(149)
                refreshItem(enterCodeSnippetData)
            }

        }, code)
    }

    /**
     * Uses the last index whose row equals the item, or -1 when the item is gone, in which case
     * nothing is redrawn.
     */
    private fun refreshItem(item: ListItem) {
        val index = adapter?.items?.withIndex()?.filter {
            it.value == item
        }?.map {
            it.index
        }?.lastOrNull() ?: -1

        if (index >= 0) adapter?.notifyItemChanged(index)
    }

    /**
     * Success and error keep the interface's default behaviour; only a location change reloads.
     */
    override fun onZomatoLocationSuccess(zomatoLocation: ZomatoLocation) {
        super<ZomatoLocationChangeCallback>.onZomatoLocationSuccess(zomatoLocation)
    }

    override fun onZomatoLocationError() {
        super<ZomatoLocationChangeCallback>.onZomatoLocationError()
    }

    /**
     * A new location refetches the whole page with the loader shown.
     */
    override fun onZomatoLocationChanged(zomatoLocation: ZomatoLocation) {
        initPlanData()
    }

    /**
     * Dropping the view makes every pending callback that checks communicator return early.
     */
    override fun onDestroy() {
        super.onDestroy()
        communicator = null
    }
}
