/*
 * List row of view type 530 holding tags, each a name with a packed color int marked by @ColorInt.
 */
package com.application.zomato.newRestaurant.items

import android.support.annotation.ColorInt
import com.zomato.ui.android.mvvm.view.ListItem

class TagsListItem(val tags: List<Tag2>) : ListItem {

    override fun getType(): Int {
        return 530
    }

    class Tag2(val name: String, @ColorInt val color: Int)

    companion object {

    }
}
