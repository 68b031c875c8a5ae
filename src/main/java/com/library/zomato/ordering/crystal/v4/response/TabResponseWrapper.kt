/*
 * Wraps a tab response that is read from the JSON key "response".
 */
package com.library.zomato.ordering.crystal.v4.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TabResponseWrapper {

    @Expose
    @SerializedName(
        "response"
    )
    var tabResponse: NewTabResponse? = null
}
