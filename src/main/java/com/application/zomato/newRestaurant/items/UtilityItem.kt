/*
 * Holds row state for a list item of view type 102: a public index and six private flags that all
 * start false. Of these flags, only enabled and selected have setters here; visible, expanded,
 * loading and dismissed can only be read from outside.
 */
package com.application.zomato.newRestaurant.items

import com.zomato.restaurantkit.newRestaurant.items.NitroItem
import com.zomato.restaurantkit.newRestaurant.items.ValueItem

class UtilityItem : ValueItem(), NitroItem {

    private var visible: Boolean = false

    private var enabled: Boolean = false

    /**
     * Public and mutable with no bounds check; it starts at 0.
     */
    var index: Int = 0

    private var selected: Boolean = false

    private var expanded: Boolean = false

    private var loading: Boolean = false

    private var dismissed: Boolean = false

    fun isVisible(): Boolean {
        return visible
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    fun isSelected(): Boolean {
        return selected
    }

    fun isExpanded(): Boolean {
        return expanded
    }

    fun isLoading(): Boolean {
        return loading
    }

    fun isDismissed(): Boolean {
        return dismissed
    }

    override fun getType(): Int {
        return 102
    }

    /**
     * Returns a fixed label rather than the item's state, so every instance prints alike in logs.
     */
    override fun toString(): String {
        return "Utility"
    }
}
