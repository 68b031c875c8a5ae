/*
 * Receives the start, result and error events of FacebookFriendsFetcher requests.
 */
package com.application.zomato.utils

import com.application.zomato.model.FriendsResponse

interface FriendsCallback {
    fun onStart()
    fun onSuccess(friends: FriendsResponse)
    fun onFailure(throwable: Throwable?)
}
