package com.library.zomato.ordering.polling

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystal.v4.response.MapRiderDetails
import com.library.zomato.ordering.crystal.v4.response.PathDetails
import com.zomato.commons.model.Payload

/**
 * The data of an "order_tracking_updated" message on an order's channel: where the rider is, the
 * route and the new arrival text for the customer marker.
 */
class GenericPubNubDataForOrder : Payload {

    @Expose
    @SerializedName("rider")
    var riderDetails: MapRiderDetails? = null

    @Expose
    @SerializedName("path")
    var pathDetails: PathDetails? = null

    @Expose
    @SerializedName("eta")
    var eta: String? = null
}
