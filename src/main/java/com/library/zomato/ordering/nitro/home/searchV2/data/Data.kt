/*
 * Gson model for the payload of one search result item. Every field is nullable and defaults to
 * null, so a missing JSON key leaves that field null.
 */
package com.library.zomato.ordering.nitro.home.searchV2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.Restaurant

data class Data(

	@field:Expose
	@field:SerializedName("cuisine_count")
	val cuisineCount: String? = null,

	@field:Expose
	@field:SerializedName("image")
	val image: String? = null,

	@field:Expose
	@field:SerializedName("restaurant")
	val restaurant: Restaurant? = null,

	@field:Expose
	@field:SerializedName("cuisine_id")
	val cuisineId: Int? = null
)
