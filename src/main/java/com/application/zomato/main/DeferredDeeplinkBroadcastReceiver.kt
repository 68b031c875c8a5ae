package com.application.zomato.main

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.OnLifecycleEvent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.support.v4.content.LocalBroadcastManager

/**
 * Tells a screen that a deferred deep link arrived (Splash keeps it under DEEPLINK_URL_KEY and
 * broadcasts it), while the screen lives.
 */
class DeferredDeeplinkBroadcastReceiver(context: Context, owner: LifecycleOwner,
                                        private val listener: DeeplinkListener) : BroadcastReceiver(), LifecycleObserver {

    interface DeeplinkListener {
        fun onDeeplinkReceived()
    }

    private val broadcastManager = LocalBroadcastManager.getInstance(context.applicationContext)

    init {
        broadcastManager.registerReceiver(this, IntentFilter(ACTION))
        owner.lifecycle.addObserver(this)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        listener.onDeeplinkReceived()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unregister() {
        broadcastManager.unregisterReceiver(this)
    }

    companion object {
        const val ACTION = "deferred-deeplink-local-broadcast"
    }
}
