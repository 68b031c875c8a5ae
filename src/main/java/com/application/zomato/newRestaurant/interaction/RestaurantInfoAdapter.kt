/*
 * Exposes a RestaurantPagePresenter as a RestaurantInfoProvider by forwarding each call unchanged.
 * The info screen therefore reads title, subtitle, call number, current restaurant, highlights and
 * the rest straight from the page presenter, and sends recommendation votes back to it.
 */
package com.application.zomato.newRestaurant.interaction

import com.application.zomato.model.RestaurantExtras
import com.application.zomato.newRestaurant.contract.RestaurantInfoProvider
import com.application.zomato.newRestaurant.posts.RestaurantPagePresenter
import com.zomato.restaurantkit.newRestaurant.model.MenuClassified

/**
 * Keeps no state of its own. Nullable results from getCurrentRestaurant and getRatings pass
 * through exactly as the presenter returns them.
 */
class RestaurantInfoAdapter(private val repository: RestaurantPagePresenter) : RestaurantInfoProvider {

    override fun getTitle(): String = repository.getTitle()

    override fun getSubtitle(): String = repository.getSubtitle()

    override fun getCallNumber(): String = repository.getCallNumber()

    override fun getCurrentRestaurant(): RestaurantExtras? = repository.getCurrentRestaurant()

    /**
     * The vote is handed to toggleRecommendation; the presenter decides what it means.
     */
    override fun toggleRecommendation(action: Int) {
        repository.toggleRecommendation(action)
    }

    /**
     * Cuisines come from getCuisines, and ratings come from getMenuClassified.
     */
    override fun getCuisines(): ArrayList<Any> = repository.getCuisines()

    override fun getHighlights(): ArrayList<Any> = repository.getHighlights()

    override fun getRatings(): MenuClassified? = repository.getMenuClassified()
}
