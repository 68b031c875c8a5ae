/*
 * Retrofit definition of the GET request for user addresses with subzones. The int query and the
 * map entries are appended to the URL.
 */
package com.library.zomato.ordering.location.useraddress

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.Call

interface UserAddressesService {

    @GET("order/address/get_user_addresses_with_subzones")
    fun getUserAddresses(@Query("needs_entity_data") getEntityDataOnly: Int,
                         @QueryMap params: Map<String, String>): Call<UserAddressesResponse.Container>
}
