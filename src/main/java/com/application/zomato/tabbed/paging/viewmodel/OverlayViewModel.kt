/*
 * Keeps one overlay per screen and switches it between the loading, content and error states. Each
 * switch sets the overlay's visibility and then notifies data binding. A retry tap on the overlay
 * calls the subclass's onRetry.
 */
package com.application.zomato.tabbed.paging.viewmodel

import android.view.View
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.zdatakit.interfaces.ClickHandler

abstract class OverlayViewModel : BaseViewModel() {

    var overlay: NitroOverlayData = NitroOverlayData()
        private set

    private val retryHandler = object : ClickHandler {
        override fun onClick(view: View?) {
            onRetry()
        }
    }

    /**
     * Configures the size, progress bar type and retry listener once, at construction.
     */
    init {
        overlay.setSizeType(1)
        overlay.setProgressBarType(1)
        overlay.setRefreshListener(retryHandler)
    }

    abstract fun onRetry()

    fun showLoading() {
        overlay.setVisibilityState(2)
        updateOverlay(overlay)
    }

    fun showContent() {
        overlay.setVisibilityState(0)
        updateOverlay(overlay)
    }

    /** Error type 1 while the network is connected, 0 when offline. */
    fun showError(connected: Boolean) = showError(if (connected) 1 else 0)

    /**
     * Uses the same empty-state type values that the paging adapter sets for its footer.
     */
    fun showError(errorType: Int) {
        overlay.setVisibilityState(1)
        overlay.setEmptyStateType(errorType)
        updateOverlay(overlay)
    }

    /**
     * It receives the same instance, so the assignment changes nothing, and the rebinding comes
     * from the notification.
     */
    private fun updateOverlay(newOverlay: NitroOverlayData) {
        overlay = newOverlay
        // notify data binding that the overlay changed
        notifyPropertyChanged(443)
    }
}
