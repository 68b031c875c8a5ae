/*
 * Requests the app configuration. When the response body exists with status set, it copies the
 * chat fields into ChatPreferences and starts a bundle download if an update is flagged. The
 * activity is held weakly so a pending request doesn't keep it alive; once it is gone, the
 * preferences are still written but no download starts.
 */
package com.application.zomato.main

import android.app.Activity
import com.library.zomato.chat.ChatHelper
import com.library.zomato.chat.ChatPreferences
import com.library.zomato.ordering.appconfig.O2AppConfigImpl
import com.library.zomato.ordering.order.accounts.network.AppConfigResponse
import com.zomato.commons.network.Callback
import java.lang.ref.WeakReference

/**
 * Fetches the app's configuration when Home starts and applies the chat's part: its client, page,
 * title and whether a newer chat bundle is to be downloaded.
 */
class AppConfigHandler(activity: Activity) {

    private val activityRef = WeakReference(activity)

    fun fetchAppConfig() {
        O2AppConfigImpl().getO2AppConfig(object : Callback<AppConfigResponse> {
            override fun onSuccess(value: AppConfigResponse) {
                // A missing body or a false status returns early, leaving the earlier chat
                // preferences as they were.
                val config = value.response ?: return
                if (!config.isStatus) return
                ChatPreferences.setUpdateRequired(config.chatUpdateAvailable == 1)
                ChatPreferences.setChatClient(config.chatClient)
                ChatPreferences.setChatUrl(config.chatUrl)
                ChatPreferences.setChatHeader(config.chatTitle)
                val activity = activityRef.get()
                // The update flag counts as set only when it equals 1.
                if (config.chatUpdateAvailable == 1 && activity != null) {
                    ChatHelper.downloadBundle(activity.applicationContext, config.chatVersion,
                            config.chatBundleCheckSum, config.chatUrl)
                }
            }

            override fun onFailure(t: Throwable?) {
            }
        })
    }
}
