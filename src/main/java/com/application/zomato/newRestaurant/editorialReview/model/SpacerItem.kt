/*
 * A list row of view type 1005 carrying only a height.
 */
package com.application.zomato.newRestaurant.editorialReview.model

import com.zomato.ui.android.mvvm.view.ListItem

class SpacerItem(val height: Int): ListItem {
    override fun getType(): Int {
        return 1005
    }
}
