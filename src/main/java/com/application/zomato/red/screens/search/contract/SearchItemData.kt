package com.application.zomato.red.screens.search.contract

import com.application.zomato.R
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.view.ListItem

/**
 * The default colors are read from resources each time an item is constructed.
 */
class SearchItemData(val title: String?, val subtitle: String?, var selected: Boolean, var description: String?,
                     var enabled: Boolean = false, val startColor: Int = ResourceUtils.getColor(R.color.sushi_color_dusty_grey),
                     val endColor: Int = ResourceUtils.getColorByName("green")) : ListItem {
    var tag:String? = null
        get() = field
        set(value) {
            field = value
        }

    /**
     * SearchAdapter maps type 1023 to the enter-code snippet holder.
     */
    override fun getType(): Int = 1023
}
