package com.zomato.notifications.receivers.pushreceiver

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
 * Tells a screen the unread notification count that a push brings (the "gcm-push-notification"
 * broadcast, its "count"), while the screen lives.
 */
class PushReceiver(context: Context, owner: LifecycleOwner,
                   private val listener: CountListener) : BroadcastReceiver(), LifecycleObserver {

    interface CountListener {
        fun onCountReceived(count: Int)
    }

    private val broadcastManager = LocalBroadcastManager.getInstance(context.applicationContext)

    init {
        broadcastManager.registerReceiver(this, IntentFilter(ACTION))
        owner.lifecycle.addObserver(this)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        listener.onCountReceived(intent?.getIntExtra("count", 0) ?: 0)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unregister() {
        broadcastManager.unregisterReceiver(this)
    }

    companion object {
        const val ACTION = "gcm-push-notification"
    }
}
