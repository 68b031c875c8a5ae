/*
 * Retrofit GET that puts the user id into the path and adds arbitrary query parameters, returning
 * an untyped body.
 */
package com.application.zomato.dateRangePicker.network

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface EventsByDateService {
    @GET("userdetails.json/{user_id}")
    fun getNumberOfEventsByDate(@Path("user_id") userId: Int, @QueryMap queryParams: Map<String, String>): Call<Any>

    companion object EventsByDateServiceHolder
}
