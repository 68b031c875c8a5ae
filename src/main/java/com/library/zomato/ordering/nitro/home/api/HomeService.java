/*
 * Declares the Retrofit endpoints the home screen calls: brand tiles for a set of restaurants,
 * paged restaurant suggestions, typed search suggestions, the user's saved address for a delivery
 * subzone, an invite-code lookup and a fetch from an arbitrary URL. Each method only builds a
 * Call, and nothing goes over the network until the caller executes or enqueues it. The response
 * body is then converted into the typed result class named in the Call.
 */
package com.library.zomato.ordering.nitro.home.api;

import android.support.annotation.Nullable;

import com.library.zomato.ordering.data.RestaurantSuggestionResponse;
import com.library.zomato.ordering.data.UserAddressResponse;
import com.library.zomato.ordering.data.loyalty.ZloyaltyResponse;
import com.library.zomato.ordering.nitro.home.api.data.BrandsApiResponse;
import com.library.zomato.ordering.data.FilterResponseObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import java.util.List;
import java.util.Map;

public interface HomeService {

    /**
     * The path is relative to the Retrofit base URL. chainId, brandWidth and brandHeight are
     * primitives, so they are always sent, zero included. resIds is a String, and Retrofit leaves
     * that parameter out when it is null.
     */
    @GET("order/brands")
    Call<BrandsApiResponse> getBrands(@Query("res_ids") String resIds, @Query("chain_id") int chainId, @Query("brand_width") int brandWidth, @Query("brand_height") int brandHeight);

    /**
     * The endpoint path is built from the orderType and searchType segments. Query values go in
     * the URL, while the paging state travels in the form body. Each list element becomes its own
     * processed_types[] or processed_res_ids[] field, so a list of three ids sends three fields.
     * Integer subzoneId and addressId are omitted when null, whereas userId, the coordinates and
     * shownResCount are always sent. Both maps add further query pairs.
     */
    @FormUrlEncoded
    @POST("{orderType}/{searchType}")
    Call<RestaurantSuggestionResponse> getRestaurantSuggestionsNew(@Path("orderType") String orderType,
                                                                   @Path("searchType") String searchType,
                                                                   @Query("user_id") int userId,
                                                                   @Query("lat") double latitude,
                                                                   @Query("lon") double longitude,
                                                                   @Query("mode") String mode,
                                                                   @Query("delivery_subzone_id") Integer subzoneId,
                                                                   @Query("res_ids") String resIds,
                                                                   @QueryMap Map<String, String> additionalParams,
                                                                   @QueryMap Map<String, String> callingCodesMapping,
                                                                   @Query("place_id") String createdFromId,
                                                                   @Query("place_type") String createdFrom,
                                                                   @Query("place_name") String createdFromName,
                                                                   @Query("address_id") Integer addressId,
                                                                   @Field("postback_params") String postbackParams,
                                                                   @Field("processed_types[]") List<String> processedTypes,
                                                                   @Field("shown_res_count") int shownResCount,
                                                                   @Field("processed_res_ids[]") List<Integer> processedResIds);

    /**
     * A plain GET whose q parameter carries the typed term. The map adds further query pairs after
     * the named ones.
     */
    @GET("order/suggestions.json")
    Call<RestaurantSuggestionResponse> getSearchSuggestions(
            @Query("user_id") int userId,
            @Query("lat") double latitude,
            @Query("lon") double longitude,
            @Query("uuid") String uuid,
            @Query("delivery_subzone_id") Integer subzoneId,
            @Query("res_ids") String resIds,
            @Query("q") String resSearchTerm,
            @QueryMap Map<String, String> additionalParams);


    @GET("order/address/get_user_dsz_address.json")
    public Call<UserAddressResponse> getUserAddress(@Query("delivery_subzone_id") String deliverySubzoneId);

    /**
     * A form-encoded POST with a single field; a null inviteCode drops invite_code from the body.
     */
    @FormUrlEncoded
    @POST("zloyalty/get")
    Call<ZloyaltyResponse> validatePiggyInvite(
            @Field("invite_code") @Nullable String inviteCode);

    /**
     * The argument replaces the relative path. A full URL with its own host bypasses the base URL.
     */
    @GET
    Call<FilterResponseObject> getMock(@Url String url);


}
