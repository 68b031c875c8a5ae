/*
 * Fetches the ordering app config over Retrofit and routes the result to a shared Callback. The
 * constructor creates the API service and a query map once, so every request reuses them. Each
 * request is enqueued asynchronously. A non-null body goes to onSuccess. A null body, a null
 * response or a transport failure all reach callback.onFailure.
 */
package com.library.zomato.ordering.appconfig

import com.library.zomato.chat.ChatPreferences
import com.library.zomato.ordering.api.APIService
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.order.accounts.network.AppConfigResponse
import com.zomato.commons.network.Callback
import com.zomato.commons.network2.LoggingCallback
import com.zomato.commons.network2.RetrofitProvider
import com.zomato.commons.network3.NetworkUtils
import retrofit2.Call
import retrofit2.Response

class O2AppConfigImpl : O2AppConfig {
    private val apiService = RetrofitProvider.createService(APIService::class.java)
    /**
     * Starts from the shared version map, then gets the network type added once in init.
     */
    private val networkMap: MutableMap<String, String> = NetworkUtils.getVersionMap()

    init {
        // The network state is read only at construction, so later requests send that first value.
        networkMap["network_type"] = NetworkUtils.getNetworkState(OrderSDK.getInstance().getMainApplicationContext())
    }

    override fun getO2AppConfig(callback: Callback<in AppConfigResponse>) {
        // The chat version is read again on every call, unlike the network map.
        apiService.getO2AppConfig(ChatPreferences.getChatVersion(), networkMap).enqueue(
            object : LoggingCallback<AppConfigResponse>() {
                override fun onResponseImpl(call: Call<AppConfigResponse>?,
                    response: Response<AppConfigResponse>?
                ) {
                    val body = response?.body()
                    if (body != null) {
                        callback.onSuccess(body)
                    } else {
                        // A null body() is reported as a failure with a null throwable,
                        // so callback.onFailure receives null.
                        onFailureImpl(call, null)
                    }
                }

                // Both real failures and null bodies pass through here, so callback.onFailure may
                // receive null.
                override fun onFailureImpl(call: Call<AppConfigResponse>?, t: Throwable?) {
                    callback.onFailure(t)
                }

            })
    }
}
