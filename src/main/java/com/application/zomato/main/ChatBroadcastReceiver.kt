package com.application.zomato.main

import android.arch.lifecycle.LifecycleOwner
import android.content.Context
import android.content.Intent
import com.zomato.commons.common.LifecycleBoundReceiver

/**
 * Tells a screen the count of unread chat messages (the chat's "zomato_chat_broadcast_count"
 * broadcast), while the screen lives.
 */
class ChatBroadcastReceiver(context: Context, owner: LifecycleOwner,
                            private val listener: ChatCountListener) : LifecycleBoundReceiver(context, owner, ACTION) {

    interface ChatCountListener {
        fun onChatCount(count: Int)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        listener.onChatCount(intent?.getIntExtra("chat_count", 0) ?: 0)
    }

    companion object {
        const val ACTION = "zomato_chat_broadcast_count"
    }
}
