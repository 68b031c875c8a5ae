package com.application.zomato.main

import android.arch.lifecycle.LifecycleOwner
import android.content.Context
import android.content.Intent
import com.zomato.commons.common.LifecycleBoundReceiver

/**
 * Tells a screen that a deferred deep link arrived (Splash keeps it under DEEPLINK_URL_KEY and
 * broadcasts it), while the screen lives.
 */
class DeferredDeeplinkBroadcastReceiver(context: Context, owner: LifecycleOwner,
                                        private val listener: DeeplinkListener) : LifecycleBoundReceiver(context, owner, ACTION) {

    interface DeeplinkListener {
        fun onDeeplinkReceived()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        listener.onDeeplinkReceived()
    }

    companion object {
        const val ACTION = "deferred-deeplink-local-broadcast"
    }
}
