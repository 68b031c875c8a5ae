package com.zomato.notifications.receivers.pushreceiver

import android.arch.lifecycle.LifecycleOwner
import android.content.Context
import android.content.Intent
import com.zomato.commons.common.LifecycleBoundReceiver

/**
 * Tells a screen the unread notification count that a push brings (the "gcm-push-notification"
 * broadcast, its "count"), while the screen lives.
 */
class PushReceiver(context: Context, owner: LifecycleOwner,
                   private val listener: CountListener) : LifecycleBoundReceiver(context, owner, ACTION) {

    interface CountListener {
        fun onCountReceived(count: Int)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        listener.onCountReceived(intent?.getIntExtra("count", 0) ?: 0)
    }

    companion object {
        const val ACTION = "gcm-push-notification"
    }
}
