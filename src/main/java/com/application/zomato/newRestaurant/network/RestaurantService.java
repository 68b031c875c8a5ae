package com.application.zomato.newRestaurant.network;

import com.application.zomato.app.ResponseParser;
import com.application.zomato.model.AdsContainer;
import com.application.zomato.model.RestaurantExtras;
import com.zomato.zdatakit.restaurantModals.AlbumList;
import com.zomato.zdatakit.restaurantModals.ZMerchantPostHeavy;

import e.b.c_2;
import e.b.e_2;
import e.b.f;
import e.b.o;
import e.b.s;
import e.b.t;
import e.b.u;
import e.b_2;

import java.util.Map;

/**
 * Every method takes a path string, and all but userRecommendAction also accept a map of extra
 * string parameters that is sent alongside the named ones.
 */
public interface RestaurantService {
    /**
     * The {resID} placeholder is spelled the same as the name on resId's annotation. Renaming one
     * without the other puts them out of step.
     */
    @f(a = "restaurant/{resID}/info")
    b_2<RestaurantExtras> getRestaurant(@s(a = "resID") int resId, @t(a = "user_id") int userId, @t(a = "from_search") int fromSearch, @t(a = "search_click_position") int searchClickPosition, @t(a = "ads_tracking_source") String adsTrackingSource, @t(a = "request_type") String requestType, @t(a = "is_ad") int isAd, @t(a = "more_info") String moreInfo, @t(a = "banner_id") int bannerId, @t(a = "slot_id") int slotId, @u Map<String, String> queryParams);

    @f(a = "restaurant/{resID}/ads")
    b_2<AdsContainer> getRestaurantAds(@s(a = "resID") int resId, @t(a = "user_id") int userId, @u Map<String, String> queryParams);

    @f(a = "restaurant_post")
    b_2<ZMerchantPostHeavy> getRestaurantPost(@t(a = "res_id") int resId, @t(a = "post_id") String postId, @t(a = "post_type") String postType, @u Map<String, String> queryParams);

    @f(a = "lastviewedrestaurants.json")
    b_2<ResponseParser.RestaurantsResponse> getRecentlyVisitedRestaurant(@t(a = "user_id") int userId, @u Map<String, String> queryParams);

    /**
     * Here action and resId are the only inputs, and there is no extra parameter map.
     */
    @e_2
    @o(a = "user_restaurant_recommendation.json")
    b_2<Object> userRecommendAction(@c_2(a = "action") int action, @c_2(a = "res_id") int resId);

    @f(a = "restaurant/{resID}/merchantalbums")
    b_2<AlbumList> getMerchantAlbums(@s(a = "resID") int resId, @t(a = "category") String category, @t(a = "limit") int limit, @t(a = "offset") int offset, @u Map<String, String> queryParams);
}
