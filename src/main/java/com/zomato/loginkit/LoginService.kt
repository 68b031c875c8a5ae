package com.zomato.loginkit

import com.zomato.loginkit.data.LoginErrorResponse
import com.zomato.loginkit.data.LoginResponse
import com.zomato.loginkit.data.RegisterResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Declares the Retrofit calls for sign-up, email login, Google login, Facebook login, forgot
 * password and guest login. The credentials on the login and sign-up calls go as form fields.
 * Every method also sends headerparams as query parameters through QueryMap.
 */
interface LoginService {

    /**
     * consent defaults to 0 when Kotlin callers leave it out.
     */
    @FormUrlEncoded
    @POST("signup.json")
    fun emailSignUp(@Field("email") email: String, @Field("password") password: String, @Field("name") name: String,
                    @Field("consent") consent: Int = 0, @QueryMap headerparams: Map<String, String>): Call<LoginResponse.LoginResult>

    @FormUrlEncoded
    @POST("auth.json?isGoogle=true")
    fun googleLogin(@Field("id_token") id_token: String, @QueryMap headerparams: Map<String, String>): Call<LoginResponse.LoginResult>

    @FormUrlEncoded
    @POST("auth.json?isFacebook=true")
    fun faceboookLogin(@Field("fb_token") fb_token: String, @Field("fb_permission") fb_permission: String,
                       @QueryMap headerparams: Map<String, String>): Call<LoginResponse.LoginResult>

    @FormUrlEncoded
    @POST("auth.json")
    fun emailLogin(@Field("email") email: String, @Field("password") password: String, @QueryMap headerparams: Map<String, String>): Call<LoginResponse.LoginResult>

    /**
     * This call is not form encoded, so the email goes as a query parameter, and the reply is
     * parsed as a LoginErrorResponse.
     */
    @POST("forgot_password.json")
    fun forgotPassword(@Query("email") email: String, @QueryMap headerparams: Map<String, String>): Call<LoginErrorResponse>

    /**
     * The guest call sends nothing but headerparams, and its reply is parsed as a
     * RegisterResponse.
     */
    @POST("guest_login.json")
    fun skipLogin( @QueryMap headerparams: Map<String, String>): Call<RegisterResponse>

}
