/*
 * Builds the "been here" prompt and count message from the user's own flag and the visitor count.
 */
package com.application.zomato.newRestaurant.items

import com.zomato.commons.resources.ResourceUtils
import com.zomato.restaurantkit.newRestaurant.items.ValueItem
import com.zomato.restaurantkit.newRestaurant.items.NitroItem
import com.application.zomato.R

class BeenHereItem(var youHaveBeenHere: Boolean, var beenHereCount: Int) : ValueItem(), NitroItem {

    /**
     * View type 144 tells this item apart from other ValueItem rows.
     */
    override fun getType(): Int {
        return 144
    }

    val beenHereText: String
        get() = if (youHaveBeenHere) {
            ResourceUtils.getString(R.string.you_have_been_here)
        } else {
            ResourceUtils.getString(R.string.have_you_been_here)
        }

    val beenHereCountMessage: String
        get() {
            // A count of zero or less, for example 0 or -1, shows the be-the-first message instead
            // of a number.
            if (beenHereCount <= 0) {
                return ResourceUtils.getString(R.string.be_first_one_been_here)
            }

            // A count of 1 picks the singular string; 5 picks people_been_here formatted with 5.
            val format = if (beenHereCount == 1) R.string.person_been_here else R.string.people_been_here
            return ResourceUtils.getString(format, beenHereCount)
        }

}
