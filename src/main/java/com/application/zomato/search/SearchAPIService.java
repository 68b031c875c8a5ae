/*
 * Declares a Retrofit GET call that fetches a SearchResponse2 from a full URL supplied by the
 * caller.
 */
package com.application.zomato.search;

import com.application.zomato.search2.SearchResponse2;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface SearchAPIService {
    @GET
    retrofit2.Call<SearchResponse2> getSearchResponse(@Url String url);
}
