/*
 * Declares the Retrofit endpoints for saved cards. Validation data is fetched by GET with four
 * query parameters. Add, edit and remove each POST a caller-built body with a service_type query
 * and decode the same CardResponse2 reply. Each method returns a Call, which the caller must
 * execute or enqueue.
 */
package com.library.zomato.zcardkit.network.services.cardservices

import com.library.zomato.zcardkit.network.response.CardRecacheResponse
import com.library.zomato.zcardkit.network.response.CardResponse2
import com.library.zomato.zcardkit.network.response.CardTokenizeResponse
import com.library.zomato.zcardkit.network.response.CardValidationResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import java.util.HashMap

interface CardServices {

    @GET("payments/get_card_validation_data")
    fun getCardValidationList(
        @Query("service_type") serviceType: String,
        @Query("country_id") countryId: String,
        @Query("source") source: String,
        @Query("user_id") userId: String
    ): Call<CardValidationResponse>

    /**
     * Relative paths like this one resolve against the base URL configured on the Retrofit
     * instance.
     */
    @POST("payments/add_card.json")
    fun addCard(
        @Query("service_type") serviceType: String,
        @Body body: RequestBody
    ): Call<CardResponse2>

    @POST("payments/edit_card.json")
    fun editCard(
        @Query("service_type") serviceType: String,
        @Body body: RequestBody
    ): Call<CardResponse2>

    @POST("payments/remove_card.json")
    fun deleteCard(
        @Query("service_type") serviceType: String,
        @Body body: RequestBody
    ): Call<CardResponse2>


    @POST
    fun tokenizeCard(
        @Url url: String,
        @HeaderMap headers: HashMap<String, String>,
        @Body body: RequestBody
    ): Call<CardTokenizeResponse>

    /**
     * Same shape as tokenizeCard, but the reply is decoded as a CardRecacheResponse.
     */
    @POST
    fun recacheCard(
        @Url url: String,
        @HeaderMap headers: HashMap<String, String>,
        @Body body: RequestBody
    ): Call<CardRecacheResponse>

}
