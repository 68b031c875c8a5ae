package com.library.zomato.ordering.location.useraddress

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.User

/**
 * The answer of order/address/get_user_addresses_with_subzones: the user with the saved
 * addresses, under "response".
 */
class UserAddressesResponse {

    @SerializedName("user")
    @Expose
    var user: User? = null

    class Container {
        @SerializedName("response")
        @Expose
        var response: UserAddressesResponse? = null
    }
}
