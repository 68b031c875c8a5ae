/*
 * Open Gson model that holds the available filters object from a response, and the field stays
 * null when that key is absent.
 */
package com.application.zomato.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.FilterResponseObject

open class FilterContainer {
    @Expose @SerializedName("available_filters")
    val availableFilters: FilterResponseObject? = null
}
