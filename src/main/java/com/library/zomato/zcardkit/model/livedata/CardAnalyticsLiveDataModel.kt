/*
 * Request code plus optional message for analytics, built inside this module by trackAnalytics.
 */
package com.library.zomato.zcardkit.model.livedata

data class CardAnalyticsLiveDataModel internal constructor(
        val requestCode: Int,
        val message: String?)
