/*
 * Holds one process-wide CleverTap client and sends profile updates, push tokens and events
 * through it. initialize must be called first: it reads the app's version name, gets the default
 * instance, enables device network info reporting, turns off opt-out and pushes an event named by
 * the CleverTap ID. Until then cleverTap is null and the profile, token and event calls do
 * nothing, though pushEvent still writes its fixed fields into the payload. The notification
 * helpers call CleverTapAPI statically and do not depend on initialize.
 */
package com.zomato.commons.common

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import com.clevertap.android.sdk.ActivityLifecycleCallback
import com.clevertap.android.sdk.CleverTapAPI
import com.zomato.commons.logging.CrashlyticsLogger

object CleverTapManager {
    private var cleverTap: CleverTapAPI? = null

    private val platform: String = "Mobile"

    private val appName : String = "Acme Client"

    private val osName: String = "Android"

    private val deviceModel: String = Build.MODEL

    private val osVersion: String = Build.VERSION.RELEASE

    /**
     * Stays null if the package lookup fails, so pushEvent then sends a null AppVersion.
     */
    private var appVersion: String? = null

    fun initialize(context: Context) {
        val packageName = context.applicationContext.packageName
        try {
            appVersion = context.applicationContext.packageManager?.getPackageInfo(packageName, 0)?.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            CrashlyticsLogger.logException(e)
        }

        cleverTap = CleverTapAPI.getDefaultInstance(context.applicationContext)
        cleverTap?.let {
            it.enableDeviceNetworkInfoReporting(true)
            it.setOptOut(false)
            // refreshCleverTap pushes an event whose name is the client's current CleverTap ID.
            refreshCleverTap()
        }
    }

    fun pushProfile(profileInfo: HashMap<String, *>) {
        cleverTap?.pushProfile(profileInfo)
    }

    fun setProfile(profileInfo: HashMap<String, *>) {
        cleverTap?.onUserLogin(profileInfo)
    }

    fun refreshCleverTap() {
        cleverTap?.let {
            val clevertapId = it.cleverTapID
            it.pushEvent(clevertapId)
        }
    }

    fun pushFcmToken(fcmRegId: String) {
        cleverTap?.pushFcmRegistrationId(fcmRegId, true)
    }

    fun pushEvent(cleverTapEvent: EventPayload) {
        // Writes into the caller's params map, overwriting any existing entries under these six
        // keys, before sending it with sourceName as the event name.
        cleverTapEvent.params["AppVersion"] = appVersion
        cleverTapEvent.params["Platform"] = platform
        cleverTapEvent.params["os"] = osName
        cleverTapEvent.params["OSVersion"] = osVersion
        cleverTapEvent.params["DeviceModel"] = deviceModel
        cleverTapEvent.params["Application"] = appName
        cleverTap?.pushEvent(cleverTapEvent.sourceName, cleverTapEvent.params)
    }

    fun isCleverTapPush(extras: Bundle): Boolean {
        return CleverTapAPI.getNotificationInfo(extras).fromCleverTap
    }

    /**
     * Exceptions from building the notification are swallowed without logging, so a bad bundle
     * fails silently.
     */
    fun handleNotification(context: Context?, bundle: Bundle) {
        try {
            CleverTapAPI.createNotification(context, bundle)
        } catch (e: Exception) {
            // ignored
        }
    }

    /**
     * Registers CleverTap's activity lifecycle callbacks on the Application; this step is separate
     * from initialize.
     */
    fun initializeApplication(app: Application) {
        ActivityLifecycleCallback.register(app)
    }
}
