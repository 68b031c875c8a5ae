/*
 * Maps ShowItem entries to ShowViewHolder, building each holder with a non-null parent and passing
 * the whole item to bind.
 */
package com.application.zomato.zomaland.delegates

import android.view.ViewGroup
import com.application.zomato.zomaland.items.ShowItem
import com.application.zomato.zomaland.viewholders.ShowViewHolder
import com.zomato.ui.android.l.factory.AdapterDelegate

class ZomalandCardDelegate : AdapterDelegate<ShowItem, ShowViewHolder>(1007) {
    /**
     * Throws NullPointerException if parent is null.
     */
    override fun createViewHolder(parent: ViewGroup?): ShowViewHolder  = ShowViewHolder(parent!!)
    override fun bindItem(item: ShowItem, holder: ShowViewHolder?) {
        holder?.bind(item)
    }
}
