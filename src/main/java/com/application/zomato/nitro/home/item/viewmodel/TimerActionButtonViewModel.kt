/*
 * View model for a timer action button. It builds its timer state from the data's timer config,
 * gives itself as the countdown listener, is always selectable and has no icon URL. A click
 * reports onTimerFinished with the button data to the listener.
 */
package com.application.zomato.nitro.home.item.viewmodel

import com.application.zomato.nitro.home.item.data.TimerActionButtonData
import com.application.zomato.nitro.home.timer.CountDownTimerView

class TimerActionButtonViewModel(
        private val timerActionButtonData: TimerActionButtonData,
        private val listener: TimerActionButtonListener?
) : ItemViewModel(timerActionButtonData, listener), CountDownTimerView.TimerListener {

    interface TimerActionButtonListener : ItemViewModel.ItemActionListener {
        fun onTimerFinished(data: TimerActionButtonData)
    }

    /**
     * Built once at construction, so getTimerStyle returns the same instance on every call.
     */
    private val timerView: CountDownTimerView.TimerState = CountDownTimerView.TimerState(timerActionButtonData.getTimerData())

    override fun isSelectable(): Boolean {
        return true
    }

    override fun getTimerListener(): CountDownTimerView.TimerListener? {
        return this
    }

    override fun getTimerStyle(): CountDownTimerView.TimerState? {
        return timerView
    }

    override fun hasIconUrl(): Boolean {
        return false
    }

    /**
     * A click does not go to a plain click callback; it sends onTimerFinished, and does nothing if
     * no listener was given.
     */
    override fun onItemClicked() {
        listener?.onTimerFinished(timerActionButtonData)
    }

}
