package com.zomato.ui.android.l.item

/**
 * One cart row for MenuItemViewHolder.
 */
interface CartItem : LayoutItem {

    fun expand()

    fun getOptions(): MutableList<String>?

    var isMenuItemSelected: Boolean

    fun getMenuItemName(): String

    fun isVeg(): Boolean

    fun getMenuItemDescription(): String

    fun getImageUrl(): String?

    fun getPrice(): String

    fun getMultipliedPrice(): String

    fun getCategoryId(): String

    fun isAvailable(): Boolean

    fun getCartItem(): String

    fun getMenuItemId(): String?

    fun getQuantityText(): String
    fun getQuantity(): Int

    fun getVariantText(): String

    fun isEnabled(): Boolean

    /**
     * By default the row is visible, not in degraded mode and has an empty note.
     */
    fun isVisible(): Boolean = true
    fun getImageLabel(): String

    fun refresh()

    fun getPosition(): Int
    fun getRemoveText(): String

    fun isInDegradedMode(): Boolean = false

    fun getNote(): String = ""

    fun isExpanded(): Boolean
}
