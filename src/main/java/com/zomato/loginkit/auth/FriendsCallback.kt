/*
 * Adds delivery of the raw friends JSON array to the shared login callbacks.
 */
package com.zomato.loginkit.auth

import org.json.JSONArray

interface FriendsCallback: LoginCallback {
    fun onFriendsLoaded(friends: JSONArray)
}
