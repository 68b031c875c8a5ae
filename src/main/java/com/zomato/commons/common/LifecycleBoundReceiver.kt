package com.zomato.commons.common

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.OnLifecycleEvent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.support.v4.content.LocalBroadcastManager

/**
 * A receiver of one in-app (local) broadcast that listens while a screen lives: registered when
 * made, unregistered when the screen is destroyed.
 */
abstract class LifecycleBoundReceiver(context: Context, owner: LifecycleOwner, action: String) :
        BroadcastReceiver(), LifecycleObserver {

    private val broadcastManager = LocalBroadcastManager.getInstance(context.applicationContext)

    init {
        broadcastManager.registerReceiver(this, IntentFilter(action))
        owner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unregister() {
        broadcastManager.unregisterReceiver(this)
    }
}
