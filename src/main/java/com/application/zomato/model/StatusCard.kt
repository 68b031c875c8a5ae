/*
 * Serializable Gson model for a status card, holding an image, title and subtitle texts, button
 * settings, promo content, delivery and tracking text, and a list of suggested restaurants.
 */
package com.application.zomato.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The description property is read from the subtitle2 key, not from a description key. isRunnr and
 * buttonState are integers that stay 0 when their keys are missing, because every parameter has a
 * default.
 */
data class StatusCard(
        @Expose @SerializedName("image")
        val image: String? = null,

        @Expose @SerializedName("title")
        val title: TextModel? = null,

        @Expose @SerializedName("subtitle")
        val subtitle: TextModel? = null,

        @Expose @SerializedName("subtitle2")
        val description: TextModel? = null,

        @Expose @SerializedName("is_runnr")
        val isRunnr: Int = 0,

        @Expose @SerializedName("button_theme")
        val buttonTheme: String? = null,

        @Expose @SerializedName("promo_image")
        val promo_image: String? = null,

        @Expose @SerializedName("promo_offer")
        val promo_offer: String? = null,

        @Expose @SerializedName("deeplink")
        val deeplink: String? = null,

        @Expose @SerializedName("button_text")
        val buttonText: String? = null,

        @Expose @SerializedName("button_state")
        val buttonState: Int = 0,

        @Expose @SerializedName("delivery_time")
        val deliveryTimeText: String? = null,

        @Expose @SerializedName("tracking_text")
        val trackingText: String? = null,

        @Expose @SerializedName("action_type")
        val actionType: String? = null,

        @Expose @SerializedName("suggested_restaurants")
        val suggestedRestaurants: ArrayList<SuggestedRestaurantsContainer>? = null
) : Serializable
