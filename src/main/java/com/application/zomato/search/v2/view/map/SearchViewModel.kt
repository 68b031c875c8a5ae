/*
 * Turns search bar, bottom sheet and back press events into calls on an optional host that owns
 * the real views and sheet. Every host call is null-safe, so with no host these events do nothing.
 * Sheet offsets arrive through the Observer and become a visibility fraction on the host. Text
 * input goes to a SearchEditTextDelegate, exposed both as the search model and as the text
 * listener.
 */
package com.application.zomato.search.v2.view.map

import android.arch.lifecycle.Observer
import android.support.design.widget.BottomSheetBehavior
import com.application.zomato.R
import com.application.zomato.search.v2.SearchEditTextDelegate
import com.application.zomato.search.v2.view.behavior.BottomSheetListener
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBarHost
import com.library.zomato.ordering.views.SearchEditTextLayout
import com.zomato.commons.logging.DebugLogger
import com.zomato.commons.logging.jumbo.JumboPayload
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel
import com.zomato.ui.android.nitroSearch.SearchTextListener

class SearchViewModel(private val host: SearchViewModelHost?) : BaseViewModel(), Observer<Float>, SearchInteraction, BottomSheetCallback, BottomSheetListener, SearchEditTextLayout.Interaction {
    override fun onFilterClicked() {
    }

    override fun onSlide(offset: Float) {
        super<BottomSheetListener>.onSlide(offset)
    }

    override fun onHalfExpanded() {
        super<BottomSheetListener>.onHalfExpanded()
    }

    override fun onFullyExpanded() {
        super<BottomSheetListener>.onFullyExpanded()
    }

    override fun onCollapsed() {
        super<BottomSheetListener>.onCollapsed()
    }

    /**
     * Starts as the order search hint string, and setHintText may replace it with null.
     */
    private var hint: String? = ResourceUtils.getString(R.string.tabbed_order_search_hint)

    override fun onChanged(offset: Float?) {
        onOffsetChanged(offset)
    }

    /**
     * A null offset is ignored, and a non-null offset is passed unchanged as the host's visibility
     * fraction.
     */
    fun onOffsetChanged(offset: Float?) {
        offset?.let {
            DebugLogger.info("offset_test", "OFFSET $offset")
            host?.setVisibilityFraction(it)
        }
    }

    fun setHintText(hint: String?) {
        this.hint = hint
    }

    override val hintText: String? get() = hint

    override fun hideSheet() {
        host?.setSheetState(BottomSheetBehavior.STATE_HIDDEN)
    }

    override fun expandSheet() {
        host?.setSheetState(BottomSheetBehavior.STATE_EXPANDED)
    }

    private val searchModel = SearchEditTextDelegate()

    fun getSearchModel() = searchModel

    /**
     * Submits first, then collapses the sheet, then logs the tap. The return value comes from the
     * interface's own implementation.
     */
    override fun onSearchClicked(): Boolean {
        host?.submitSearch()
        host?.setSheetState(BottomSheetBehavior.STATE_COLLAPSED)
        JumboPayload.builder()
            .setUrl("tapped_search")
            .setBody("search_page")
            .setUserId("button_tap")
            .send()

        return super.onSearchClicked()
    }

    /**
     * Opening search hides the host and shows the close button, and onHidden and onStartedDragging
     * reverse both.
     */
    override fun onOpen() {
        super.onOpen()
        host?.hide()
        host?.setCloseVisible(true)
    }

    override fun onHidden() {
        super.onHidden()
        host?.show()
        host?.setCloseVisible(false)
    }

    override fun onStartedDragging() {
        super.onStartedDragging()
        host?.show()
        host?.setCloseVisible(false)
    }

    /**
     * Uses an unchecked cast, so the call throws if the delegate is not a SearchTextListener.
     */
    override val searchEditTextCallback: SearchTextListener? get() = searchModel as SearchTextListener

    override fun onCloseButtonClicked(): Boolean {
        collapseSearch(true)
        return super.onCloseButtonClicked()
    }

    /**
     * Returns true when it consumed the press. An expanded search drops focus and collapses, and a
     * hidden sheet is reopened expanded. Otherwise it returns false so the caller handles back.
     */
    fun handleBackPressed(): Boolean {
        if (host?.isExpanded() == true) {
            host?.setFocusable(false)
            collapseSearch(true)
            return true
        }
        if (host?.getSheetState() == BottomSheetBehavior.STATE_HIDDEN) {
            host?.setSheetState(BottomSheetBehavior.STATE_EXPANDED)
            return true
        }
        return false
    }

    /**
     * Shared by close and back. withTransition becomes the animate flag, and the sheet is expanded
     * before the layout refresh.
     */
    private fun collapseSearch(withTransition: Boolean) {
        host?.setSearchVisible(withTransition)
        host?.setSheetState(BottomSheetBehavior.STATE_EXPANDED)
        host?.refreshLayout()
    }

    interface SearchViewModelHost : BottomNavigationBarHost {
        fun submitSearch()
        fun setSearchVisible(animate: Boolean)
        fun setSheetState(state: Int)
        fun setFocusable(focusable: Boolean)
        fun setCloseVisible(visible: Boolean)
        fun refreshLayout()
        fun isExpanded(): Boolean
        fun getSheetState(): Int
    }
}
