/*
 * Carries the nested rows for HorizontalListFactory; its type 10 matches that factory's number.
 */
package com.zomato.ui.android.l.item

import com.zomato.ui.android.mvvm.view.ListItem

class HorizontalListItem(val horizontalListItems: List<ListItem>) : LayoutItem {
    override fun getType(): Int = 10
}
