package com.application.zomato.main.showcase

import com.zomato.commons.network.Callback
import com.zomato.zdatakit.restaurantModals.NotificationCampaign

/**
 * Fetches a showcase.
 */
interface ShowcaseFetcher {

    /**
     * Fetches a showcase.
     */
    fun fetch(callback: Callback<in NotificationCampaign>)
}
