package com.library.zomato.ordering.crystal.v4.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The map section of a tracked order: the three markers, the route and the directions button.
 */
class OrderTrackDetails : CrystalOperations() {

    @Expose
    @SerializedName("customer")
    var customerDetails: MapCustomerDetails? = null

    @Expose
    @SerializedName("restaurant")
    var restaurantDetails: MapRestaurantDetails? = null

    @Expose
    @SerializedName("rider")
    var riderDetails: MapRiderDetails? = null

    @Expose
    @SerializedName("path")
    var pathDetails: PathDetails? = null

    @Expose
    @SerializedName("directions_button")
    var directionsButton: DirectionsButton? = null
}
