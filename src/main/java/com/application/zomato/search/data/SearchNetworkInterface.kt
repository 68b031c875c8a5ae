/*
 * A Retrofit service that posts a search request to a URL the caller gives. It sends query
 * parameters and a form-encoded postback_params field and returns the parsed SearchResponse2.
 */
package com.application.zomato.search.data

import com.application.zomato.search2.SearchResponse2
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url
import retrofit2.Call

interface SearchNetworkInterface {
    @FormUrlEncoded
    @POST
    fun getSearchData(@Url url: String,
                      @QueryMap queryMap: Map<String, String>,
                      @Field("postback_params") postbackParams: String): Call<SearchResponse2>
}
