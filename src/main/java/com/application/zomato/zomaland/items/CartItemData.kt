/*
 * Adapts one ticket row to the CartItem interface by storing constructor values in private fields
 * and returning them through interface properties whose names do not match them. The count starts
 * at quantity and moves between 0 and maxCount through refresh and expand, both of which change
 * the countValue that count and quantity read. Being sold out or having a maxCount of zero or less
 * turns isVisible on and picks the note text.
 */
package com.application.zomato.zomaland.items

import com.application.zomato.zomaland.ZomalandResources
import com.zomato.commons.resources.ResourceProvider
import com.zomato.ui.android.l.item.CartItem

class CartItemData(
        val id: Int,
        label: String,
        quantity: Int,
        maxCount: Int,
        price: Double,
        override val imageUrl: String,
        subtitle: String,
        oldPrice: String = "",
        bottomRightText: String = "",
        itemDescription: String = "",
        itemDescription02: String = "",
        private val isSoldOut: Boolean = false,
        stepperErrorMessage : String = "",
        private val resourceManager: ResourceProvider,
        horizontalPadding : Int = 0,
        maxWidth : Int = 0
) : CartItem {

    private val title = label
    private var countValue = quantity
    /**
     * maxCount is the upper cap for the count and is also returned as position.
     */
    private val positionValue = maxCount
    private val priceAmount = price
    private val currentPriceVerbose = subtitle
    private val previousPriceVerbose = oldPrice
    private val costVerbose = bottomRightText
    private val popUpTitle = itemDescription
    private val popUpSubtitle = itemDescription02
    private val stepperBlockerText = stepperErrorMessage
    private val spanIndexValue = horizontalPadding
    private val spanSizeValue = maxWidth

    /**
     * The number of tickets picked in this row.
     */
    val quantity: Int
        get() = countValue

    // Selection is not tracked for these items
    override fun setSelected(selected: Boolean) {
    }

    override val name: String
        get() = title
    override val price: String
        get() = ""
    override val description: String
        get() = ""
    override val subtitle: String
        get() = ""
    /**
     * Mutable and starts false; nothing in this class sets it.
     */
    override var isAvailable: Boolean = false
    override val category: String
        get() = currentPriceVerbose
    override val tag: String
        get() = previousPriceVerbose
    override val unit: String
        get() = costVerbose
    override val isRemovable: Boolean
        get() = false
    override val quantityText: String
        get() = ""
    override val isEnabled: Boolean
        get() = false
    /**
     * A new empty list is built on each read, so anything added to it is not kept.
     */
    override val options: MutableList<String>
        get() = ArrayList()
    override val isVisible: Boolean
        get() = if(positionValue <= 0 || this.isSoldOut) true else false
    /**
     * Sold out takes precedence: a sold-out row shows the resource string, otherwise
     * stepperErrorMessage appears only when maxCount is zero or less, and the note is empty in
     * every other case.
     */
    override val note: String
        get() = if(this.isSoldOut){
            resourceManager.getString(ZomalandResources.StringIds.zomaland_sold_out)
        } else {
            if(positionValue <= 0) stepperBlockerText else ""
        }
    override val isExpanded: Boolean
        get() = false

    /**
     * Ticket rows always step: the stepper is configured from count and capped at position.
     */
    override val isVeg: Boolean
        get() = true

    override val count: Int
        get() = countValue

    /**
     * Adds one unless the count already equals or exceeds maxCount; for example, count 2 with
     * maxCount 3 becomes 3, and later calls leave it at 3.
     */
    override fun refresh(){
        if(countValue < positionValue){
            countValue++
        }
    }

    /**
     * Subtracts one but stops at zero, so the count never goes negative.
     */
    override fun expand() {
        if(countValue > 0){
            countValue--
        }
    }

    override val position: Int
        get() = positionValue

    override fun getType(): Int {
        return 12
    }

    override val spanSize: Int
        get() = this.spanSizeValue

    override val spanIndex: Int
        get() = this.spanIndexValue

    override val backgroundColor: Int
        get() = ZomalandResources.ColorIds.color_white

    /**
     * label returns itemDescription02, while code returns itemDescription.
     */
    override val label: String
        get() = this.popUpSubtitle
    override val code: String
        get() = this.popUpTitle



}
