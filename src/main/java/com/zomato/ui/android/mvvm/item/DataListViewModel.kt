/*
 * Wraps a list of row models with a type code and a span count, and flags the rows that fall in
 * the first and last grid rows. The constructor turns a null list into an empty one and flags
 * boundaries for a span count of 1.
 */
package com.zomato.ui.android.mvvm.item

import android.os.Parcelable
import com.zomato.commons.resources.ListUtils
import com.zomato.ui.android.mvvm.listener.ItemBoundaryListener
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.mvvm.viewmodel.list.BaseItemAdapter.ContentItem

/**
 * It is more like a container for data list.
 */
open class DataListViewModel<ITEM : ListItem> : ContentItem {
    var dataList: List<ITEM> = arrayListOf()
    private var dataType: Int = 0
    var savedState: Parcelable? = null
    var spanCount: Int = 1

    constructor(dataList: List<ITEM>?, dataType: Int) {
        this.dataList = dataList ?: ArrayList<ITEM>()
        this.dataType = dataType
        setSpanCountAndUpdate(1)
    }

    override fun getType(): Int {
        return dataType
    }

    override val id: String
        get() = this.hashCode().toString()

    override val content: String
        get() = ""

    fun setSpanCountAndUpdate(spanCount: Int) {
        this.spanCount = spanCount
        // Flagging runs only if element 0 is an ItemBoundaryListener; other elements are skipped
        // by the safe casts.
        if (ListUtils.isNullOrEmpty(dataList)) return
        if (dataList[0] is ItemBoundaryListener) {
            val totalSize = dataList.size
            for (vm in dataList) {
                val alv = vm as? ItemBoundaryListener
            }
            // With 5 rows and spanCount 2, indices 0 and 1 become first and indices 4 and 3 become
            // last; a single row gets both flags.
            for (i in 0 until spanCount) {
                if (i < totalSize) {
                    val afv = dataList[i] as? ItemBoundaryListener
                    afv?.setFirstItemData(true)
                }
            }
            var i = totalSize - 1
            // The i > -1 check ends the walk when spanCount exceeds the list size.
            while (i > -1 && i >= totalSize - spanCount) {
                val afv = dataList[i] as? ItemBoundaryListener
                afv?.setLastItemData(true)
                i--
            }
        }
    }
}
