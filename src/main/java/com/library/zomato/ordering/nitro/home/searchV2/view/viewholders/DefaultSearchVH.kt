/*
 * Binds one popular search suggestion row through data binding, wrapping the item and a click
 * listener in a TrendingDataVM. A click runs three callbacks in order: open the deeplink, report
 * the click with the row position and item type, then save the item to the database. After
 * binding, it fixes the divider visibility and picks the title colour.
 */
package com.library.zomato.ordering.nitro.home.searchV2.view.viewholders

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.library.zomato.ordering.R
import com.library.zomato.ordering.databinding.ItemSearchSuggestionTrendingBinding
import com.library.zomato.ordering.nitro.home.searchV2.data.DefaultSearch
import com.library.zomato.ordering.nitro.home.searchV2.data.TrendingDataVM
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.util.UiUtils

class DefaultSearchVH(private val binding: ItemSearchSuggestionTrendingBinding, private val saveClickToDb: (item: DefaultSearch) -> kotlin.Unit, private val tiggerDeeplink : (Id : String, name :String, deepLink :String) -> Boolean,private val trackSuggestionClick : (EntityId : String, EntityType : String, Text : String, Index : Int, SuggestionType : String)->Unit) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup,  saveClickToDb: (item: DefaultSearch) -> Unit,triggerDeeplink : (Id : String, name :String, deepLink :String) -> Boolean,trackSuggestionClick : (EntityId : String, EntityType : String, Text : String, Index : Int, SuggestionType : String)->Unit): DefaultSearchVH {
            val binding =
                DataBindingUtil.inflate<ItemSearchSuggestionTrendingBinding>(LayoutInflater.from(parent.context), R.layout.item_search_suggestion_trending, parent, false)
            return DefaultSearchVH(binding, saveClickToDb,triggerDeeplink,trackSuggestionClick)
        }
    }

    fun bind(item: DefaultSearch) {
        binding.viewmodel = TrendingDataVM(item, View.OnClickListener {
            // Items without popularData get a listener that does nothing, and the Boolean that
            // tiggerDeeplink returns is not used.
            item.popularData?.let {
                tiggerDeeplink(it.deeplink,it.titleText,"")
                // adapterPosition is read at click time, so it gives the row's current place, or
                // -1 if the holder no longer has a position.
                trackSuggestionClick(it.entityId,it.entityType,it.titleText,adapterPosition, item.type)
                saveClickToDb(item)
            }
        })
        // Applies the new viewmodel now rather than on the next frame, before the direct view
        // changes below.
        binding.executePendingBindings()
        binding.categoryDividerBottom.visibility = View.GONE
        binding.categoryDividerTop.visibility = View.VISIBLE
        // An empty or missing titleColor falls back to black, which also resets any colour left
        // over from a previously bound row.
        if (!TextUtils.isEmpty(item.popularData?.titleColor)) {
            binding.titleText.setTextColor(UiUtils.parseColorSafe(item.popularData?.titleColor))
        } else {
            binding.titleText.setTextColor(ResourceUtils.getColor(R.color.sushi_color_black))
        }
    }
}
