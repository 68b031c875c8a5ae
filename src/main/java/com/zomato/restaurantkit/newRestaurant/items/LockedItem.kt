package com.zomato.restaurantkit.newRestaurant.items

open class LockedItem(count: Int, showDivider: Boolean) : ListCountItem(count, showDivider) {

    /**
     * Always false here, whatever value was passed to the constructor.
     */
    override fun isShowDivider(): Boolean = false

    // Value of the base class, ignoring the override above
    fun isBaseSelectable(): Boolean {
        return super.isShowDivider()
    }

}
