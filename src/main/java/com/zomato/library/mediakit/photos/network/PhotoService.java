package com.zomato.library.mediakit.photos.network;

import com.zomato.zdatakit.restaurantModals.AlbumList;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The photos of one album (category) of a restaurant, a page at a time.
 */
public interface PhotoService {

    @GET("restaurant/{resID}/merchantalbums")
    Call<AlbumList> getCategoryPhotos(@Path("resID") int resId, @Query("category") String categoryId,
                                      @Query("limit") int limit, @Query("offset") int offset,
                                      @QueryMap Map<String, String> queryParams);
}
