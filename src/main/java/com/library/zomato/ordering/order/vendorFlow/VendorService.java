/*
 * Declares the two Retrofit endpoints of the vendor address flow. One is a form POST that stores
 * an address; the other is a GET that returns the vendor's cities, localities and form fields.
 * RetrofitProvider creates the service, and the presenter enqueues the calls asynchronously.
 */
package com.library.zomato.ordering.order.vendorFlow;

import com.library.zomato.ordering.data.VendorStoreResponse;
import com.zomato.zdatakit.restaurantModals.AddressFormData;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.Call;

import okhttp3.RequestBody;

public interface VendorService {
    @POST("order/vendor/vendor_store.json")
    Call<VendorStoreResponse.Container> uploadAddressForVendor(@Body RequestBody body);

    /**
     * Retrofit leaves nullable Integer and String parameters out of the URL when they are null.
     * The presenter relies on this to send either a city id or a text query, never both.
     */
    @GET("order/vendor/vendor_cities_and_localities.json")
    Call<AddressFormData.AddressFormDataWrapper> getLocalitySuggestions(
            @Query(VendorConstants.KEY_DELIVERY_SUBZONE_ID) Integer deliverySubzoneId,
            @Query(VendorConstants.KEY_VENDOR_ID) int vendorId,
            @Query(VendorConstants.KEY_PRESENT_LAT) double latitude,
            @Query(VendorConstants.KEY_PRESENT_LONGITUDE) double longitude,
            @Query(VendorConstants.KEY_SUBZONE_ID) Integer subzoneId,
            @Query(VendorConstants.KEY_REAL_CITY_ID) Integer realCityId,
            @Query(VendorConstants.KEY_QUERY) String query,
            @Query(VendorConstants.KEY_PLACE_ID) String placeId,
            @Query(VendorConstants.KEY_PLACE_TYPE) String placeType,
            @Query("place_name") String placeName);
}
