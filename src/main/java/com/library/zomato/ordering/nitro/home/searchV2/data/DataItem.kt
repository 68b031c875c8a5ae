/*
 * Gson model for one entry in a result group. It pairs the nested Data payload with an optional
 * link, alert message and display name, each null when absent.
 */
package com.library.zomato.ordering.nitro.home.searchV2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DataItem(

	@field:Expose
	@field:SerializedName("data")
	val data: Data? = null,

	@field:Expose
	@field:SerializedName("link")
	val link: String? = null,

	@field:Expose
	@field:SerializedName("alert_message")
	val alertMessage: String? = null,

	@field:Expose
	@field:SerializedName("name")
	val name: String? = null
)
