package com.application.zomato.user.expertDetail.network;

import com.application.zomato.app.ResponseParser;
import com.zomato.zdatakit.restaurant.ReviewData;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * A user's expertise in one subzone (ExpertDetailFeed): the whole story (type "all": the expert,
 * photos, first reviews) or a further page of its reviews (type "reviews", start, count).
 */
public interface ExpertDetailService {

    @GET("subzone_expert.json/{subzone_id}")
    Call<ReviewData.ResponseWrapper> getExpertSubzone(@Path("subzone_id") int subzoneId, @Query("user_id") int userId,
                                                      @Query("hash") String hash, @QueryMap Map<String, String> params);

    @GET("subzone_expert.json/{subzone_id}")
    Call<ResponseParser.ReviewsResponse> getExpertStoryReview(@Path("subzone_id") int subzoneId, @Query("user_id") int userId,
                                                              @Query("hash") String hash, @QueryMap Map<String, String> params);
}
