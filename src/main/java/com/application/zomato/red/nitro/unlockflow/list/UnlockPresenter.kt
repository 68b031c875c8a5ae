/*
 * Drives the unlock screen. It registers itself as the view of the UnlockFlowPresenter repository,
 * and rebuilds the list from repository data whenever the repository reports data or a loaded
 * visit. User actions are forwarded back to the repository or out to the UnlockView host. Two list
 * layouts are built: a pre-unlock one with eligibility messages and a confirm button, and a
 * post-unlock one showing the unlock details. Button clicks arrive through the AdapterInteraction
 * methods and repository results through the UnlockFlowView methods. Private flags for loading,
 * expansion and footer visibility are exposed as getters and re-notified to data binding on every
 * change.
 */
package com.application.zomato.red.nitro.unlockflow.list

import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.application.zomato.R
import com.application.zomato.newRestaurant.editorialReview.model.SpacerItem
import com.application.zomato.red.nitro.unlockflow.UnlockFlowPresenter
import com.application.zomato.red.nitro.unlockflow.items.UnlockActionItem
import com.application.zomato.red.nitro.unlockflow.items.UnlockColoredItem
import com.application.zomato.red.nitro.unlockflow.items.UnlockHeaderItem
import com.application.zomato.red.nitro.unlockflow.items.UnlockImageItem
import com.application.zomato.red.nitro.unlockflow.items.UnlockInfoItem
import com.application.zomato.red.nitro.unlockflow.items.UnlockLabelItem
import com.application.zomato.red.nitro.unlockflow.items.UnlockNoteItem
import com.application.zomato.red.nitro.unlockflow.items.UnlockSectionItem
import com.application.zomato.red.nitro.unlockflow.items.UnlockTipItem
import com.application.zomato.red.nitro.unlockflow.items.UnlockTitleItem
import com.application.zomato.red.nitro.unlockflow.view.GoldUnlockItemDecoration
import com.zomato.commons.resources.ListUtils
import com.zomato.commons.resources.ResourceUtils
import com.zomato.restaurantkit.newRestaurant.items.ListCountItem
import com.zomato.ui.android.buttons.WideButton
import com.zomato.ui.android.mvvm.view.ItemAdapter
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderItem
import com.zomato.ui.android.simpleRvActivity.AbstractRecyclerViewModel
import com.zomato.zdatakit.interfaces.ClickHandler
import com.zomato.zdatakit.restaurantModals.UnlockPage

class UnlockPresenter(val repository: UnlockFlowPresenter, private val interaction: UnlockPresenter.UnlockView) : AbstractRecyclerViewModel<UnlockAdapter>(), UnlockFlowPresenter.UnlockFlowView, UnlockFlowBindings, UnlockTextBindings, UnlockAdapter.AdapterInteraction {

    private var itemDecorationAdded = false
    private var totalVisits = 0
    private var completedVisits = 0
    private var loading = false
    private var expanded = false
    /**
     * unlockAction (0) and closeAction (1) are the itemIds stamped on the confirm button.
     * onSelected and updateWideButtonState compare against them.
     */
    private var unlockAction = 0
    private val closeAction = 1
    private var ctaEnabled = true

    val restaurantId: Int
        get() = interaction.restaurantId

    /**
     * Returns 0f before unlock or when there are no visits, which also avoids dividing by zero.
     * Otherwise it is (total + completed) / total. For example, totalVisits 4 and completedVisits
     * 1 give 5 / 4 = 1.25f.
     */
    override val textSize: Float
        get() = if (totalVisits == 0 || repository.isPreUnlock) {
            0f
        } else (totalVisits + completedVisits).toFloat() / totalVisits

    override val heading: String
        get() = repository.unlockCongratulationText

    override val body: String
        get() = repository.userImage

    override val footer: String
        get() = repository.unlockCongratulationSubText


    override fun setupRecyclerView(recyclerView: RecyclerView?) {
        super.setupRecyclerView(recyclerView)
        // The flag stops the decoration from stacking if this is called again, because
        // RecyclerView keeps every decoration that is added.
        if (!itemDecorationAdded) {
            recyclerView?.addItemDecoration(GoldUnlockItemDecoration())
            itemDecorationAdded = true
        }
    }

    /**
     * The property initializers above run before this block, so the action ids already hold their
     * values. setView must come first so that any callback triggered by provideData reaches this
     * presenter.
     */
    init {
        repository.setView(this)
        repository.provideData()
    }

    override fun createAdapter(): UnlockAdapter {
        return createUnlockAdapter()
    }

    /**
     * Passes this presenter as the adapter's interaction, so button selections come back to
     * onSelected.
     */
    protected fun createUnlockAdapter(): UnlockAdapter {
        return UnlockAdapter(this)
    }

