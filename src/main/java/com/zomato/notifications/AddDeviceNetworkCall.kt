package com.zomato.notifications

import com.zomato.commons.network.HttpManager
import com.zomato.commons.network2.RetrofitProvider
import com.zomato.commons.network3.NetworkUtils
import com.zomato.commons.resources.BasePreferencesManager
import com.zomato.notifications.payload.TrackResponse
import com.zomato.notifications.support.NotificationAnalytics
import e.b.c_2
import e.b.e_2
import e.b.o
import e.b.u
import e.b_2
import java.io.IOException

object AddDeviceNetworkCall {
    private var pendingCall: b_2<TrackResponse>? = null

    @Throws(IOException::class)
    fun addDevice(token: String): Boolean {
        NotificationAnalytics.trackAddDeviceRequest()

        val adni = RetrofitProvider.createService<AddDeviceNetworkInterface>(AddDeviceNetworkInterface::class.java)
        // Missing preferences fall back to "" ids, 0 user and city, and "0" coordinates, so the
        // request is always built.
        val AccessToken = BasePreferencesManager.getString("access_token", "")
        val ClientId = HttpManager.getClientId()
        val savedUuid = BasePreferencesManager.getString("app_id", "")
        val userId = BasePreferencesManager.getInt("uid", 0)
        val cityId = BasePreferencesManager.getInt("city_id", 0)
        val lat = BasePreferencesManager.getString("lat1", "0")
        val longitude = BasePreferencesManager.getString("lon1", "0")
        val versionMap = NetworkUtils.getVersionMap()


        // push_enabled is always sent as 1.
        pendingCall = adni.addUserDevice(AccessToken, ClientId, savedUuid, token, userId, 1, cityId, lat, longitude, versionMap)

        val call = pendingCall
        val response = call?.a()

        if (response != null) {
            if (response.e()) {
                // Success is tracked before the body is read, so a body reporting failure still
                // logs success but returns false.
                NotificationAnalytics.trackAddDeviceSuccess()
                val body = response.f()
                // A null body counts as success.
                if (body == null || body.isSuccess) {
                    return true
                }
            } else {
                NotificationAnalytics.trackAddDeviceFailure()
            }
        } else {
            NotificationAnalytics.trackAddDeviceFailure()
        }

        return false
    }

    private interface AddDeviceNetworkInterface {
        @e_2
        @o(a = "/v2/add_user_device.json")
        fun addUserDevice(@c_2(a = "access_token") ACCESS_TOKEN: String,
                          @c_2(a = "client_id") CLIENT_ID: String,
                          @c_2(a = "uuid") uuid: String,
                          @c_2(a = "device_token") deviceToken: String,
                          @c_2(a = "user_id") uid: Int,
                          @c_2(a = "push_enabled") pushEnabled: Int,
                          @c_2(a = "city_id") city_id: Int,
                          @c_2(a = "lat") lat1: String,
                          @c_2(a = "lon") lon1: String,
                          @u headerMap: Map<String, String>): b_2<TrackResponse>
    }
}
