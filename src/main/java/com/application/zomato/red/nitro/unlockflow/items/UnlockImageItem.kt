/*
 * A list item holding only an image URL, reporting type code 1012.
 */
package com.application.zomato.red.nitro.unlockflow.items

import com.zomato.ui.android.mvvm.view.ListItem

class UnlockImageItem(val url: String) : ListItem {
    override fun getType(): Int {
        return 1012
    }
}
