/*
 * Gson envelope for the response key; the private setter leaves Gson's reflection as the only
 * outside writer.
 */
package com.application.zomato.red.planpage.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GoldPlanResponse {

    @SerializedName("response")
    @Expose
    var response: GoldPlanData? = null
        private set

}
