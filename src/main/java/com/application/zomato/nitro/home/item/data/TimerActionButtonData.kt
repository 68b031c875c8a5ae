/*
 * Action button data that carries a timer config and a follow-up action.
 */
package com.application.zomato.nitro.home.item.data

import com.application.zomato.newRestaurant.ServerTimeProvider
import com.application.zomato.nitro.home.card.timer.TimerConfig
import com.zomato.commons.logging.DebugLogger

class TimerActionButtonData : HomeActionButtonData() {
    private var timerData: TimerConfig? = null
    private var nextAction: HomeActionButtonData? = null

    fun getTimerData(): TimerConfig? = timerData

    fun getNextAction() = nextAction

    /**
     * Requires timerData to be set, because the !! throws otherwise. The result is true once
     * server time reaches endTime: endTime 1000 and server time 1000 give 0, which counts as
     * expired. Both values are logged first.
     */
    fun isExpired() : Boolean {
        DebugLogger.info("test_Timer", "server = ${ServerTimeProvider.instance.serverTime} endTime=${timerData!!.endTime}")
        return timerData!!.endTime - ServerTimeProvider.instance.serverTime <= 0
    }

}
