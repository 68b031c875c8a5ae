/*
 * Wraps a CardData, which may be null, as a list item reporting type code 1009.
 */
package com.application.zomato.red.nitro.unlockflow.items

import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.zdatakit.restaurantModals.CardData

class UnlockRestaurantItem(val restaurant: CardData?) : ListItem {
    override fun getType(): Int {
        return 1009
    }

}
