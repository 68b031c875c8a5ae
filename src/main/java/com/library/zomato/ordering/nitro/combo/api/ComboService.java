/*
 * Declares a Retrofit call that posts to order/combos, with location details as query parameters
 * and already-processed restaurant ids as a form body, and returns a CombosResponse.
 */
package com.library.zomato.ordering.nitro.combo.api;

import com.library.zomato.ordering.nitro.combo.api.data.CombosResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.Call;

import java.util.HashMap;
import java.util.List;

public interface ComboService {

    /**
     * FormUrlEncoded is required for the Field parameter, and Retrofit repeats that key for each
     * element: ids [4, 9] become processed_res_ids[]=4&processed_res_ids[]=9. A null addressId is
     * left out of the URL.
     */
    @FormUrlEncoded
    @POST("order/combos")
    Call<CombosResponse> getCombos(@QueryMap HashMap<String, String> header,
                                  @Query("delivery_subzone_id") String deliverySubZoneId,
                                  @Query("place_id") String placeId,
                                  @Query("place_type") String placeType,
                                  @Query("address_id") Integer addressId,
                                  @Query("place_name") String placeName,
                                  @Field("processed_res_ids[]") List<Integer> processedResIds);

}
