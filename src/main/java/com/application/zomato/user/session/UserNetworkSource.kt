/*
 * Fetches user data over Retrofit and hands the results to the app's Callback type. Each fetch
 * adds locale parameters and enqueues an asynchronous call. A private LoggingCallback subclass
 * then unwraps the answer: a body goes to onSuccess, a missing body to onFailure(null), and a
 * transport error passes its throwable on.
 */
package com.application.zomato.user.session

import com.application.zomato.model.UserProfile
import com.application.zomato.settings2.AppPreferences
import com.application.zomato.user.profile.network.UserNetworkService
import com.zomato.commons.network.Callback
import com.zomato.commons.network2.LoggingCallback
import com.zomato.commons.network2.RetrofitProvider
import com.zomato.commons.network3.NetworkUtils
import com.zomato.notifications.receivers.pushreceiver.UnreadCountResponse
import retrofit2.Call
import retrofit2.Response

class UserNetworkSource : UserRemoteSource {

    private val service = RetrofitProvider.createService(UserNetworkService::class.java)

    /**
     * Not declared in UserRemoteSource, so it is reachable only through this concrete class.
     */
    fun fetchUser(id: Int, callback: Callback<in UserProfile>) {
        service.getUser(id, NetworkUtils.getLocaleParamsMap()).enqueue(UserCallback(callback))
    }

    override fun fetchUserForBrowser(id: Int, callback: Callback<in UserProfile>) {
        // Sends both the requested id and the signed-in uid from AppPreferences, and the two may
        // differ.
        service.getUserForBrowser(id, AppPreferences.getUid(), NetworkUtils.getLocaleParamsMap())
                .enqueue(BrowserUserCallback(callback))
    }

    /**
     * Delivers only the count field, so callers never see the rest of UnreadCountResponse.
     */
    override fun fetchUnreadCount(callback: Callback<in Int>) {
        service.getUnreadNotificationsCount(NetworkUtils.getLocaleParamsMap())
                .enqueue(UnreadCountCallback(callback))
    }


    private class UnreadCountCallback(private val callback: Callback<in Int>) :
            LoggingCallback<UnreadCountResponse>() {

        override fun onFailureImpl(call: Call<UnreadCountResponse>,
                                   t: Throwable) {
            callback.onFailure(t)
        }

        override fun onResponseImpl(call: Call<UnreadCountResponse>,
                                    response: Response<UnreadCountResponse>) {
            // Retrofit gives a null body for non-2xx responses, so those arrive as
            // onFailure(null), not as a success. Callers must accept a null throwable.
            val res = response.body()
            if (res != null) {
                callback.onSuccess(res.count)
            } else {
                callback.onFailure(null)
            }
        }
    }

    /**
     * Unwraps the same way as UnreadCountCallback but passes the whole profile on.
     */
    private class UserCallback(private val callback: Callback<in UserProfile>) :
            LoggingCallback<UserProfile>() {

        override fun onFailureImpl(call: Call<UserProfile>,
                                   t: Throwable) {
            callback.onFailure(t)
        }

        override fun onResponseImpl(call: Call<UserProfile>,
                                    response: Response<UserProfile>) {
            val user = response.body()
            if (user != null) {
                callback.onSuccess(user)
            } else {
                callback.onFailure(null)
            }
        }
    }

    /**
     * Behaves exactly like UserCallback and is used only by fetchUserForBrowser.
     */
    private class BrowserUserCallback(private val callback: Callback<in UserProfile>) :
            LoggingCallback<UserProfile>() {

        override fun onFailureImpl(call: Call<UserProfile>,
                                   t: Throwable) {
            callback.onFailure(t)
        }

        override fun onResponseImpl(call: Call<UserProfile>,
                                    response: Response<UserProfile>) {
            val user = response.body()
            if (user != null) {
                callback.onSuccess(user)
            } else {
                callback.onFailure(null)
            }
        }
    }
}
