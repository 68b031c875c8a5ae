/*
 * List row holding a title, optional count, subtitle, icon and position, reported under view type
 * 531.
 */
package com.application.zomato.newRestaurant.items

import android.graphics.drawable.Drawable
import com.zomato.ui.android.mvvm.view.ListItem

class IconTextItem(val title: String?, val count: Int?, val subtitle: String?, val icon: Drawable?, val position: Int) :
        ListItem {
    override fun getType(): Int {
        return Companion.TYPE
    }

    companion object {
        const val TYPE = 531
    }
}
