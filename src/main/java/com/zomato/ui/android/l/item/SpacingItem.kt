/*
 * Separator row data: type 3, a colour resource id used as the background (white by default), and
 * mutable insets that all default to 0 except start, which takes the side padding in pixels.
 */
package com.zomato.ui.android.l.item

import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.R
import java.io.Serializable

open class SpacingItem(private val color: Int = R.color.color_white) : LayoutItem, Serializable {
    var top = 0.toInt()
    var bottom = 0.toInt()
    var start = ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding)
    var end = 0.toInt()

    override val backgroundColor: Int
        get() = color

    override fun getType(): Int = 3
}
