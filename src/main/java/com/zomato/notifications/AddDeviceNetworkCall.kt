/*
 * Registers this device's push token with the backend through one blocking form POST. addDevice
 * reads saved session and location values from AppPreferences and builds a Retrofit service for
 * the private interface. It executes the call on the calling thread and reports request, success
 * and failure to NotificationAnalytics. DeviceTokenRegistrar uses the Boolean result to decide
 * whether to save a refresh timestamp.
 */
package com.zomato.notifications

import com.zomato.commons.network.ApiHttpClient
import com.zomato.commons.network2.RetrofitProvider
import com.zomato.commons.network3.NetworkUtils
import com.zomato.commons.resources.AppPreferences
import com.zomato.notifications.payload.TrackResponse
import com.zomato.notifications.support.NotificationAnalytics
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.Call
import java.io.IOException

object AddDeviceNetworkCall {
    /**
     * Holds the latest Call, overwritten on each addDevice and read right after assignment.
     */
    private var pendingCall: Call<TrackResponse>? = null

    /**
     * Runs synchronously through execute, so it must not run on the Android main thread, and
     * network IOException reaches the caller.
     */
    @Throws(IOException::class)
    fun addDevice(token: String): Boolean {
        NotificationAnalytics.trackAddDeviceRequest()

        val service = RetrofitProvider.createService<AddDeviceNetworkInterface>(AddDeviceNetworkInterface::class.java)
        // Unset preferences fall back to empty strings, 0 ids and "0" coordinates, so the request
        // is still sent.
        val accessToken = AppPreferences.getString("access_token", "")
        val clientId = ApiHttpClient.getClientId()
        val savedUuid = AppPreferences.getString("app_id", "")
        val userId = AppPreferences.getInt("uid", 0)
        val cityId = AppPreferences.getInt("city_id", 0)
        val lat = AppPreferences.getString("lat1", "0")
        val longitude = AppPreferences.getString("lon1", "0")
        val versionMap = NetworkUtils.getVersionMap()


        // The literal 1 fills push_enabled, and versionMap goes into the query string rather than
        // the form body.
        pendingCall = service.addUserDevice(accessToken, clientId, savedUuid, token, userId, 1, cityId, lat, longitude, versionMap)

        val response = pendingCall?.execute()

        if (response != null) {
            if (response.isSuccessful) {
                NotificationAnalytics.trackAddDeviceSuccess()
                val body = response.body()
                // A 2xx reply with no body counts as success, while a body whose isSuccess is
                // false returns false after success was already tracked.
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
        @FormUrlEncoded
        @POST("/v2/add_user_device.json")
        fun addUserDevice(@Field("access_token") accessToken: String,
                          @Field("client_id") clientId: String,
                          @Field("uuid") uuid: String,
                          @Field("device_token") deviceToken: String,
                          @Field("user_id") userId: Int,
                          @Field("push_enabled") pushEnabled: Int,
                          @Field("city_id") cityId: Int,
                          @Field("lat") lat: String,
                          @Field("lon") lon: String,
                          @QueryMap headerMap: Map<String, String>): Call<TrackResponse>
    }
}
