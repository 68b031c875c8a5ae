package com.library.zomato.ordering.location

import android.app.Activity

/**
 * Registers and removes ZomatoLocationCallback observers, and starts ZomatoLocation fetches, plain
 * or manual, from an Activity.
 */
interface ZomatoLocationFetcher {
    fun addZomatoLocationObserver(observer: ZomatoLocationCallback)
    fun removeZomatoLocationObserver(observer: ZomatoLocationCallback)
    fun fetchZomatoLocation(activity: Activity)
    fun fetchZomatoLocationManual(activity: Activity)
}
