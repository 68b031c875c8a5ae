/*
 * Presents a LinkData row: title, subtitle, website, colour and an optional string resource, with
 * a click that sends website links to the page listener. bind stores the data and refreshes every
 * binding.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import android.view.View
import com.zomato.commons.resources.ResourceUtils
import com.zomato.restaurantkit.R
import com.zomato.restaurantkit.newRestaurant.RestaurantUtils
import com.zomato.restaurantkit.newRestaurant.listeners.RestaurantPageListener
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class WebsiteLinkViewModel(private val repository: RestaurantPageListener?): BaseViewModel() {

    private var data: LinkData? = null

    override fun setItem(`object`: Any?) {
        bind(`object` as LinkData?)
    }

    fun bind(data: LinkData?) {
        this.data =data
        notifyChange()
    }

    val description: String
        get() = data?.description ?: ""

    /**
     * Only WEBSITE links act, passing the website to the listener's onSearch; DEFAULT links and an
     * unbound row do nothing.
     */
    fun onClick(view: View?) {
        val linkType = data?.linkType ?: return
        when (linkType) {
            LinkData.LinkType.WEBSITE -> repository?.onSearch(data?.website)
            else -> {}
        }
    }

    fun getSubtitle(): String {
        return RestaurantUtils.parseIconCode(data?.subtitle)
    }

    fun getCountText(): String {
        val titleRes = data?.titleRes ?: return ""
        val count: Int = titleRes
        // A titleRes of 0, the default, gives an empty string; any positive id is looked up as a
        // string resource.
        return if (count > 0) ResourceUtils.getString(count) ?: "" else ""
    }

    fun getTitle(): String {
        return data?.title ?: ""
    }

    val website: String
        get() = data?.website ?: ""

    fun getTextColor(): Int {
        val color = data?.color ?: return ResourceUtils.getColor(R.color.sushi_color_dusty_grey )
        // A colour of 0, which LinkData keeps unless it sets one itself, falls back to dusty grey.
        return if (color != 0) color else ResourceUtils.getColor(R.color.sushi_color_dusty_grey)
    }
}
