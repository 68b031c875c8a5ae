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
 * Tells a screen the count of unread chat messages (the chat's "zomato_chat_broadcast_count"
 * broadcast), while the screen lives.
 */
class ChatBroadcastReceiver(context: Context, owner: LifecycleOwner,
                            private val listener: ChatCountListener) : BroadcastReceiver(), LifecycleObserver {

    interface ChatCountListener {
        fun onChatCount(count: Int)
    }

    private val broadcastManager = LocalBroadcastManager.getInstance(context.applicationContext)

    init {
        broadcastManager.registerReceiver(this, IntentFilter(ACTION))
        owner.lifecycle.addObserver(this)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        listener.onChatCount(intent?.getIntExtra("chat_count", 0) ?: 0)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unregister() {
        broadcastManager.unregisterReceiver(this)
    }

    companion object {
        const val ACTION = "zomato_chat_broadcast_count"
    }
}
