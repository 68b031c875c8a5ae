/*
 * A NitroItem of type 157 for a review prompt. Its title, message and actionType have private
 * setters, so other code can only read them.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.restaurantkit.newRestaurant.items.NitroItem

class ReviewPromptData : NitroItem {
    enum class ActionType {
        REVIEW
    }

    var title: String? = null
        private set
    var message: String? = null
        private set
    var actionType: ActionType? = null
        private set

    override fun getType(): Int {
        return 157
    }
}
