package com.zomato.restaurantkit.newRestaurant.model

/**
 * A row that can be shown as a snippet: its title, subtitle and a count.
 */
interface SnippetData {
    fun getSnippetTitle(): String?
    val snippetCount: Int
    val snippetSubtitle: String
}
