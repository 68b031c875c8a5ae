/*
 * Retrofit interface that declares the ordering HTTP endpoints; each method returns a Call that
 * the caller executes or enqueues. Paths are relative to the Retrofit base URL. @Query and
 * @QueryMap values go into the URL, while @Field values form a URL-encoded body, which Retrofit
 * allows only on methods marked @FormUrlEncoded. A boxed Integer parameter passed as null is left
 * out of the request, whereas a primitive int parameter is always sent, even when zero.
 */
package com.library.zomato.ordering.api;

import com.library.zomato.ordering.data.CalculateCart;
import com.library.zomato.ordering.data.GsonGenericAddAddressResponse;
import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.nitro.treatsflow.treatsintro.TreatsResponse;
import com.library.zomato.ordering.order.accounts.network.AccountOrdersResponse;
import com.library.zomato.ordering.order.accounts.network.AddressPaymentResponse;
import com.library.zomato.ordering.order.accounts.network.AppConfigResponse;
import com.library.zomato.ordering.order.address.model.PinLocationResponse;
import com.library.zomato.ordering.order.history.OrderHistoryResponse;
import com.zomato.commons.response.FbTokenResponse;
import com.zomato.zdatakit.location.SearchResults2;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

public interface APIService {
    /**
     * extraParams entries go into the query string, while the bank id, method type and status go
     * in the form body.
     */
    @FormUrlEncoded
    @POST("payments/payment_pref_override")
    Call<FbTokenResponse> updateBankStatus(
            @QueryMap Map<String, String> extraParams,
            @Field("payment_method_id") int bankId,
            @Field("payment_method_type") String methodType,
            @Field("pref_status") String status
    );

    /**
     * resId replaces {resID} in the path. addressId and deliverySubzoneId are boxed so they can be
     * left out. The int values such as include_payment_methods, event_id and is_takeaway are
     * always sent.
     */
    @GET("order/menu.json/{resID}")
    Call<ZMenuInfo> getMenu(@Path("resID") int resId,
                            @Query("include_payment_methods") int includePaymentMethods,
                            @QueryMap Map<String, String> queryParams,
                            @Query("mode") String mode,
                            @Query("type") String type,
                            @Query("active_express_items") int activeExpressItems,
                            @Query("address_id") Integer addressId,
                            @Query("delivery_subzone_id") Integer deliverySubzoneId,
                            @Query("place_id") String placeId,
                            @Query("place_type") String placeType,
                            @Query("place_name") String placeName,
                            @Query("postback_params") String postBack,
                            @Query("event_id") int eventId,
                            @Query("is_takeaway") int isTakeaway);

    /**
     * Posts the address text, its coordinates and place identifiers as a form. deliverySubzoneId
     * is a primitive here, so it is always included.
     */
    @FormUrlEncoded
    @POST("order/address/get_suggested_lat_lng.json")
    Call<PinLocationResponse> getPinLocation(
            @Field("addr_lat") double addressLatitude,
            @Field("addr_lon") double addressLongitude,
            @Field("address") String addressString,
            @Field("address_id") String addressId,
            @Field("alias") String addressTitle,
            @Field("delivery_subzone_id") int deliverySubzoneId,
            @Field("place_id") String placeId,
            @Field("place_type") String placeType,
            @Field("place_name") String placeName
    );

    /**
     * Posts to the same endpoint as saveAddress, but identifies the area by place id, type and
     * name instead of delivery subzone fields. address_source travels as a query parameter and
     * everything else as form data.
     */
    @FormUrlEncoded
    @POST("order/address/upload_user_address.json")
    Call<GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer> savePlaceAddress(
            @Query("address_source") String addressSource,
            @Field("res_id") String restaurantId,
            @Field("event_id") String deliveryId,
            @Field("address") String addressString,
            @Field("alias") String addressTitle,
            @Field("address_special_instructions") String specialInstructions,
            @Field("place_id") String placeId,
            @Field("place_type") String placeType,
            @Field("place_name") String placeName,
            @Field("address_id") String addressId,
            @Field("temp_add_id") String tempAddressId,
            @Field("addr_lat") String addressLatitude,
            @Field("addr_lon") String addressLongitude,
            @Field("change_vendor_res") int changeVendorRes);

