/*
 * Callback contract for four activity lifecycle stages: created, started, resumed and paused.
 */
package com.zomato.commons.lifecycle

import android.app.Activity

interface ActivityLifecycleListener {
    fun onActivityCreated(activity: Activity)
    fun onActivityStarted(activity: Activity)
    fun onActivityResumed(activity: Activity)
    fun onActivityPaused(activity: Activity)
}
