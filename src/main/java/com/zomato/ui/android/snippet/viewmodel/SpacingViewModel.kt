/*
 * Turns an optional spacing item into four margins and a background color for a view, with zero
 * margins when no item is set.
 */
package com.zomato.ui.android.snippet.viewmodel

import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.R
import com.zomato.ui.android.l.item.SpacingItem
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

open class SpacingViewModel : BaseViewModel() {
    private var spacing: SpacingItem? = null

    override fun setItem(item: Any?) {
        setSpacing(item as SpacingItem)
    }

    /**
     * Unlike setItemData in the other models, this stores the value without calling notifyChange.
     */
    open fun setSpacing(spacing: SpacingItem?) {
        this.spacing = spacing
    }

    val topMargin: Int
        get() = if (spacing != null) spacing!!.top else 0

    val startMargin: Int
        get() = if (spacing != null) spacing!!.start else 0

    val endMargin: Int
        get() = if (spacing != null) spacing!!.end else 0

    val bottomMargin: Int
        get() = if (spacing != null) spacing!!.bottom else 0

    /**
     * A null item or a null color uses the transparent color resource.
     */
    val backgroundColor: Int
        get() = ResourceUtils.getColor(spacing?.backgroundColor
                ?: R.color.color_transparent)
}
