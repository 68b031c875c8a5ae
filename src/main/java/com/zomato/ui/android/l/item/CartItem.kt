package com.zomato.ui.android.l.item

/**
 * One cart row for MenuItemViewHolder: the texts and flags it shows, and the stepper's count (capped
 * at position) that expand() lowers and refresh() raises.
 */
interface CartItem : LayoutItem {

    val name: String

    val imageUrl: String

    val price: String

    val description: String

    val subtitle: String

    /**
     * False while the description is shown truncated; the row sets it once the user expands it.
     */
    var isAvailable: Boolean

    val category: String

    val tag: String

    val unit: String

    val isRemovable: Boolean

    val quantityText: String

    val isEnabled: Boolean

    val options: MutableList<String>?

    val isVisible: Boolean

    val note: String

    val isExpanded: Boolean

    /**
     * Whether the stepper works on this row (configured from count); otherwise it is reset and
     * taps only report count, code and label.
     */
    val isVeg: Boolean

    val isSelected: Boolean
        get() = false

    fun setSelected(selected: Boolean)

    val count: Int

    val position: Int

    val code: String

    val label: String

    val productName: String
        get() = ""

    val paddingTop: Int
        get() = 0

    val paddingBottom: Int
        get() = 0

    fun expand()

    fun refresh()
}
