/*
 * Carries a similar-restaurants section and turns its restaurant list into rail items for display.
 * Each item wraps a Rail built from one restaurant, paired with that restaurant's index.
 */
package com.library.zomato.ordering.crystal.v4.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.rail.Rail
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.RailNewData

class SimilarRestaurantsDetails : CrystalOperations() {

    @Expose
    @SerializedName(
        "button"
    )
    var button: CrystalTextButton? = null

    @Expose
    @SerializedName(
        "restaurants"
    )
    var restaurantsList: ArrayList<Restaurant>? = null
        private set

    var tabId: Int ? = null

    @Expose
    @SerializedName(
        "title"
    )
    var title: String? = null

    fun getRailsRestaurants(): ArrayList<RailNewData> {
        val rails = ArrayList<RailNewData>(0)
        // A null or empty list yields an empty result. The index i counts from 0 in list order, so
        // the third restaurant is paired with 2.
        if (!this.restaurantsList.isNullOrEmpty()) {
            var i = 0
            this.restaurantsList?.forEach {
                rails.add(RailNewData(Rail(it), i))
                i++
            }
        }
        return rails
    }

}
