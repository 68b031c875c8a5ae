/*
 * A list item that pairs an icon, a title and a subtitle each with its own @ColorInt color,
 * reporting type code 1010.
 */
package com.application.zomato.red.nitro.unlockflow.items

import android.support.annotation.ColorInt
import com.zomato.ui.android.mvvm.view.ListItem

class UnlockColoredItem(val icon: String, @ColorInt val iconColor: Int, val title: String, @ColorInt val titleColor: Int, val subtitle: String, @ColorInt val subtitleColor: Int) : ListItem {
    override fun getType(): Int {
        return 1010
    }
}