    /**
     * Builds the whole list from scratch on every call. Both layouts end with a bottom SpacerItem.
     */
    private fun buildItems(): ArrayList<ListItem> {
        val items = ArrayList<ListItem>()

        if (repository.isPreUnlock) {

            items.add(NitroPageHeaderItem(repository.restaurantName, repository.localityVerbose))

            val resTypeText = repository.resTypeText
            items.add(UnlockTipItem(resTypeText))


            val unlockButtonText = repository.unlockButtonText
            val unlockButtonSubText = repository.unlockButtonSubText
            val arrowIcon = ResourceUtils.getString(R.string.iconfont_round_forward_arrow)
            val confirmAction = WideButton.WideButtonData(unlockButtonText, unlockButtonSubText, arrowIcon)
            confirmAction?.textSize = 9
            confirmAction?.iconColor = ResourceUtils.getColor(R.color.z_gold_text_color)
            confirmAction?.itemId = unlockAction

            // Both helpers return null when their text is empty, and the null checks below skip
            // them.
            val goldInfoItem = buildInfoItem()
            val todayExcluded = buildTodayExcludedItem()
            // Ineligible with an exclusion message: both the info and exclusion items are shown,
            // and the button stays on unlockAction but is disabled.
            if (!repository.isEligible && !TextUtils.isEmpty(repository.todayExcludedMessage)) {
                if (goldInfoItem != null) {
                    items.add(ListCountItem(0, true))
                    items.add(goldInfoItem)
                    items.add(ListCountItem(0, true))
                }
                if (todayExcluded != null) {
                    items.add(todayExcluded)
                    items.add(ListCountItem(0, true))
                }
                confirmAction?.itemId = unlockAction
                confirmAction?.enabled = false
            } else if (!repository.isEligible) {
                if (goldInfoItem != null) {
                    items.add(ListCountItem(0, true))
                    items.add(goldInfoItem)
                    items.add(ListCountItem(0, true))
                }
                confirmAction?.itemId = closeAction
            } else if (!TextUtils.isEmpty(repository.todayExcludedMessage)) {
                if (todayExcluded != null) {
                    items.add(ListCountItem(0, true))
                    items.add(todayExcluded)
                    items.add(ListCountItem(0, true))
                }
                confirmAction?.itemId = unlockAction
                confirmAction?.enabled = false
            }

            items.add(confirmAction)
            // The extra spacer after the button appears only in the fully eligible, enabled case.
            if (repository.isEligible && confirmAction!!.enabled) {
                items.add(ListCountItem(0, true))
            }

            val infoTitle = repository.infoTitle
            val majorPointOne = repository.majorPointOne
            val majorPointOneSubtitle = repository.majorPointOneSubtitle
            val majorPointTwo = repository.majorPointTwo
            val majorPointTwoSubtitle = repository.majorPointTwoSubtitle
            val majorPointThree = repository.majorPointThree
            // infoTitle becomes a section heading only for eligible users. For ineligible users
            // the same text was already shown through buildInfoItem.
            if (!TextUtils.isEmpty(infoTitle) && repository.isEligible) {
                items.add(UnlockSectionItem(infoTitle, 0, Gravity.START))
            }
            if (!TextUtils.isEmpty(majorPointOne)) items.add(UnlockLabelItem(majorPointOne))
            if (!TextUtils.isEmpty(majorPointOneSubtitle)) items.add(UnlockTitleItem(majorPointOneSubtitle))
            if (!TextUtils.isEmpty(majorPointTwo)) items.add(UnlockLabelItem(majorPointTwo))
            if (!TextUtils.isEmpty(majorPointTwoSubtitle)) items.add(UnlockTitleItem(majorPointTwoSubtitle))
            if (!TextUtils.isEmpty(majorPointThree)) items.add(UnlockLabelItem(majorPointThree))
            if (!ListUtils.isNullOrEmpty(repository.benefits)) {
                for (benefit in repository.benefits) {
                    items.add(UnlockNoteItem(benefit))
                }
            }

        } else {

            // Post-unlock layout: header, image, visit info, an optional renewal action when
            // hasUnlockCode is true, optional details, the note label, and the benefits.
            items.add(UnlockHeaderItem(repository.unlockDescription, 9, Gravity.CENTER_HORIZONTAL))
            items.add(UnlockImageItem("drawable://2131231076"))

            items.add(UnlockInfoItem(repository.restaurantName, repository.unlockOfferId, repository.unlockValidationText, repository.visitDateText))

            if (repository.hasUnlockCode()) {
                items.add(UnlockActionItem(repository.renewalTitle, repository.renewalSubtitle, repository.renewalActionText, repository.renewalDeeplink))
            }

            val unlockDetails = repository.unlockDetails
            if (unlockDetails != null) {
                items.add(unlockDetails)
            }

            items.add(UnlockLabelItem(repository.pleaseNote))

            if (!ListUtils.isNullOrEmpty(repository.benefits)) {
                for (benefit in repository.benefits) {
                    items.add(UnlockNoteItem(benefit))
                }
            }

        }

        val bottomDivider = ResourceUtils.getDimensionOffset(R.dimen.gold_unlock_bottom_dummy)
        items.add(SpacerItem(bottomDivider))

        return items
    }

