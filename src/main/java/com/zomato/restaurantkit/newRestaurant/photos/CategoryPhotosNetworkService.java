/*
 * Retrofit GET for one page of a restaurant's category photos: the id fills the path, and offset,
 * limit, category and each map entry go in the query.
 */
package com.zomato.restaurantkit.newRestaurant.photos;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.Call;

import java.util.Map;

public interface CategoryPhotosNetworkService {

    @GET("restaurant/{resid}/categoryphotos")
    Call<PhotoAlbumsResponse> getCategoryPhotos(@Path("resid") int resId, @Query("offset") int registrationID, @Query("limit") int limit, @Query("category") String category, @QueryMap Map<String, String> headers);
}
