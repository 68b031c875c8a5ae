/*
 * Holds the optional sections of an account profile, and ProfileViewModel2 reads most of them to
 * decide what shows. Only account is mutable, and rewards has no default, so every caller must
 * pass it, even as null.
 */
package com.application.zomato.user.account

import com.application.zomato.model.UserProfile
import com.application.zomato.nitro.home.card.CardLink
import com.application.zomato.nitro.home.card.HomeLinkText
import com.application.zomato.tabbed.model.ZomalandData
import com.library.zomato.ordering.order.accounts.network.Treats
import com.zomato.zdatakit.restaurantModals.EventTicketInfo
import com.zomato.zdatakit.restaurantModals.RedDetails

class ProfileData(
    val restaurant: RedDetails? = null,
    val orderInfo: CardLink? = null,
    val deliveryStatus: HomeLinkText? = null,
    var account: UserProfile? = null,
    val membership: EventTicketInfo? = null,
    val treats: List<Treats?>? = null,
    val rewards: ZomalandData?) {
}