    private fun buildInfoItem(): UnlockColoredItem? {
        return if (!TextUtils.isEmpty(repository.infoTitle)) {
            val currentIcon = ResourceUtils.getString(R.string.iconfont_fill_info)
            val currentIconTextColor = ResourceUtils.getColor(R.color.color_red)
            val currentTitle = repository.infoTitle
            val currentTitleTextColor = ResourceUtils.getColor(R.color.color_red)
            val currentSubtitle = repository.infoSubtitle
            val currentSubtitleTextColor = ResourceUtils.getColor(R.color.color_text_grey)
            UnlockColoredItem(currentIcon, currentIconTextColor, currentTitle, currentTitleTextColor, currentSubtitle, currentSubtitleTextColor)
        } else {
            null
        }
    }

    /**
     * Same red info styling as buildInfoItem, but titled with the exclusion message and with an
     * empty subtitle.
     */
    private fun buildTodayExcludedItem(): UnlockColoredItem? {
        return if (!TextUtils.isEmpty(repository.todayExcludedMessage)) {
            val currentIcon = ResourceUtils.getString(R.string.iconfont_fill_info)
            val currentIconTextColor = ResourceUtils.getColor(R.color.color_red)
            val currentTitle = repository.todayExcludedMessage
            val currentTitleTextColor = ResourceUtils.getColor(R.color.color_red)
            val currentSubtitle = ""
            val currentSubtitleTextColor = ResourceUtils.getColor(R.color.color_text_grey)
            UnlockColoredItem(currentIcon, currentIconTextColor, currentTitle, currentTitleTextColor, currentSubtitle, currentSubtitleTextColor)
        } else {
            null
        }
    }

    private fun notifyContentChanged() {
        notifyPropertyChanged(535)
    }


    /**
     * When the visit is renewable, only the loading flag is raised. Otherwise the chat event is
     * reported and the host is told to cancel.
     */
    fun onUnlockClicked() {
        repository.onChatCoasterTapped()
        if (repository.isRenewable) {
            setLoading(true)
        } else {
            repository.onRedChatTapped()
            interaction.onCancel()
        }
    }


    override fun onLinkReady(code: String) {
        interaction.copyCode(code)
    }

    override fun onShareReady(shareText: String) {
        repository.logShareCodeEvent()
        interaction.shareText(shareText)
    }

    override fun onTextReady(deeplink: String) {
        interaction.openDeeplink(deeplink)
    }

    override fun onActionClicked(deeplink: String) {
        interaction.openDeeplink(deeplink)
    }

    /**
     * Invalidates the bound content and then replaces all adapter items with a fresh build.
     */
    override fun onDataReady() {
        notifyContentChanged()
        (adapter as UnlockAdapter).setData(buildItems())
    }

    /**
     * Marks the unlockAction button as in progress. If the button was built with closeAction, no
     * row matches and nothing changes.
     */
    override fun onUnlockStarted() {
        (adapter as UnlockAdapter).updateWideButtonState(unlockAction, true)
    }

    override fun onUnlockSuccess(unlockedPageData: UnlockPage) {
        interaction.requestUnlock()
        interaction.showUnlockedPage(unlockedPageData)
    }

    /**
     * Clears the same button's progress state before the host is asked to retry.
     */
    override fun onUnlockFailed() {
        (adapter as UnlockAdapter).updateWideButtonState(unlockAction, false)
        interaction.onRetry()
    }

    /**
     * Notifies four bound properties, hides the full-screen overlay, then rebuilds the list, since
     * repository values such as the visit counts may have changed.
     */
    override fun onCurrentVisitLoaded() {
        notifyPropertyChanged(490)
        notifyPropertyChanged(486)
        notifyPropertyChanged(489)
        notifyPropertyChanged(488)
        hideFullScreenOverlay()
        notifyContentChanged()
        (adapter as UnlockAdapter).setData(buildItems())
    }

