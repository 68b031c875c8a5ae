/*
 * Adapts a list of ContentItem values for a RecyclerView through ListAdapter, which diffs each
 * submitted list with DiffCallback. Each item's type becomes the view type, getViewHolderByType
 * builds the holder for that type, and binding passes the item to the holder's setItem. When a
 * holder is attached, its item records an impression if it is ImpressionTrackable and agrees to be
 * tracked.
 */
package com.zomato.ui.android.mvvm.viewmodel.list

import android.support.v7.recyclerview.extensions.ListAdapter
import android.support.v7.util.DiffUtil
import android.view.ViewGroup
import com.zomato.ui.android.mvvm.view.ImpressionTrackable
import com.zomato.ui.android.mvvm.view.ItemViewHolder
import com.zomato.ui.android.mvvm.view.ListItem

abstract class BaseItemAdapter<ITEM_T : BaseItemAdapter.ContentItem>() : ListAdapter<ITEM_T, ItemViewHolder<*, *>>(BaseItemAdapter.DiffCallback<ITEM_T>()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*, *> {
        return getViewHolderByType(parent, viewType)
    }

    protected abstract fun getViewHolderByType(parent: ViewGroup, viewType: Int): ItemViewHolder<*, *>

    /**
     * The cast assumes the holder built for this position's view type accepts ITEM_T.
     */
    override fun onBindViewHolder(holder: ItemViewHolder<*, *>, position: Int) {
        (holder as ItemViewHolder<ITEM_T, *>).setItem(getItem(position))
    }

    fun getItemFromList(position: Int): ITEM_T {
        return getItem(position)
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    override fun onViewAttachedToWindow(holder: ItemViewHolder<*, *>) {
        // A holder can report -1 when it has no position, or a position past the end after the
        // list shrank; such holders are skipped.
        if (holder.adapterPosition < 0 || holder.adapterPosition >= itemCount) {
            return
        }
        when (getItem(holder.adapterPosition)) {
            is ImpressionTrackable -> {
                val item = getItem(holder.adapterPosition) as ImpressionTrackable
                if (item.shouldTrack()) {
                    item.trackImpression(holder.adapterPosition)
                }
            }
        }
    }

    /**
     * An equal id marks the same row, so it is updated or moved rather than removed and inserted.
     * Equal content strings mean the row is not rebound.
     */
    class DiffCallback<ITEM_T : ContentItem> : DiffUtil.ItemCallback<ITEM_T>() {
        override fun areContentsTheSame(oldItem: ITEM_T, newItem: ITEM_T): Boolean {
            return oldItem.content == newItem.content
        }

        override fun areItemsTheSame(oldItem: ITEM_T, newItem: ITEM_T): Boolean {
            return oldItem.id == newItem.id
        }
    }

    interface ContentItem : ListItem {
        val id: String
        val content: String
    }
}
