/*
 * Banner text, icon and colors read from JSON by Gson.
 */
package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor; fields absent from the JSON
 * stay empty strings, while explicit JSON nulls still give null.
 */
data class FakeReviewsHeaderBanner(
    @SerializedName("title")
    @Expose
    val title: String? = "",

    @SerializedName("title_color")
    @Expose
    val titleColor: String? = "",

    @SerializedName("subtitle")
    @Expose
    val subtitle: String? = "",

    @SerializedName("subtitle_color")
    @Expose
    val subtitleColor: String? = "",

    @SerializedName("icon_image")
    @Expose
    val image: String? = "",

    @SerializedName("background_color")
    @Expose
    val backgroundColor: String? = "",
) : Serializable
