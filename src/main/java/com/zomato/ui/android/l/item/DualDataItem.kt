/*
 * A row holding two NitroTextConfig values, which DualTextFactory builds holders for.
 */
package com.zomato.ui.android.l.item

import com.zomato.ui.android.nitro.text.NitroTextConfig

interface DualDataItem : LayoutItem {
    val firstData: NitroTextConfig
    val secondData: NitroTextConfig
}
