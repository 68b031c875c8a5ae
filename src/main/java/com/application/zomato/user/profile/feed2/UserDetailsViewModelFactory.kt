/*
 * Builds a UserDetailsViewModel backed by a new UserNetworkSource; an id of 0 means the logged-in
 * user.
 */
package com.application.zomato.user.profile.feed2

import com.application.zomato.user.session.UserNetworkSource

/**
 * simple ViewModelFactory for user details
 */

class UserDetailsViewModelFactory {
    companion object {
        fun create(userId: Int): UserDetailsViewModel {
            return UserDetailsViewModel(userId, UserNetworkSource())
        }
    }
}
