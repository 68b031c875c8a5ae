/*
 * Logs a featured-partner impression as a restaurant-page scroll event, tagged with the item's
 * stored position.
 */
package com.application.zomato.newRestaurant.items

import com.zomato.commons.logging.jumbo.JumboEvent
import com.zomato.restaurantkit.newRestaurant.items.SnippetItem
import com.zomato.restaurantkit.newRestaurant.listeners.FlagListener
import com.zomato.restaurantkit.newRestaurant.model.FeaturedMenuLogo

class FeaturedPartnerItem(data: FeaturedMenuLogo?, tracker: FlagListener?, position: Int) :
        SnippetItem(data, tracker, position) {

    override fun trackImpression(position: Int) {
        // Unlike BankOfferItem, the event is sent even when tracker is null, because the safe call
        // skips only the flag.
        tracker?.setFlag(trackingKey, true)
        JumboEvent.builder()
                  .setEventName("RestaurantPageScrollTracking")
                  .setVariable1("" + this.position)
                  .setVariable2("FeaturedPartnerShown")
                  .send()
    }
}