    /**
     * Configures the inherited overlay. Its refresh click calls fetchCurrentVisit again, which
     * leads back to the loading, loaded or failed callbacks.
     */
    override fun onCurrentVisitLoadFailed() {
        nitroOverlayData.visibilityState = 1
        nitroOverlayData.emptyStateType = 1
        nitroOverlayData.refreshListener = object : ClickHandler {
            override fun onClick(v: View?) {
                repository.fetchCurrentVisit()
            }
        }
        setOverlayData(nitroOverlayData)
    }

    override fun onCurrentVisitLoading() {
        showFullScreenLoader()
    }

    /**
     * The three flags are reset before the null checks, so the UI is restored even when either
     * link is missing. The URL pair is opened only when both are non-null.
     */
    override fun onCallbackRequested(deeplink: String?, webUrl: String?) {
        setExpanded(false)
        setCtaEnabled(true)
        setLoading(false)
        deeplink ?: return
        webUrl ?: return
        interaction.openUrlPair(deeplink, webUrl)
    }

    override fun onCallbackRequestFailed() {
        setExpanded(false)
        setCtaEnabled(true)
        setLoading(false)
        interaction.onRetry()
    }

    /**
     * Reverses onCallbackRequested and onCallbackRequestFailed. isEnabled reads expanded and
     * isShowingFooter reads ctaEnabled, so this expands the view and hides the footer while the
     * request runs.
     */
    override fun onCallbackRequesting() {
        setExpanded(true)
        setCtaEnabled(false)
    }

    /**
     * Any id other than the two action ids is ignored.
     */
    override fun onSelected(itemId: Int) {
        if (itemId == unlockAction) {
            repository.onUnlockTapped()
        } else if (itemId == closeAction) {
            repository.onSeeRestaurantsTapped()
            interaction.openDeeplink(repository.noMoreVisitRemainingDeeplink)
        }
    }

    /**
     * Only the one property is re-notified here, while onCurrentVisitLoaded notifies four.
     */
    fun updateProgress(totalVisits: Int, completedVisits: Int) {
        // Only stores the counts read by textSize. The list itself is not rebuilt here.
        this.completedVisits = completedVisits
        this.totalVisits = totalVisits

        notifyPropertyChanged(490)
    }

    override fun onPrimaryClick() {
        setLoading(false)
    }

    /**
     * Same exit path as the non-renewable case of onUnlockClicked, but loading is cleared first.
     */
    override fun onSecondaryClick() {
        setLoading(false)
        repository.onRedChatTapped()
        interaction.onCancel()
    }

    override fun onTertiaryClick() {
        repository.logRequestCallbackEvent()
        // Shareable visits are redeemed directly. Otherwise the user's name and phone country
        // details are handed to the host.
        if (repository.isShareable) {
            repository.redeemVisit()
        } else {
            interaction.submitUserDetails(repository.userName, repository.userPhoneCountryCode, repository.userPhoneCountryId)
        }
    }

    override val primaryText: String
        get() = ResourceUtils.getString(R.string.close)

    override val secondaryText: String
        get() = ResourceUtils.getString(R.string.app_help)

    override val tertiaryText: String
        get() = ResourceUtils.getString(R.string.app_request_a_callback)

    override val footerText: String
        get() = ResourceUtils.getString(R.string.app_chat_with_zomato_support)

    override val isShowingFooter: Boolean
        get() = ctaEnabled

    override val isEnabled: Boolean
        get() = expanded

    /**
     * Each setter below stores its flag and then notifies data binding with its own property id,
     * so bound views re-read the matching getter.
     */
    private fun setLoading(loading: Boolean) {
        this.loading = loading
        notifyPropertyChanged(625)
    }

    val isLoading: Boolean
        get() = loading

    val supportView: View
        get() = interaction.getContainerView()

    val restaurantImage: String
        get() = repository.restaurantImage

    fun callNumber(phoneNumber: String?) {
        repository.requestRedVisit(phoneNumber)
    }

    /**
     * Implemented by the hosting screen. The presenter reads restaurantId and the container view
     * from it, and routes navigation, sharing, retry and cancel through it.
     */
    interface UnlockView {
        val restaurantId: Int
        fun copyCode(code: String)
        fun shareText(text: String)
        fun openDeeplink(deeplink: String)
        fun openUrlPair(deeplink: String, webUrl: String)
        fun submitUserDetails(title: String, subtitle: String, footer: String)
        fun showUnlockedPage(unlockedPageType: UnlockPage?)
        fun requestUnlock()
        fun onRetry()
        fun onCancel()

        fun getContainerView(): View
    }


    val backgroundResId: Int
        get() = R.drawable.ic_bg


    private fun setCtaEnabled(ctaEnabled: Boolean) {
        this.ctaEnabled = ctaEnabled
        notifyPropertyChanged(619)
    }

    private fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        notifyPropertyChanged(620)
    }


}
