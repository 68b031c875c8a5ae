/*
 * A list item with title, subtitle, action text and deeplink, reporting type code 1011.
 */
package com.application.zomato.red.nitro.unlockflow.items

import com.zomato.ui.android.mvvm.view.ListItem

class UnlockActionItem(val title: String, val subtitle: String, val actionText: String, val deeplink: String) : ListItem {
    override fun getType(): Int {
        return 1011
    }
}
