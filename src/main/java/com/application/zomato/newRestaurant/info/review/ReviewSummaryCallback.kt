/*
 * Forwards integer-typed value changes to the restaurant page view as user actions with a null
 * payload, and ignores object value changes.
 */
package com.application.zomato.newRestaurant.info.review

import com.application.zomato.newRestaurant.presenter.RestaurantPageView
import com.zomato.zdatakit.interfaces.ValueListener

class ReviewSummaryCallback(
    private val listener: RestaurantPageView?
) : ValueListener {
    override fun onValueChanged(type: Int) {
        listener?.onUserAction(type, null)
    }

    override fun onValueChanged(value: Any?) {
    }
}
