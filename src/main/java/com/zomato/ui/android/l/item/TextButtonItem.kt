/*
 * Text button row data, where textColor is fetched once through ResourceUtils.getColor when the
 * item is built. getType() returns viewType, which defaults to 6 to match TextButtonFactory.
 */
package com.zomato.ui.android.l.item

import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.R
import com.zomato.ui.android.mvvm.view.ListItem

class TextButtonItem(
    val text: String,
    val viewType: Int = 6,
    val size: Int = -1
) : ListItem {
    val textColor: Int = ResourceUtils.getColor(R.color.z_color_green)
    var backgroundColor = 0
    var padding = ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding)
    var gravity = 0
    val margin = 0
    val alpha = 1f
    val isEnabled = false

    override fun getType(): Int = viewType
}
