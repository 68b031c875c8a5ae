/*
 * Binds a PlanHeaderItem as a header row. setItemData ignores null and otherwise swaps the item
 * and calls notifyChange, and getters turn null fields into "".
 */
package com.application.zomato.red.screens.search.viewmodel

import android.text.TextUtils
import android.view.View
import com.application.zomato.red.screens.search.contract.PlanHeaderItem
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class SearchTitleViewModel : BaseViewModel() {

    private var mItem = PlanHeaderItem("", "")

    override fun setItem(item: Any?) {
        setItemData(item as PlanHeaderItem?)
    }

    fun setItemData(item: PlanHeaderItem?) {
        if (item == null) return
        mItem = item
        notifyChange()
    }

    val title: String
        get() = mItem.title ?: ""

    /**
     * Driven by subtitle, not title: a null or empty subtitle hides the view.
     */
    val titleVisibility: Int
        get() = if (TextUtils.isEmpty(mItem.subtitle)) View.GONE else View.VISIBLE

    val subtitle: CharSequence
        get() = mItem.subtitle ?: ""
}
