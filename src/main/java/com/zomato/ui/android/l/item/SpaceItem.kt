/*
 * Gives SpaceFactory a pixel height and a colour resource id. The defaults are the dummy bottom
 * space and transparent, and the colour also serves as backgroundColor.
 */
package com.zomato.ui.android.l.item

import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.R

class SpaceItem(
    val height: Int = ResourceUtils.getDimensionOffset(R.dimen.nitro_dummy_bottom_space),
    val color: Int = R.color.color_transparent
) : LayoutItem {
    override val backgroundColor: Int
        get() = color

    override fun getType(): Int = 5
}
