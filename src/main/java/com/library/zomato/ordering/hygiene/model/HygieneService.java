package com.library.zomato.ordering.hygiene.model;

import com.library.zomato.ordering.hygiene.data.HygieneRatingResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.Call;

import java.util.Map;

/**
 * The interface which provides access to the methods of Hygiene APIs.
 */

public interface HygieneService {

    /**
     * One request per restaurant id. HygieneRepository passes the locale parameter map as
     * queryParams.
     */
    @GET("hygiene_rating/{res_id}")
    Call<HygieneRatingResponse> getHygieneRating(
            @Path("res_id") int resId,
            @QueryMap Map<String, String> queryParams);

}
