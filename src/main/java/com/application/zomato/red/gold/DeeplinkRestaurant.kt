/*
 * A Restaurant2 that also reads a deeplink string, and carries a TriggerFlag that starts
 * untriggered.
 */
package com.application.zomato.red.gold

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.restaurantModals.Restaurant2

class DeeplinkRestaurant : Restaurant2() {

    @Expose
    @SerializedName("deeplink")
    val deeplink: String? = null

    val triggerFlag: TriggerFlag = TriggerFlag()
}
