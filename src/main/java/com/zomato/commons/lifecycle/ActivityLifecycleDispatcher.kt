/*
 * Forwards created, started, resumed and paused callbacks to whatever listener is set in delegate,
 * and each call is a no-op while delegate is null. Because it is an object, the whole process
 * shares this one forwarder.
 */
package com.zomato.commons.lifecycle

import android.app.Activity

object ActivityLifecycleDispatcher : ActivityLifecycleListener {
    var delegate: ActivityLifecycleListener? = null

    override fun onActivityCreated(activity: Activity) {
        delegate?.onActivityCreated(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        delegate?.onActivityPaused(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        delegate?.onActivityResumed(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        delegate?.onActivityStarted(activity)
    }

}
