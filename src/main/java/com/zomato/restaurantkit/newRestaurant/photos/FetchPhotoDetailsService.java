package com.zomato.restaurantkit.newRestaurant.photos;

import com.zomato.zdatakit.restaurantModals.Photo;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.Call;

public interface FetchPhotoDetailsService {

    /**
     * Retrofit GET that fetches one photo by id, sending user, detail and city values as query
     * parameters and parsing the body as a Photo.
     */
    @GET("photo.json/{photoId}")
    Call<Photo> getPhotoDetails(@Path("photoId") String photoId, @Query("user_id") int userID, @Query("detail") String details, @Query("city_id") int cityID);

}
