/*
 * Groups the rating summary texts with two nested lists: rating streak entries and histogram
 * entries. Gson builds these lists from the rating_streak and histogram arrays. Here the property
 * names drift from the keys, for example spamReviewText reads spam_reviews_text.
 */
package com.zomato.restaurantkit.newRestaurant.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A missing array leaves its list null rather than empty, so callers must check it. The review and
 * rating count texts are private and have no outside getter.
 */
data class ResRatingMeta(
        @field:Expose
        @field:SerializedName("total_votes_text")
        val totalVotesText: String?,
        @field:Expose
        @field:SerializedName("review_count_text")
        private val reviewCountText: String?,
        @field:Expose
        @field:SerializedName("rating_count_text")
        private val ratingCountText: String?,
        @field:Expose
        @field:SerializedName("spam_reviews_text")
        val spamReviewText: String?,
        @field:Expose
        @field:SerializedName("rating_streak_heading")
        val ratingStreakHeading: String?,
        @field:Expose
        @field:SerializedName("rating_streak")
        val ratingStreakArray: ArrayList<RatingStreak>?,
        @field:Expose
        @field:SerializedName("histogram")
        val histogramArray: ArrayList<Histogram>?
    ) : Serializable
