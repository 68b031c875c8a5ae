/*
 * Holds the bundle keys and query parameter names shared by the vendor address screens and
 * VendorService, so each name has one spelling in both places.
 */
package com.library.zomato.ordering.order.vendorFlow;

class VendorConstants {
    // constants/keys
    static final String KEY_SUBZONE_ID = "subzone_id";
    static final String KEY_DELIVERY_SUBZONE_ID = "delivery_subzone_id";
    static final String KEY_VENDOR_ID = "vendor_id";
    static final String KEY_QUERY = "query_string";

    /**
     * Query parameter names for the current coordinates and the picked place, used in
     * VendorService's locality request.
     */
    static final String KEY_PRESENT_LAT = "presentlat";
    static final String KEY_PRESENT_LONGITUDE = "presentlon";
    static final String KEY_REAL_CITY_NAME = "real_city_name";
    static final String KEY_PLACE_ID = "place_id";
    static final String KEY_PLACE_TYPE = "place_type";
    static final String KEY_PLACE_NAME = "place_type";
    static final String KEY_REAL_CITY_ID = "real_city_id";

    static final String KEY_LOCALITY_ID = "locality_id";
    static final String KEY_SUBLOCALITY_ID = "sublocality_id";
    static final String KEY_RES_ID = "res_id";
    static final String KEY_SELECTED_ADDRESS = "selectedAddress";
    static final String KEY_REQUEST_CODE = "REQUEST_CODE";
    static final String KEY_AUTH_KEY = "auth_key";
    /**
     * Bundle key under which start expects the serialized AddressFormData that holds the vendor's
     * fields and cities.
     */
    static final String KEY_VENDOR_CITIES_AND_LOCALITIES_RESPONSE = "vendorCitiesAndLocalitiesResponse";
    static final String KEY_ADDRESS_ID = "address_id";
}
