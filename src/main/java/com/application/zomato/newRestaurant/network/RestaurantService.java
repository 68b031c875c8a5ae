/*
 * Declares the Retrofit endpoints for a restaurant page: its info, its ads, a single merchant
 * post, the user's recently viewed restaurants, a recommend action and merchant photo albums. Each
 * method only builds a Call, and nothing is sent until the caller executes or enqueues it. Path
 * placeholders take resId, and the trailing QueryMap appends any extra parameters the caller
 * supplies.
 */
package com.application.zomato.newRestaurant.network;

import com.application.zomato.app.ResponseParser;
import com.application.zomato.model.AdsContainer;
import com.application.zomato.model.RestaurantExtras;
import com.zomato.zdatakit.restaurantModals.AlbumList;
import com.zomato.zdatakit.restaurantModals.ZMerchantPostHeavy;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.Call;

import java.util.Map;

public interface RestaurantService {
    /**
     * The int query parameters are primitives, so they are always sent, even when zero; the String
     * parameters are dropped by Retrofit when null.
     */
    @GET("restaurant/{resID}/info")
    Call<RestaurantExtras> getRestaurant(@Path("resID") int resId, @Query("user_id") int userId, @Query("from_search") int fromSearch, @Query("search_click_position") int searchClickPosition, @Query("ads_tracking_source") String adsTrackingSource, @Query("request_type") String requestType, @Query("is_ad") int isAd, @Query("more_info") String moreInfo, @Query("banner_id") int bannerId, @Query("slot_id") int slotId, @QueryMap Map<String, String> queryParams);

    @GET("restaurant/{resID}/ads")
    Call<AdsContainer> getRestaurantAds(@Path("resID") int resId, @Query("user_id") int userId, @QueryMap Map<String, String> queryParams);

    @GET("restaurant_post")
    Call<ZMerchantPostHeavy> getRestaurantPost(@Query("res_id") int resId, @Query("post_id") String postId, @Query("post_type") String postType, @QueryMap Map<String, String> queryParams);

    @GET("lastviewedrestaurants.json")
    Call<ResponseParser.RestaurantsResponse> getRecentlyVisitedRestaurant(@Query("user_id") int userId, @QueryMap Map<String, String> queryParams);

    /**
     * Retrofit requires FormUrlEncoded for any method that uses Field parameters, so both fields
     * go in a form-encoded POST body, not in the URL.
     */
    @FormUrlEncoded
    @POST("user_restaurant_recommendation.json")
    Call<Object> userRecommendAction(@Field("action") int action, @Field("res_id") int resId);

    /**
     * limit and offset page through the albums of one category.
     */
    @GET("restaurant/{resID}/merchantalbums")
    Call<AlbumList> getMerchantAlbums(@Path("resID") int resId, @Query("category") String category, @Query("limit") int limit, @Query("offset") int offset, @QueryMap Map<String, String> queryParams);
}
