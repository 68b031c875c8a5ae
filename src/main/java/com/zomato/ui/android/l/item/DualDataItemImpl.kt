/*
 * Holds the two text configs as given, with a white background resource and type 13, the number
 * DualTextFactory is built with.
 */
package com.zomato.ui.android.l.item

import com.zomato.ui.android.R
import com.zomato.ui.android.nitro.text.NitroTextConfig

class DualDataItemImpl(data1: NitroTextConfig, data2: NitroTextConfig) : DualDataItem {
    override val firstData: NitroTextConfig = data1
    override val secondData: NitroTextConfig = data2

    override val backgroundColor: Int
        get() = R.color.color_white
    override fun getType(): Int = 13
}
