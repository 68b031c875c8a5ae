/*
 * Shows each collection as one row of a RecyclerView list. A card wraps a CollectionInfo and
 * reports TYPE for choosing its view holder. ViewHolder fills three text views from the card and
 * sends taps to the given callback. create inflates the row layout without attaching it, leaving
 * that to the RecyclerView.
 */
package com.application.zomato.collections

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.model.CollectionInfo
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.view.ListItem

/**
 * One collection on the collections page: its name, description and number of places. A tap opens
 * the collection.
 */
class CollectionCard(val userCollection: CollectionInfo) : ListItem {

    override fun getType() = TYPE

    /** Shows a card and hands a tap on it to [onTap]. */
    class ViewHolder(itemView: View, private val onTap: (CollectionCard) -> Unit) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes the holder fail as soon as it is built if the layout lacks this view.
         */
        private val title: TextView = itemView.findViewById<TextView>(R.id.collection_title)!!
        private val subtitle: TextView = itemView.findViewById<TextView>(R.id.collection_subtitle)!!
        private val count: TextView = itemView.findViewById<TextView>(R.id.collection_count)!!

        fun bind(card: CollectionCard) {
            val info = card.userCollection
            title.text = info.name
            subtitle.text = info.description
            // Only a count of exactly 1 uses the singular string; 0 or 5 use the plural one, with
            // the count as the format argument.
            count.text = ResourceUtils.getString(if (info.numRestaurants == 1) R.string.one_place else R.string.many_place, info.numRestaurants)
            // Set again on every bind, so a recycled row always reports the card it shows now.
            itemView.setOnClickListener { onTap(card) }
        }

        companion object {
            fun create(parent: ViewGroup, onTap: (CollectionCard) -> Unit) = ViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_collection_card, parent, false), onTap)
        }
    }

    companion object {
        const val TYPE = 1
    }
}
