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
     * The enter-code row's state (SearchBarViewModel): its text and the icon code of its hint, the
     * code typed (query) and whether it was sent, the clear button and the expanded field, the
     * error text, and the counts it shows with and without a query.
     */
    var text: String? = null
    var iconCode: String? = null
    var query: String? = null
    var submitted: Boolean = false
    var clearVisible: Boolean = false
    var expanded: Boolean = false
    var errorText: String? = null
    var resultCount: Int? = null
    var emptyResultCount: Int? = null

    /**
     * SearchAdapter maps type 1023 to the enter-code snippet holder.
     */
    override fun getType(): Int = 1023
}
