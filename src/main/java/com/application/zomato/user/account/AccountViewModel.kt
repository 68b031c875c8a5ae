package com.application.zomato.user.account

import android.databinding.Observable

/**
 * What the drawer (DrawerBinding) shows of the signed-in user's account: the visibility of each of
 * its rows and sections, and the count of review drafts. Changes are announced as bindable
 * properties.
 */
interface AccountViewModel : Observable {
    var itemCount: Int
    /** Log in / sign up. */
    val guestVisibility: Int
    /** Top foodies (the city's leaderboard). */
    val loggedOutVisibility: Int
    /** Account settings. */
    val loggedInVisibility: Int
    /** Table reservations. */
    val premiumVisibility: Int
    /** Events. */
    val membershipVisibility: Int
    /** Event tickets. */
    val membershipActiveVisibility: Int
    /** The Gold section. */
    val restaurantCardVisibility: Int
    /** The Gold section's rows for a member. */
    val restaurantPendingVisibility: Int
    /** The ordering section. */
    val orderHistoryVisibility: Int
    /** Free meals (referral). */
    val referralVisibility: Int
    /** Review drafts, shown while there are some. */
    val itemCountVisibility: Int
    /** The order card (piggy bank). */
    val orderInfoVisibility: Int
    /** The delivery status line. */
    val deliveryInfoVisibility: Int
    /** The Zomaland section. */
    val rewardsVisibility: Int
    /** The Zomaland chat. */
    val rewardsActiveVisibility: Int
}
