package com.zomato.ui.android.appblocker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The answer of the app start check (start.json): whether and how to block this version of the
 * app, the password rule to show, and the flags the app applies at start.
 */
class AppBlockerConfig : Serializable {

    @Expose
    @SerializedName("app_blocker")
    private var appBlocker: AppStartInfo? = null

    @Expose
    @SerializedName("password_hint")
    val passwordHint: String? = null

    @Expose
    @SerializedName("is_geofence_enabled")
    val isGeofenceEnabled: Boolean? = null

    @Expose
    @SerializedName("is_access_token_valid")
    val isAccessTokenValid: Boolean? = null

    /**
     * Null when this version is not blocked.
     */
    fun getAppBlocker(): AppStartInfo? {
        return appBlocker
    }
}
