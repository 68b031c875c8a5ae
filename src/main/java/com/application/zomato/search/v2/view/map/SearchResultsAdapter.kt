package com.application.zomato.search.v2.view.map

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.application.zomato.search.v2.model.SearchRestaurant
import com.application.zomato.search.v2.view.holder.SearchItemViewHolder
import com.zomato.commons.logging.DebugLogger
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener

/**
 * Shows the items as an endless loop. Virtual positions are mapped onto items by modulo.
 */
class SearchResultsAdapter(private val baseInteraction: AdapterInteractionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: MutableList<SearchRestaurant> = mutableListOf()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            bindItemViewHolder(holder as SearchItemViewHolder, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): SearchItemViewHolder {
        // 1017 is the only supported view type
        when (viewType) {
            // Any other type, including -1 for a missing item, throws.
            1017 -> return SearchItemViewHolder.create(parent, baseInteraction as?  RestaurantSearchItemViewModel.SearchItemListener)
        }
        throw IllegalArgumentException("")
    }

    fun bindItemViewHolder(holder: SearchItemViewHolder, position: Int) {
        holder.setItem(getItem(position))
    }

    override fun getItemViewType(position: Int) = getItem(position)?.getType() ?: -1

    /**
     * Returns the virtual position of the last item whose id2 equals id, choosing a
     * copy near fromPosition. With 4 items and fromPosition 10, the offset is 2 and the base is 8.
     * Index 3 is 1 away, under half of 4, so the result is 11. Index 0 is 2 away, so it jumps a
     * full set to 12.
     */
    fun getCyclicPosition(id: Int, fromPosition: Int): Int {
        if (items.isEmpty()) {
            return RecyclerView.NO_POSITION
        }

        val positionOffset = items.indexOfLast { item ->
            item.id2 == id
        }

        DebugLogger.info("map_test", "positionOffset = $positionOffset")

        positionOffset.takeIf { it >= 0 }?.let {
            val offset = fromPosition % items.size
            val normalizedFrom = fromPosition - offset

            var distanceOffset = it - offset

            // A single item is not repeated, so its only position is its own index
            if (items.size == 1) {
                return it
            }

            // if distance from current to selected is less than half of a full set of items then don't calculate

            if ((if (distanceOffset < 0) distanceOffset * (-1) else distanceOffset) < items.size / 2) {
                return normalizedFrom + it
            } else {
                if (it > offset) {
                    // Never drops below the item's own index, so the result stays non-negative
                    // near the start.
                    return Math.max(normalizedFrom + it - items.size, it)
                } else {
                    return normalizedFrom + it + items.size
                }
            }

        }

        return RecyclerView.NO_POSITION
    }


    /**
     * With more than one item the list is effectively endless. A single item is not repeated.
     */
    override fun getItemCount(): Int {
        return if (items.isEmpty()) {
            0
        } else if (items.size == 1) {
            1
        } else {
            Int.MAX_VALUE
        }
    }

    // Middle of the virtual list, aligned so that it starts at the first item
    fun getStartPosition(): Int {
        return if (items.isEmpty()) {
            Int.MAX_VALUE / 2
        } else {
            // With 4 items, 1073741823 % 4 = 3, so the start is 1073741820, a position that maps
            // to index 0.
            val multiple = (Int.MAX_VALUE / 2).rem(items.size)
            Int.MAX_VALUE/2 - multiple
        }
    }

    fun getItem(position: Int): SearchRestaurant? {
        // Negative positions and an empty list give null instead of throwing.
        return if (position < 0 || items.isEmpty()) {
            null
        } else {
            items[position % items.size]
        }
    }

    /**
     * Passing null simply clears the list.
     */
    fun setItems(itemsList: List<SearchRestaurant>?) {
        items.clear()
        itemsList?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    fun getItemPositionById(id: Int): Int = items.indexOfLast { item ->
        item.id2 == id
    }

    interface Listener :  RestaurantSearchItemViewModel.SearchItemListener, AdapterInteractionListener

}
