/*
 * A list row for one restaurant of a collection, plus the view holder that draws it. The secondary
 * constructor takes the restaurant from a model entry. `getType` returns `TYPE`, which the details
 * adapter uses to choose this holder.
 */
package com.application.zomato.collections.nitro

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.model.RestaurantData

/**
 * A restaurant of a collection, with the ads data its entry carries.
 */
class CollectionRestaurantItem(val restaurant: RestaurantData?) : CollectionItem {

    constructor(entry: com.application.zomato.model.CollectionItem) : this(entry.restaurant)

    override fun getType() = TYPE

    /** Shows the restaurant's name, place and cuisines, and its rating; a tap goes to [onTap]. */
    class ViewHolder(itemView: View, private val onTap: (RestaurantData) -> Unit) : RecyclerView.ViewHolder(itemView) {
        private val name: TextView = itemView.findViewById<TextView>(R.id.restaurant_name)!!
        private val subtitle: TextView = itemView.findViewById<TextView>(R.id.restaurant_subtitle)!!
        private val rating: TextView = itemView.findViewById<TextView>(R.id.restaurant_rating)!!

        fun bind(item: CollectionRestaurantItem) {
            // Holders are recycled, so a row without a restaurant must clear the text and tap
            // handler left by its previous row.
            val restaurant = item.restaurant ?: run {
                name.text = ""
                subtitle.text = ""
                rating.text = ""
                itemView.setOnClickListener(null)
                return
            }
            name.text = restaurant.name
            // Null and empty parts are dropped before joining. Locality "Locality" and cuisines
            // "Cafe, Bakery" give "Locality · Cafe, Bakery"; either part alone shows without a
            // separator.
            subtitle.text = listOfNotNull(restaurant.localityVerbose, restaurant.cuisines)
                    .filter { it.isNotEmpty() }.joinToString(" · ")
            // With no rating object, the rating is left blank.
            rating.text = restaurant.rating?.aggregateRating ?: ""
            itemView.setOnClickListener { onTap(restaurant) }
        }

        companion object {
            fun create(parent: ViewGroup, onTap: (RestaurantData) -> Unit) = ViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_collection_restaurant, parent, false), onTap)
        }
    }

    companion object {
        const val TYPE = 6
    }
}
