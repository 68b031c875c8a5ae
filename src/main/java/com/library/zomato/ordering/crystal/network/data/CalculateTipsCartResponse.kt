/*
 * Gson model for the calculateTipsCart reply, holding the CalculateCart read from its JSON key
 * response.
 */
package com.library.zomato.ordering.crystal.network.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.CalculateCart

data class CalculateTipsCartResponse(
        @field:SerializedName("response")
        @field:Expose
        var tipsCartResponse: CalculateCart
)
