/*
 * Contract for items that show a primary and a secondary text label.
 */
package com.application.zomato.newRestaurant.items

interface LabelledItem {
    fun getPrimaryText(): String
    fun getSecondaryText(): String
}
