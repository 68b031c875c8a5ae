package com.application.zomato.user.network;

import com.application.zomato.model.UserProfile;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * A user's details filtered to one list (type, e.g. "beenthere"), a page at a time (start, count),
 * as the viewer (browser_id) sees them.
 */
public interface UserDetailsService {

    @GET("userdetails.json/{user_id}")
    Call<UserProfile> getUserDetails(@Path("user_id") int userId, @Query("browser_id") int browserId,
                                     @Query("type") String type, @Query("start") int start,
                                     @Query("count") int count, @QueryMap Map<String, String> localeParams);
}
