/*
 * Serializable Gson wrapper around a single integer read from the state key.
 */
package com.application.zomato.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class StateModel(
    @Expose
    @SerializedName("state")
    var state: Int
) : Serializable
