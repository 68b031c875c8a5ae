/*
 * One option row holding a PlanOption, its fixed position and a selected flag fixed at
 * construction. Because mSelected cannot change, showing a new selection needs new instances,
 * which SearchOptionsViewModel builds in setOptions. A click on an unselected row reports its
 * position to OptionClickListener.
 */
package com.application.zomato.red.screens.search.viewmodel

import android.view.View
import com.application.zomato.R
import com.application.zomato.red.gold.PlanOption
import com.zomato.commons.resources.ResourceUtils
import com.zomato.restaurantkit.newRestaurant.RestaurantUtils
import com.zomato.ui.android.internal.debounce.DebouncedClickListener
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class SearchOptionViewModel(private val mSelected: Boolean, val position: Int,
                            val interaction: OptionClickListener) : BaseViewModel() {

    /**
     * Null until setItemData runs; the text getters then fall back to "".
     */
    private var mItem: PlanOption? = null

    fun isChecked(): Boolean = mSelected

    override fun setItem(item: Any?) {
        setItemData(item as PlanOption?)
    }

    fun setItemData(item: PlanOption?) {
        if (item == null) return

        mItem = item
        notifyChange()
    }

    val isSelected: Boolean
        get() = mSelected

    /**
     * The option's ctaIcon when selected, otherwise the unselected-radio resource.
     */
    val title: String
        get() = if (isSelected)
            RestaurantUtils.parseIconCode(mItem?.ctaIcon)
        else
            ResourceUtils.getString(R.string.zicon_unselected_radio_button)

    val subtitle: String
        get() = mItem?.title ?: ""

    val description: String
        get() = mItem?.subtitle ?: ""

    val tag: String
        get() = mItem?.formattedBuyAmount ?: ""

    /**
     * Returns raw integers: 9 when selected, 0 otherwise.
     */
    val selectedVisibility: Int
        get() = if (isSelected) 9 else 0

    /**
     * Clicking the selected row does nothing. No state changes here; the receiver decides what
     * follows.
     */
    fun buildClickHandler(): View.OnClickListener = DebouncedClickListener(object : DebouncedClickListener.Listener {
        override fun onClick(v: View?) {
            if (!isChecked()) {
                interaction.onOptionClick(position)
            }
        }
    })

    interface OptionClickListener {
        fun onOptionClick(position: Int)
    }
}
