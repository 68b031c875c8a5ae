package com.application.zomato.app

import android.content.Context
import com.library.zomato.chat.ChatSdk

/**
 * Starts the chat SDK for the app and keeps the context that chat and upload notices read their
 * strings from.
 */
object ChatSdkManager {
    @JvmField
    var context: Context? = null

    @JvmStatic
    fun init() {
        val app = ZomatoApp.getInstance()
        context = app
        ChatSdk.init(app)
    }

    @JvmStatic
    fun init(context: Context) {
        this.context = context
    }
}
