package com.library.zomato.ordering.location.useraddress

import e.b.f
import e.b.t
import e.b.u
import e.b_2

interface UserAddressesService {

    /**
     * The flag is sent as needs_entity_data; the fetcher only passes 1 or 0.
     */
    @f(a = "order/address/get_user_addresses_with_subzones")
    fun getUserAddresses(@t(a = "needs_entity_data") getEntityDataOnly: Int,
                         @u params: Map<String, String>): b_2<UserAddressesResponse.Container>
}
