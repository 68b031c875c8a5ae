/*
 * Declares the contract for loading a user's saved addresses asynchronously through a callback.
 */
package com.library.zomato.ordering.location.useraddress

import com.library.zomato.ordering.data.UserAddress
import com.zomato.commons.network.Callback

/**
 *  Interface to fetch user addresses
 */
interface UserAddressesFetcher {

    fun getUserAddresses(callback: Callback<List<UserAddress>>)

}
