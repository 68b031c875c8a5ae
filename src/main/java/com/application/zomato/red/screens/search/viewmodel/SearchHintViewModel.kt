/*
 * Binds a PlanTutorialItem to a row. setItemData ignores null and otherwise swaps the item and
 * calls notifyChange, and each getter turns a null field into "".
 */
package com.application.zomato.red.screens.search.viewmodel

import com.application.zomato.red.screens.search.contract.PlanTutorialItem
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class SearchHintViewModel : BaseViewModel() {

    private var mItem = PlanTutorialItem("", "", "")

    override fun setItem(item: Any?) {
        setItemData(item as PlanTutorialItem?)
    }

    fun setItemData(item: PlanTutorialItem?) {
        if (item == null) return
        mItem = item
        notifyChange()
    }

    val title: String
        get() = mItem.title ?: ""

    val subtitle: CharSequence
        get() = mItem.subtitle ?: ""

    /**
     * Reads the item's image field.
     */
    val hint: CharSequence
        get() = mItem.image ?: ""
}
