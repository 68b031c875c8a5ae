/*
 * Loads the user's saved addresses over the network and passes them to the caller's callback. Each
 * instance creates its Retrofit service once. Each result is unwrapped from the response container
 * down to the address list.
 */
package com.library.zomato.ordering.location.useraddress

import com.library.zomato.ordering.data.UserAddress
import com.zomato.commons.network.Callback
import com.zomato.commons.network2.LoggingCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network3.NetworkUtils
import retrofit2.Call
import retrofit2.Response

/**
 *  Implementation to fetch user addresses
 *  @param needEntityData Whether entity data is requested with the addresses
 */
class UserAddressesFetcherImpl(private val needEntityData: Boolean) : UserAddressesFetcher {

    val service: UserAddressesService = RetrofitHelper.createRetrofitService(UserAddressesService::class.java)

    override fun getUserAddresses(callback: Callback<List<UserAddress>>) {
        // The boolean flag is sent as 1 or 0 in the needs_entity_data query, together with the
        // version parameters.
        return service.getUserAddresses(if (needEntityData) 1 else 0, NetworkUtils.getVersionMap()).enqueue(object : LoggingCallback<UserAddressesResponse.Container>() {
            override fun onResponseImpl(call: Call<UserAddressesResponse.Container>, response: Response<UserAddressesResponse.Container>) {
                val userAddresses = response.body()?.response?.user?.addresses
                // A missing body, or a null at any level on the way to the addresses, is reported
                // as a failure. An empty list still counts as success.
                userAddresses?.let { callback.onSuccess(it) } ?: onFailureImpl(call, Throwable("Invalid API response"))
            }

            override fun onFailureImpl(call: Call<UserAddressesResponse.Container>, t: Throwable) {
                callback.onFailure(t)
            }
        })
    }
}
