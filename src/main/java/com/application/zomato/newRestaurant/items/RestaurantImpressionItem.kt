/*
 * Restaurant list item that pairs restaurant data with a label and position for impression
 * tracking. shouldTrack reports true while tracked is false, and trackImpression has no body.
 */
package com.application.zomato.newRestaurant.items

import com.application.zomato.model.RestaurantData
import com.zomato.ui.android.mvvm.item.TypedItem
import com.zomato.ui.android.mvvm.view.ImpressionTrackable

class RestaurantImpressionItem(val restaurant: RestaurantData, val label: String?, val position: Int) :
        TypedItem(TypedItem.restaurant), ImpressionTrackable {

    private var tracked: Boolean = false

    override fun shouldTrack(): Boolean {
        return !tracked
    }

    override fun trackImpression(position: Int) {
    }
}
