/*
 * Declares the Retrofit calls for a restaurant's editorial review: a GET that fetches it with
 * image size hints, and a form-encoded POST that sends a merchant action. On both calls res_id
 * fills the path, and the caller's map is added as extra query parameters.
 */
package com.application.zomato.newRestaurant.editorialReview.model.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface EditorialReviewNetworkService {
    @GET("editorial_review/{res_id}")
    fun getEditorialReview(
        @Path("res_id") resId: Int,
        @Query("width_full") widthFull: Int,
        @Query("height_full") heightFull: Int,
        @Query("width_half") widthHalf: Int,
        @Query("height_half") heightHalf: Int,
        @Query("product_image_height") productImageHeight: Float,
        @QueryMap queryParams: Map<String, String>
    ): Call<EditorialReviewResponse>

    /**
     * The action goes in the form body, while params still go in the query string.
     */
    @POST("editorial_review_merchant/{res_id}")
    @FormUrlEncoded
    fun postEditorialReviewAcceptance(
        @Path("res_id") resId: Int,
        @Field("action") action: Int,
        @QueryMap params: Map<String, String>
    ): Call<ResponseBody>
}
