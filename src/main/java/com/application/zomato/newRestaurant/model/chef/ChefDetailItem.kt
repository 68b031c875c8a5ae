/*
 * List row of view type 139 wrapping ChefDetails, with two mutable flags read and written through
 * plain accessors.
 */
package com.application.zomato.newRestaurant.model.chef

import com.application.zomato.model.ChefDetails
import com.zomato.restaurantkit.newRestaurant.items.NitroItem

class ChefDetailItem(val chefDetail: ChefDetails): NitroItem {

    override fun getType(): Int{
        return 139
    }

    private var selected: Boolean = false

    /**
     * Starts true, unlike selected, so a new item counts as visible until setVisible(false) is
     * called.
     */
    private var visible: Boolean = true

    fun isSelected(): Boolean {
        return selected
    }

    fun setSelected(selected: Boolean){
        this.selected = selected
    }

    fun isVisible(): Boolean{
        return visible
    }

    fun setVisible(isVisible: Boolean){
        this.visible = isVisible
    }
}
