/*
 * Defines one RecyclerView view type: its viewType id, how its view holder is created, and how a
 * ListItem is bound to that holder.
 */
package com.zomato.ui.android.l.factory

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.zomato.ui.android.mvvm.view.ListItem

abstract class AdapterDelegate<in DATA : ListItem, VH : RecyclerView.ViewHolder>(val viewType: Int) {

    abstract fun bindItem(item: DATA, holder: VH?)

    abstract fun createViewHolder(parent: ViewGroup?): VH
}
