/*
 * Exposes an UnlockActionItem to data binding as a non-null title, subtitle and action text, each
 * an empty string when no item is set. setItem accepts null and clears the item. performAction
 * forwards the item's deeplink to an UnlockActionListener.
 */
package com.application.zomato.red.nitro.unlockflow.list

import android.text.TextUtils
import com.application.zomato.red.nitro.unlockflow.items.UnlockActionItem
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class UnlockActionViewModel : BaseViewModel() {

    var actionItem: UnlockActionItem? = null
        set(value) {
            field = value
            notifyChange()
        }

    var listener: UnlockActionListener? = null

    override fun setItem(o: Any?) {
        actionItem = o as UnlockActionItem?
    }

    val title: String
        get() = actionItem?.title ?: ""

    val subtitle: String
        get() = actionItem?.subtitle ?: ""

    val actionText: String
        get() = actionItem?.actionText ?: ""

    fun performAction() {
        // Does nothing unless the deeplink is non-empty and a listener is attached.
        if (!TextUtils.isEmpty(actionItem?.deeplink))
            listener?.onActionClicked(actionItem?.deeplink!!)
    }

    interface UnlockActionListener {
        fun onActionClicked(deeplink: String)
    }
}
