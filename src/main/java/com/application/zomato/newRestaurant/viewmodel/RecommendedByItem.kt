/*
 * Holds a markup description and a list of strings for the recommended-by row, with equals and
 * hashCode based on both fields.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.zomato.restaurantkit.newRestaurant.items.NitroItem
import com.zomato.restaurantkit.newRestaurant.items.ValueItem

class RecommendedByItem(val description: String?, val list: ArrayList<String>) :
    ValueItem(), NitroItem {
    /**
     * Returns the same fixed type number for every instance.
     */
    override fun getType(): Int {
        return 162
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is RecommendedByItem && description == other.description && list == other.list
    }

    override fun hashCode(): Int {
        var result = description?.hashCode() ?: 0
        // Example: a null description starts the hash at 0, so the result equals list.hashCode().
        result = 31 * result + list.hashCode()
        return result
    }

    override fun toString(): String {
        return "ItemRecommendedByData(description=$description, list=$list)"
    }

}
