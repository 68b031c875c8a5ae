/*
 * Maps section names to icon strings, one nullable field per JSON key. Gson fills each field on
 * its own, so a missing key leaves just that field null.
 */
package com.zomato.restaurantkit.newRestaurant.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * bankOffer reads the key bank_offers, and parking is private, so Gson sets parking but outside
 * code has no getter for it.
 */
data class SectionIcon(
        @field:Expose
        @field:SerializedName("establishment_type")
        val establishmentType: String?,
        @field:Expose
        @field:SerializedName("cuisine")
        val cuisine: String?,
        @field:Expose
        @field:SerializedName("bank_offers")
        val bankOffer: String?,
        @field:Expose
        @field:SerializedName("timing_info")
        val timingInfo: String?,
        @field:Expose
        @field:SerializedName("website")
        val website: String?,
        @field:Expose
        @field:SerializedName("happy_hours")
        val happyHours: String?,
        @field:Expose
        @field:SerializedName("known_for")
        val knownFor: String?,
        @field:Expose
        @field:SerializedName("parking")
        private val parking: String?
    ) : Serializable
