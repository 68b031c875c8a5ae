/*
 * Backs a toggle-button row used for sort and quick filters. The toggle listener copies the
 * button's selected state into the shared item and calls notifyChange so bindings re-read
 * getTextColor, which switches between the selected text color and grey. It then notifies the
 * callback according to categoryType. setItem must run before any getter because the item is
 * lateinit.
 */
package com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.sort

import com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.data.FilterInnerItemData
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.R
import com.zomato.ui.android.buttons.ZUKToggleButton
import com.zomato.ui.android.mvvm.viewmodel.item.BaseViewModel

open class FilterInnerItemViewModel(innerDataCallback:InnerDataCallback) : BaseViewModel<FilterInnerItemData>() {
    internal lateinit var data: FilterInnerItemData
    val innerDataCallback : InnerDataCallback

    init {
        this.innerDataCallback = innerDataCallback
    }

    override fun setItem(item: FilterInnerItemData?) {
        this.data = item!!
        notifyChange()
    }

    fun getTextColor() : Int {

        if(data.isSelected) return ResourceUtils.getColor(R.color.z_text_color)
        else return ResourceUtils.getColor(R.color.sushi_color_temp_grey)
    }

    fun getToggleListener(): ZUKToggleButton.ToggleClickListener {
        return object : ZUKToggleButton.ToggleClickListener {

            override fun afterButtonToggle(button: ZUKToggleButton?) {
                // The button's state is the source of truth; the item is updated before the
                // callback so the callback sees the new isSelected.
                data.isSelected = button!!.selectedState
                notifyChange()
                // Only "sort" and "other" reach the callback; any other categoryType updates the
                // item and its color without telling anyone.
                when(data.categoryType){
                        "sort" -> {

                            innerDataCallback.onSortSelected(data)
                        }
                        "other" -> {
                             innerDataCallback.onQuickSelected(data)
                        }

                }

            }
        }
    }
}
