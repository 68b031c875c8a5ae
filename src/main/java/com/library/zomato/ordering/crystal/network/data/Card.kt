/*
 * Gson model of one promo card from the network, whose fields CardOfferData reads for display and
 * tracking. Each property maps a snake_case JSON key through SerializedName and defaults to null,
 * so an absent key leaves it null.
 */
package com.library.zomato.ordering.crystal.network.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The field: target puts the annotations on the backing fields that Gson reads, and Expose only
 * matters when Gson is built to skip fields without it.
 */
data class Card(@field:Expose
                @field:SerializedName("body")
                var body: String? = null,

                @field:Expose
                @field:SerializedName("button_text")
                var buttonText: String? = null,

                @field:Expose
                @field:SerializedName("deeplink")
                var deeplink: String? = null,

                @field:Expose
                @field:SerializedName("id")
                var id: String? = null,

                @field:Expose
                @field:SerializedName("image")
                var image: String? = null,

                @field:Expose
                @field:SerializedName("success_body")
                var successBody: String? = null,

                @field:Expose
                @field:SerializedName("success_title")
                var successTitle: String? = null,

                @field:Expose
                @field:SerializedName("term_text")
                var termText: String? = null,

                @field:Expose
                @field:SerializedName("terms_deeplink")
                var termsDeeplink: String? = null,

                @field:Expose
                @field:SerializedName("title")
                var title: String? = null,

                @field:Expose
                @field:SerializedName("type")
                var type: String? = null)
