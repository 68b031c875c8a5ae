package com.application.zomato.app

import com.application.zomato.model.FriendsResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Connects the signed-in user's Facebook account (the "facebook_connect" action); with fields set
 * to "get_friends" the answer lists the friends who use the app.
 */
interface FacebookConnectService {
    @FormUrlEncoded
    @POST("facebook_connect.json")
    fun connectFacebook(@Field("fb_id") fbId: String,
                        @Field("fb_data") fbData: String,
                        @Field("fb_token") fbToken: String,
                        @Field("fb_permission") fbPermissions: String,
                        @Field("fields") fields: String?,
                        @QueryMap versionMap: Map<String, String>): Call<FriendsResponse.FriendsEnvelope>
}
