package com.application.zomato.zomaland.items

import com.application.zomato.zomaland.ZomalandResources
import com.zomato.commons.resources.ResourceProvider
import com.zomato.ui.android.l.item.CartItem

/**
 * Cart row whose count steps between 0 and position, so position acts as the upper limit.
 */
class CartItemData(
        val id: Int,
        private val title: String,
        private var count: Int,
        private val position: Int,
        private val priceAmount: Double,
        override val imageUrl: String,
        private val currentPriceVerbose: String,
        private val previousPriceVerbose: String = "",
        private val costVerbose: String = "",
        private val popUpTitle: String = "",
        private val popUpSubtitle: String = "",
        private val isSoldOut: Boolean = false,
        private val stepperBlockerText : String = "",
        private val resourceManager: ResourceProvider,
        private val spanIndex : Int = 0,
        private val spanSize : Int = 0,
        private val extraInt : Int = 0
) : CartItem {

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
    override val isAvailable: Boolean
        get() = false
    /**
     * The category, tag and unit slots carry the current price, previous price and cost texts.
     */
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
    override val options: MutableList<String>
        get() = ArrayList()
    /**
     * True in the same cases where note chooses a message: position zero or below, or sold out.
     */
    override val isVisible: Boolean
        get() = if(position <= 0 || this.isSoldOut) true else false
    override val note: String
        get() = if(this.isSoldOut){
            resourceManager.getString(ZomalandResources.StringIds.zomaland_sold_out)
        } else {
            if(position <= 0) stepperBlockerText else ""
        }
    override val isExpanded: Boolean
        get() = false


    override fun getCount(): Int {
        return this.count
    }

    override fun refresh(){
        // Never raises count past position. For example, with position 3 it stops at 3. With
        // position 0 or below it never rises.
        if(count < position){
            count++
        }
    }

    override fun expand() {
        // Stops at 0, so repeated calls never make count negative.
        if(count > 0){
            count--
        }
    }

    override fun getPosition(): Int {
        return this.position
    }

    /**
     * Type 12, unlike the 1000-range types used by the other items.
     */
    override fun getType(): Int {
        return 12
    }

    override fun getSpanSize(): Int {
        return this.spanSize
    }

    override fun getSpanIndex(): Int {
        return this.spanIndex
    }

    override fun getBackgroundColor(): Int {
        return ZomalandResources.ColorIds.color_white;
    }

    /**
     * Label and code return the pop-up subtitle and pop-up title respectively.
     */
    override fun getLabel(): String {
        return this.popUpSubtitle
    }
    override fun getCode(): String {
        return this.popUpTitle
    }



}
