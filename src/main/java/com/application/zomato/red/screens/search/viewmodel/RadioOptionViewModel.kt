/*
 * Binds one HorizontalPlanItem as a radio row and reports a pick through OptionSelectionListener.
 * setItemData ignores null and otherwise swaps the item and calls notifyChange. The selected flag
 * lives on the item itself, so the click handler changes the same object that the getters read and
 * that the listener receives.
 */
package com.application.zomato.red.screens.search.viewmodel

import android.view.View
import com.application.zomato.R
import com.application.zomato.red.gold.PlanOption
import com.application.zomato.red.screens.search.contract.HorizontalPlanItem
import com.zomato.commons.resources.ResourceUtils
import com.zomato.restaurantkit.newRestaurant.RestaurantUtils
import com.zomato.ui.android.internal.debounce.DebouncedClickListener
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class RadioOptionViewModel(private val mListener: OptionSelectionListener?) : BaseViewModel() {

    /**
     * Default is an empty PlanOption, unselected with index -1, so getters work before binding.
     */
    private var mItem: HorizontalPlanItem = HorizontalPlanItem(PlanOption(), false, -1)

    val listener: OptionSelectionListener?
        get() = mListener

    val item: HorizontalPlanItem
        get() = mItem

    override fun setItem(item: Any?) {
        setItemData(item as HorizontalPlanItem?)
    }

    fun setItemData(item: HorizontalPlanItem?) {
        if (item == null) return

        mItem = item
        notifyChange()
    }

    /**
     * A selected row shows the option's own ctaIcon parsed into an icon string, and an unselected
     * row shows the shared unselected-radio resource.
     */
    val label: String
        get() = if (isSelected)
            RestaurantUtils.parseIconCode(mItem.option.ctaIcon)
        else
            ResourceUtils.getString(R.string.zicon_unselected_radio_button)

    val title: String
        get() = mItem.option.title

    val subtitle: String
        get() = mItem.option.subtitle

    val buyAmount: String
        get() = mItem.option.formattedBuyAmount

    /**
     * Returns raw integers, not View constants: 11 when formattedShowAmount is null or blank,
     * otherwise 8.
     */
    val badgeVisibility: Int
        get() = if (mItem.option.formattedShowAmount.isNullOrBlank()) 11 else 8

    val subtext: String
        get() = mItem.option.subtext

    val isSelected: Boolean
        get() = mItem.isSelected

    /**
     * Returns raw integers: 9 when selected, 0 otherwise.
     */
    val checkVisibility: Int
        get() = if (isSelected) 9 else 0

    /**
     * Returns formattedShowAmount unchanged, the same field that drives badgeVisibility and
     * noteVisibility.
     */
    val imageUrl: String?
        get() = mItem.option.formattedShowAmount

    val noteVisibility: Int
        get() = if (mItem.option.formattedShowAmount.isNullOrBlank()) View.GONE else View.VISIBLE

    /**
     * A new debounced listener is built on each read. A click on an already selected row does
     * nothing. Otherwise the item is marked selected before the listener is told. Nothing here
     * clears the flag on other rows.
     */
    val clickListener: View.OnClickListener
        get() = DebouncedClickListener(object : DebouncedClickListener.Listener {
            override fun onClick(v: View?) {
                if (!item.isSelected) {
                    item.isSelected = true
                    listener?.onOptionSelected(item)
                }
            }
        })

    interface OptionSelectionListener {
        fun onOptionSelected(item: HorizontalPlanItem)
    }
}
