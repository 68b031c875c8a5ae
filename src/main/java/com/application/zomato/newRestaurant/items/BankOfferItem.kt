/*
 * Logs a bank-offer impression for a restaurant page item, sending the offer type and the item's
 * own position.
 */
package com.application.zomato.newRestaurant.items

import com.zomato.commons.logging.jumbo.JumboEvent
import com.zomato.restaurantkit.newRestaurant.items.BaseItem
import com.zomato.restaurantkit.newRestaurant.listeners.FlagListener
import com.zomato.restaurantkit.newRestaurant.model.DiscountInfo

class BankOfferItem(position: Int, data: DiscountInfo?, tracker: FlagListener?) : BaseItem(position, data, tracker) {
    override fun trackImpression(position: Int) {
        // The elvis returns early when tracker is null, so no event is sent without a tracker;
        // variable1 uses the stored position, not the parameter.
        tracker?.setFlag(getTrackingKey(), true) ?: return
        JumboEvent.builder().setEventName("RestaurantPageBankOfferShown")
            .setVariable2(data?.type)
            .setVariable1(this.position.toString())
            .send()
    }
}