    /**
     * Subzone-based variant of the address upload. needEntityData is boxed, so passing null leaves
     * needs_entity_data out of the form.
     */
    @FormUrlEncoded
    @POST("order/address/upload_user_address.json")
    Call<GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer> saveAddress(
            @Query("address_source") String addressSource,
            @Field("res_id") String restaurantId,
            @Field("event_id") String deliveryId,
            @Field("address") String addressString,
            @Field("alias") String addressTitle,
            @Field("address_special_instructions") String specialInstructions,
            @Field("delivery_subzone_id") String deliverySubzoneId,
            @Field("delivery_subzone_name") String deliverySubzoneName,
            @Field("address_id") String addressId,
            @Field("temp_add_id") String tempAddressId,
            @Field("addr_lat") String addressLatitude,
            @Field("addr_lon") String addressLongitude,
            @Field("change_vendor_res") int changeVendorRes,
            @Field("needs_entity_data") Integer needEntityData);

    /**
     * Removes an address by id; extraParams are added to the query string.
     */
    @FormUrlEncoded
    @POST("order/address/remove_user_address.json")
    Call<FbTokenResponse> deleteAddress(@QueryMap Map<String, String> extraParams,
                                        @Field("address_id") int addressId);

    /**
     * Only group_key is sent, as a query parameter. The raw ResponseBody is returned without Gson
     * conversion, so the caller must close it.
     */
    @POST("updateordernotificationlastread.json")
    Call<ResponseBody> markNotificationAsRead(@Query("group_key") String groupKey);

    /**
     * Paged by the start and count query values. A null type or filter is left out of the URL.
     */
    @GET("order/alltabs.json")
    Call<OrderHistoryResponse> getOrders(@Query("type") String type,
                                         @Query("start") int start,
                                         @Query("count") int count,
                                         @Query("filter") String filter);

    @POST("order/new_cart.json")
    Call<CalculateCart.Container> calculateCart(@QueryMap Map<String, String> extraOptions,
                                                @Body FormBody requestBody,
                                                @HeaderMap Map<String, String> headers);

    /**
     * Removes a card by id, with extraOptions in the query string.
     */
    @FormUrlEncoded
    @POST("payments/remove_card.json")
    Call<FbTokenResponse> deleteCard(@QueryMap Map<String, String> extraOptions,
                                     @Field("card_id") int cardId);

    /**
     * Same pattern as deleteCard, keyed by wallet id.
     */
    @FormUrlEncoded
    @POST("payments/remove_wallet.json")
    Call<FbTokenResponse> deleteWallet(@QueryMap Map<String, String> extraOptions,
                                       @Field("wallet_id") int walletId);

    /**
     * resId and cityId are boxed, so either can be omitted, while latitude and longitude are
     * always sent.
     */
    @GET("order/places_search")
    Call<SearchResults2> getLocationSuggestions(@Query("q") String query,
                                                @Query("lat") double latitude,
                                                @Query("lon") double longitude,
                                                @Query("res_id") Integer resId,
                                                @Query("city_id") Integer cityId,
                                                @QueryMap Map<String, String> queryParams);

    /**
     * chat_version is sent alongside the extraOptions entries; a null chatVersion drops it.
     */
    @GET("geto2appconfig.json")
    Call<AppConfigResponse> getO2AppConfig(@Query("chat_version") String chatVersion,
                                           @QueryMap Map<String, String> extraOptions);

    /**
     * Both account-detail endpoints take only the city id.
     */
    @GET("order/account_details/orders")
    Call<AccountOrdersResponse> getOrdersForAccount(@Query("city_id") int cityId);

    @GET("order/account_details/address")
    Call<AddressPaymentResponse> getAddressAndPayments(@Query("city_id") int cityId);

    /**
     * subzoneId is optional, while the required width and height are always sent; params are
     * merged into the query string.
     */
    @GET("treats.json")
    Call<TreatsResponse.Container> getTreats(@Query("delivery_subzone_id") Integer subzoneId,
                                             @Query("required_width") int requiredWidth,
                                             @Query("required_height") int requiredHeight,
                                             @Query("subscription_id") String subscriptionId,
                                             @Query("place_id") String placeId,
                                             @Query("place_type") String placeType,
                                             @Query("place_name") String placeName, @QueryMap Map<String, String> params);
}
