/*
 * A list item with title, visit id, unlock time and unlock date, reporting type code 1008.
 */
package com.application.zomato.red.nitro.unlockflow.items

import com.zomato.ui.android.mvvm.view.ListItem

class UnlockInfoItem(val title: String, val visitId: String, val unlockTime: String, val unlockDate: String) : ListItem {
    override fun getType(): Int {
        return 1008
    }
}
