/*
 * Binds one horizontal list item by handing its child items to the injected HorizontalAdapter and
 * then notifying observers.
 */
package com.zomato.ui.android.snippet.viewmodel

import com.zomato.ui.android.l.horizontal.HorizontalAdapter
import com.zomato.ui.android.l.item.HorizontalListItem
import com.zomato.ui.android.mvvm.item.SavedStateAdapterProvider
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class HorizontalRvViewModel(private val horizontalRvAdapter: HorizontalAdapter) : BaseViewModel(), SavedStateAdapterProvider<HorizontalAdapter, Any>{
    private var item : HorizontalListItem? = null

    override fun getAdapter(): HorizontalAdapter {
        return horizontalRvAdapter
    }

    /**
     * The cast throws for null or for any type other than HorizontalListItem.
     */
    override fun setItem(item: Any?) {
        setItemData(item as HorizontalListItem)
    }

    fun setItemData(item_T: HorizontalListItem) {
        this.item = item_T
        // The adapter is fed before notifyChange, so observers refreshed by it find the new data
        // already in place.
        getAdapter().setData(this.item?.horizontalListItems)
        notifyChange()
    }
}
