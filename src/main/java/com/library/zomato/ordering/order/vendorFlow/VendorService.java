package com.library.zomato.ordering.order.vendorFlow;

import com.library.zomato.ordering.data.VendorStoreResponse;
import com.zomato.zdatakit.restaurantModals.AddressFormData;

import e.b.a_2;
import e.b.f;
import e.b.o;
import e.b.t;
import e.b_2;

import okhttp3.RequestBody;

/**
 * Created through RetrofitProvider in the presenter. Query names come from VendorConstants, except
 * place_name, which is written inline.
 */
public interface VendorService {
    @o(a = "order/vendor/vendor_store.json")
    b_2<VendorStoreResponse.Container> uploadAddressForVendor(@a_2 RequestBody body);

    /**
     * The Integer parameters are boxed so that the presenter can pass null for the delivery
     * subzone, the subzone and the city id.
     */
    @f(a = "order/vendor/vendor_cities_and_localities.json")
    b_2<AddressFormData.AddressFormDataWrapper> getLocalitySuggestions(
            @t(a = VendorConstants.KEY_DELIVERY_SUBZONE_ID) Integer deliverySubzoneId,
            @t(a = VendorConstants.KEY_VENDOR_ID) int vendorId,
            @t(a = VendorConstants.KEY_PRESENT_LAT) double latitude,
            @t(a = VendorConstants.KEY_PRESENT_LONGITUDE) double longitude,
            @t(a = VendorConstants.KEY_SUBZONE_ID) Integer subzoneId,
            @t(a = VendorConstants.KEY_REAL_CITY_ID) Integer realCityId,
            @t(a = VendorConstants.KEY_QUERY) String query,
            @t(a = VendorConstants.KEY_PLACE_ID) String placeId,
            @t(a = VendorConstants.KEY_PLACE_TYPE) String placeType,
            @t(a = "place_name") String placeName);
}
