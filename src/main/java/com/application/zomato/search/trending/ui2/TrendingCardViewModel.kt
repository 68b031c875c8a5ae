/*
 * Backs a trending card. setItem stores a CardPayload and calls notifyChange, and the getters read
 * its title, subtitle, colours and banner URL on demand. The arrow icon font and the white colour
 * come from fixed resources. Taps reach the listener only once an item is set.
 */
package com.application.zomato.search.trending.ui2

import com.application.zomato.R
import com.application.zomato.search.trending.model.data.CardPayload
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class TrendingCardViewModel(private val listener: TrendingCardListener?) : BaseViewModel() {

    interface TrendingCardListener{
        fun onItemClick(item: CardPayload)
    }

    private var trendingItem: CardPayload? = null


    override fun setItem(data: Any?) {
        // Null is accepted, but any payload other than CardPayload throws ClassCastException here.
        val value = data as CardPayload?

        setTrendingItem(value)
    }

    fun setTrendingItem(item: CardPayload?){
        this.trendingItem = item
        notifyChange()
    }

    fun getPriceText(): String{
        // A title of "Biryani" yields "Biryani $", and with no title the text is " $".
        return (trendingItem?.title?.title ?: "") + " " + "$"
    }

    fun getTitleColor(): Int{
        return ResourceUtils.getColorByName(trendingItem?.title?.color)
    }

    fun getSubtitleColor(): Int{
        return ResourceUtils.getColorByName(trendingItem?.subtitle?.color)
    }

    fun getSubtitle(): String?{
        return trendingItem?.subtitle?.title
    }

    fun onItemClick(){
        trendingItem?.let {
            listener?.onItemClick(it)
        }
    }

    fun getImageUrl(): String?{
        return trendingItem?.bannerImageUrl
    }

    fun getIconFonts(): Array<String>?{
        return arrayOf(ResourceUtils.getString(R.string.iconfont_round_forward_arrow))
    }

    fun getIconColors(): IntArray{
        return intArrayOf(ResourceUtils.getColor(R.color.color_white))
    }
}
