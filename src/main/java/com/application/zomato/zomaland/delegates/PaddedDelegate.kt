/*
 * Turns PaddedItem rows into PageHeaderViewHolder instances, and each holder receives the single
 * padding value given to the constructor.
 */
package com.application.zomato.zomaland.delegates

import android.view.ViewGroup
import com.application.zomato.zomaland.items.PaddedItem
import com.application.zomato.zomaland.viewholders.PageHeaderViewHolder
import com.zomato.ui.android.l.factory.AdapterDelegate

class PaddedDelegate(private val padding : Int) : AdapterDelegate<PaddedItem, PageHeaderViewHolder>(1006) {
    /**
     * parent!! throws NullPointerException when no parent is given.
     */
    override fun createViewHolder(parent: ViewGroup?) = PageHeaderViewHolder(parent!!, padding)
    override fun bindItem(item: PaddedItem, holder: PageHeaderViewHolder?) {
        holder?.bind(item)
    }
}
