/*
 * Adapter for popular cuisine tiles. It creates a PopularCuisineViewHolder for each item and binds
 * each entry. On tap it tracks the tile and then opens its deeplink. A null list is shown as
 * empty.
 */
package com.library.zomato.ordering.nitro.home.searchV2.view.viewholders

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.library.zomato.ordering.nitro.home.searchV2.db.PopularCuisineData
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingHelper
import com.library.zomato.ordering.utils.TrackerHelper

class PopularCuisineAdapter(val triggerDeeplink: (String?, String?, String?) -> Boolean, private val cuisineList: ArrayList<PopularCuisineData>?,
                            private val fromHome:Boolean, private val sectionTitle:String = "") : RecyclerView.Adapter<PopularCuisineViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PopularCuisineViewHolder {
        return PopularCuisineViewHolder.create(parent, triggerDeeplink, fromHome)
    }

    override fun getItemCount(): Int {
        return cuisineList?.size?: 0
    }

    /**
     * The click listener is replaced on every bind and captures the position given at bind time. A
     * null deeplink or title is passed as an empty string, and the third argument is always empty.
     */
    override fun onBindViewHolder(holder: PopularCuisineViewHolder, position: Int) {
        val data = cuisineList?.get(position)
        holder.bind(data)
        holder.view.setOnClickListener {
            SearchTrackingHelper.trackGenericTap(data?.searchTrackingData)
            TrackerHelper.trackPopularCuisineTileClicked(position, data, sectionTitle, fromHome)
            triggerDeeplink.invoke(data?.deeplink?: "", data?.title?: "", "")
        }
    }

    /**
     * Returns the same count as getItemCount, including 0 for a null list.
     */
    fun getMaxSize() = cuisineList?.size ?: 0
}
