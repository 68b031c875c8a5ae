/*
 * Retrofit interface declaring two GET calls that both return a NewsfeedPage: a personal feed
 * keyed by user and city, and a city feed narrowed by entity id and type.
 */
package com.application.zomato.user.profile.network;

import com.application.zomato.model.NewsfeedPage;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.Call;

import java.util.Map;

public interface FeedNetworkService {
    @GET("newsfeed.json")
    Call<NewsfeedPage> getMyFeed(@Query("user_id") int user_id, @Query("city_id") int city_id, @QueryMap Map<String, String> queryMap);

    @GET("citynewsfeed.json")
    Call<NewsfeedPage> getLocalFeed(@Query("city_id") int city_id, @Query("entity_id") String entity_id, @Query("entity_type") String entity_type,  @QueryMap Map<String, String> queryMap);
}
