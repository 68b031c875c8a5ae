package com.application.zomato.red.screens.search.contract

import com.application.zomato.R
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.view.ListItem

/**
 * The enter-code row of the Gold plan page (SearchBarViewModel binds it): its hint text and icon,
 * whether it is open, the code typed (query), the icon colour while empty and once typed, and the
 * state of a submitted code (loading, error and its text). The default colors are read from
 * resources each time an item is constructed.
 */
class SearchItemData(val text: String?, val iconCode: String?, var expanded: Boolean, var query: String?,
                     var clearVisible: Boolean = false, val emptyResultCount: Int = ResourceUtils.getColor(R.color.sushi_color_dusty_grey),
                     val resultCount: Int = ResourceUtils.getColorByName("green")) : ListItem {
    var errorText: String? = null
        get() = field
        set(value) {
            field = value
        }

    var submitted: Boolean = false

    var isLoading: Boolean = false

    /** A submitted code's error shows (clearVisible, which the bar's error text takes) until the code is edited. */
    var isError: Boolean
        get() = clearVisible
        set(value) {
            clearVisible = value
        }

    /**
     * SearchAdapter maps type 1023 to the enter-code snippet holder.
     */
    override fun getType(): Int = 1023
}
