package com.zomato.restaurantkit.newRestaurant.photos;

import com.zomato.zdatakit.restaurantModals.Photo;

import e.b.f;
import e.b.s;
import e.b.t;
import e.b_2;

/**
 * Returns the details of one Photo for the given photo id.
 */
public interface FetchPhotoDetailsService {

    @f(a = "photo.json/{photoId}")
    b_2<Photo> getPhotoDetails(@s(a = "photoId") String photoId, @t(a = "user_id") int userID, @t(a = "detail") String details, @t(a = "city_id") int cityID);

}
