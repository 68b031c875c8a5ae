package com.zomato.ui.android.l.factory

import com.zomato.ui.android.mvvm.view.ItemViewHolder
import com.zomato.ui.android.mvvm.view.ListItem

/**
 * Take object and view holder, bind the object with the view holder.
 */
abstract class BindingAdapterDelegate<DATA : ListItem, VH : ItemViewHolder<DATA, *>> : AdapterDelegate<DATA, VH> {

    constructor(viewType: Int) : super(viewType) {}

    /**
     * A null holder is skipped. Otherwise the whole bind is the holder's setItem call.
     */
    override fun bindItem(item: DATA, holder: VH?) {
        holder?.setItem(item)
    }
}
