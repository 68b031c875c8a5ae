/*
 * Declares the browser-profile and unread-count fetches, whose results arrive asynchronously
 * through Callback.
 */
package com.application.zomato.user.session

import com.application.zomato.model.UserProfile
import com.zomato.commons.network.Callback

interface UserRemoteSource {
    fun fetchUserForBrowser(id: Int, callback : Callback<in UserProfile>)
    fun fetchUnreadCount(callback : Callback<in Int>)
}
