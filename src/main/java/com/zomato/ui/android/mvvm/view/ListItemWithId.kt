package com.zomato.ui.android.mvvm.view

/**
 * A list item that also exposes a String identifier as id.
 */
interface ListItemWithId : ListItem {
    val id: String
}
