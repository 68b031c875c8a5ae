/*
 * Sends Facebook auth data to the connect endpoint of a Retrofit service and reports the outcome
 * to an optional FriendsCallback. Each public method calls onStart before enqueuing the request,
 * and the asynchronous callback then calls either onSuccess or onFailure. The two methods differ
 * only in the fields argument: null for a plain connect, or the friends field string to also ask
 * for friends.
 */
package com.application.zomato.utils

import com.application.zomato.app.FacebookConnectService
import com.application.zomato.model.FriendsResponse
import com.zomato.commons.network2.RetrofitProvider
import com.zomato.commons.network3.NetworkUtils
import com.zomato.loginkit.auth.FacebookAuthData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FacebookFriendsFetcher(val listener: FriendsCallback?) {

    private val friendsFields = "get_friends"

    private val facebookService: FacebookConnectService = RetrofitProvider.createService(FacebookConnectService::class.java)

    fun connectFacebook(facebookAuthData: FacebookAuthData) {

        listener?.onStart()

        val versionMap = NetworkUtils.getVersionMap()
        val call = facebookService.connectFacebook(
            facebookAuthData.fbId,
            facebookAuthData.fbData,
            facebookAuthData.fbToken,
            facebookAuthData.fbPermissions,
            null,
            versionMap
        )

        call.enqueue(object : Callback<FriendsResponse.FriendsEnvelope> {
            override fun onResponse(call: Call<FriendsResponse.FriendsEnvelope>?, response: Response<FriendsResponse.FriendsEnvelope>?) {
                // A null response, a non-2xx status or an empty body all become null here.
                val friendsEnvelope: FriendsResponse.FriendsEnvelope? = if (response?.isSuccessful() == true) {
                    response.body()
                } else null

                // Success needs both the envelope and its inner response. Otherwise onFailure gets
                // null, so a null throwable means the server answered but gave no usable data.
                friendsEnvelope?.response?.let {
                    listener?.onSuccess(it)
                } ?: run{
                    listener?.onFailure(null)
                }
            }

            // Network failures and errors while converting the response arrive here with their
            // Throwable.
            override fun onFailure(call: Call<FriendsResponse.FriendsEnvelope>?, t: Throwable?) {
                    listener?.onFailure(t)
            }
        })
    }

    /**
     * Follows the same flow as connectFacebook, but also requests friends by passing
     * friendsFields.
     */
    fun connectFacebookWithFriends(facebookAuthData: FacebookAuthData) {

        listener?.onStart()

        val versionMap = NetworkUtils.getVersionMap()
        val call = facebookService.connectFacebook(
            facebookAuthData.fbId,
            facebookAuthData.fbData,
            facebookAuthData.fbToken,
            facebookAuthData.fbPermissions,
            friendsFields, versionMap)

        call.enqueue(object : Callback<FriendsResponse.FriendsEnvelope> {
            override fun onResponse(call: Call<FriendsResponse.FriendsEnvelope>?, response: Response<FriendsResponse.FriendsEnvelope>?) {
                val friendsEnvelope: FriendsResponse.FriendsEnvelope? = if (response?.isSuccessful() == true) {
                    response.body()
                } else null

                friendsEnvelope?.response?.let {
                    listener?.onSuccess(it)
                } ?: run{
                    listener?.onFailure(null)
                }
            }

            override fun onFailure(call: Call<FriendsResponse.FriendsEnvelope>?, t: Throwable?) {
                listener?.onFailure(t)
            }
        })
    }
}
