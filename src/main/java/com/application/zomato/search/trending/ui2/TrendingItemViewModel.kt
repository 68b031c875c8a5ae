/*
 * Backs one tag chip inside a trending tag collection. The stored DisplayTagModel supplies the
 * text, colours and icon code, and notifyChange after each set refreshes the bound view. Clicks
 * pass through a debounced listener that forwards the current tag to ItemClickListener.
 */
package com.application.zomato.search.trending.ui2

import android.view.View
import com.application.zomato.search.trending.model.data.DisplayTagModel
import com.zomato.commons.resources.ResourceUtils
import com.zomato.restaurantkit.newRestaurant.RestaurantUtils
import com.zomato.ui.android.internal.debounce.DebouncedClickListener
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class TrendingItemViewModel(val listener: ItemClickListener?): BaseViewModel() {

    interface ItemClickListener{
        fun onItemClick(displayTag: DisplayTagModel)
    }

    private var trendingItem: DisplayTagModel? = null

    fun getItem(): DisplayTagModel?{
        return trendingItem
    }

    override fun setItem(data: Any?) {
        val value = data as DisplayTagModel?

        setTrendingItemData(value)
    }

    fun setTrendingItemData(data: DisplayTagModel?){
        trendingItem = data
        notifyChange()
    }

    fun getTitle(): String?{

        // isNullOrBlank treats null, empty and whitespace-only icons alike. With an icon set and
        // text "Pizza", the result is "$  Pizza" with two spaces; otherwise it is the plain text,
        // which may be null.
        return if (!trendingItem?.icon.isNullOrBlank()){
            "$ " + " " + trendingItem?.text

        }else{
            trendingItem?.text

        }
    }

    fun getTitleColor(): Int{
        return ResourceUtils.getColorByName(trendingItem?.textColor)
    }

    fun getIconFonts(): Array<String?>?{
        return arrayOf(RestaurantUtils.parseIconCode(trendingItem?.icon ?: ""))
    }

    fun getIconColors(): IntArray{
        return intArrayOf(ResourceUtils.getColorByName(trendingItem?.iconColor ?: ""))
    }

    fun getButtonViewModel(): DebouncedClickListener{
        // A new wrapper is built on each call, and the item is read at click time, so a tap
        // forwards whichever tag is bound at that moment.
        return DebouncedClickListener(object: DebouncedClickListener.Listener{
            override fun onClick(view: View?) {
                getItem()?.let {
                    listener?.onItemClick(it)
                }
            }
        })
    }
}
