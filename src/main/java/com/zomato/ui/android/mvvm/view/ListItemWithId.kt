package com.zomato.ui.android.mvvm.view

/**
 * A list item that also exposes a String identifier through getId.
 */
interface ListItemWithId : ListItem {
    fun getId() : String
}
