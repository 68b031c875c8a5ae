package com.zomato.restaurantkit.newRestaurant.photos;

import e.b.f;
import e.b.s;
import e.b.t;
import e.b.u;
import e.b_2;

import java.util.Map;

public interface CategoryPhotosNetworkService {

    /**
     * PhotoListLoader passes its page offset as the second argument, and locale headers last.
     */
    @f(a = "restaurant/{resid}/categoryphotos")
    b_2<PhotoAlbumsResponse> getCategoryPhotos(@s(a = "resid") int resId, @t(a = "offset") int registrationID, @t(a = "limit") int limit, @t(a = "category") String category, @u Map<String, String> headers);
}
