package com.library.zomato.ordering.nitro.cart.recommendations.viewmodels

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import com.library.zomato.ordering.BR
import com.library.zomato.ordering.nitro.cart.recommendations.models.CartRecommendationItem
import com.zomato.commons.logging.jumbo.JumboEvent
import com.zomato.commons.logging.jumbo.JumboManager
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.buttons.ZStepper
import com.zomato.ui.android.mvvm.viewmodel.list.SingleItemViewModel

/**
 * One recommended dish card in the cart's horizontal list. A tap on the card or the stepper's add
 * adds the dish once: the card then shows as added and stops taking clicks, and the listener is
 * told so the cart adds it to the order.
 */
class CartRecommendationViewModel(private val listener: InteractionListener?) :
        SingleItemViewModel<CartRecommendationItem>() {

    interface InteractionListener {
        fun onRecommendationItemAdded(item: CartRecommendationItem)
    }

    companion object {
        /** Width of one card in pixels: 40% of the screen width. */
        @JvmField
        val RECOMMENDATION_WIDTH: Int = (ResourceUtils.getDisplayMetrics().widthPixels * 0.4f).toInt()
    }

    private var added = false

    override fun setItem(item: CartRecommendationItem?) {
        added = false
        super.setItem(item)
    }

    fun getName(): String? = getItem()?.title

    /** The longest name of the list, kept invisible so that all cards get the same height. */
    fun getDummyText(): String? = getItem()?.maxLineText

    fun getImage(): String? = getItem()?.itemImageUrl

    fun getImageHeight(): Int = if (TextUtils.isEmpty(getImage())) 0 else (RECOMMENDATION_WIDTH * 0.6f).toInt()

    fun getTagImage(): String? = getItem()?.tagImageUrl

    fun getCardWidth(): Int = RECOMMENDATION_WIDTH

    fun getCount(): Int = getItem()?.quantity ?: 0

    private fun hasDiscount(): Boolean {
        val discounted = getItem()?.discountPrice
        return !TextUtils.isEmpty(discounted) && discounted != getItem()?.unitPrice
    }

    /** The price paid: the discounted price when there is one, else the unit price. */
    fun getDiscountedPrice(): String? = if (hasDiscount()) getItem()?.discountPrice else getItem()?.unitPrice

    /** The unit price, struck through and shown only beside a discounted price. */
    fun getOriginalPrice(): String? = getItem()?.unitPrice

    fun getOriginalPriceVisibility(): Int = if (hasDiscount()) View.VISIBLE else View.GONE

    fun getPaintFlags(): Int = Paint.STRIKE_THRU_TEXT_FLAG

    @android.databinding.Bindable
    fun isClickable(): Boolean = !added

    @android.databinding.Bindable
    fun getAddedBackgroundVisibility(): Int = if (added) View.VISIBLE else View.GONE

    fun getStepperListener(): ZStepper.StepperListener = object : ZStepper.StepperListener {
        override fun onIncrement() {
            onItemClicked()
        }

        override fun onIncrementFail() {
        }

        override fun onDecrement() {
        }
    }

    fun onItemClicked() {
        val item = getItem() ?: return
        if (added) return
        added = true
        notifyPropertyChanged(BR.clickable)
        notifyPropertyChanged(BR.addedBackgroundVisibility)
        JumboManager.trackJumboEvent(JumboEvent.builder()
                .setEventName(if (item.isPickup) CartRecommendationItem.PU_CLICK_TRACK else CartRecommendationItem.O2_CLICK_TRACK)
                .setVariable1(item.resId.toString())
                .setVariable2(item.data?.id?.toString() ?: "")
                .build())
        listener?.onRecommendationItemAdded(item)
    }
}
