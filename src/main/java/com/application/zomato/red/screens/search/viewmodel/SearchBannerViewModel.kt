/*
 * Binds a PlanStoryItem to a row, turning null text into "" and isVisible into VISIBLE or GONE.
 * setItemData ignores null and otherwise replaces the item and calls notifyChange.
 */
package com.application.zomato.red.screens.search.viewmodel

import android.view.View
import com.application.zomato.red.screens.search.contract.PlanStoryItem
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class SearchBannerViewModel : BaseViewModel() {

    /**
     * Empty placeholder, so getters work before binding.
     */
    private var mItem = PlanStoryItem("", "", "")

    override fun setItem(item: Any?) {
        setItemData(item as PlanStoryItem?)
    }

    fun setItemData(item: PlanStoryItem?) {
        if (item == null) return
        mItem = item
        notifyChange()
    }

    val title: String
        get() = mItem.title ?: ""

    val subtitle: CharSequence
        get() = mItem.subtitle ?: ""

    val description: CharSequence
        get() = mItem.description ?: ""

    val visibility: Int
        get() = if (mItem.isVisible) View.VISIBLE else View.GONE
}
