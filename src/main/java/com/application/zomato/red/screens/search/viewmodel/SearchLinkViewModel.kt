/*
 * Binds a GoldImageItem and forwards clicks as its deeplink plus tracking data to ActionListener.
 * setItemData ignores null and otherwise stores the item and calls notifyChange. hasLink and the
 * click handler both require a non-empty deeplink, so a row without a link never reaches the
 * listener.
 */
package com.application.zomato.red.screens.search.viewmodel

import android.text.TextUtils
import android.view.View
import com.application.zomato.red.screens.search.contract.GoldImageItem
import com.zomato.ui.android.internal.debounce.DebouncedClickListener
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class SearchLinkViewModel(private val mListener: ActionListener?) : BaseViewModel() {

    private var mItem = GoldImageItem("")

    val listener: ActionListener?
        get() = mListener

    val item: GoldImageItem
        get() = mItem

    /**
     * The item's image field, or "" when null.
     */
    val text: String
        get() = mItem.image ?: ""

    fun hasLink(): Boolean = !TextUtils.isEmpty(mItem.deeplink)

    override fun setItem(item: Any?) {
        setItemData(item as GoldImageItem?)
    }

    fun setItemData(item: GoldImageItem?) {
        if (item == null) return
        mItem = item
        notifyChange()
    }

    /**
     * The debounced listener is rebuilt on each read. An empty deeplink returns before the
     * listener is called, and a missing listener drops the call.
     */
    val clickListener: View.OnClickListener
        get() = DebouncedClickListener(object : DebouncedClickListener.Listener {
            override fun onClick(v: View?) {
                val link = item.deeplink.takeIf { it.isNotEmpty() } ?: return
                listener?.onAction(link, item.trackingData)
            }
        })

    interface ActionListener {
        fun onAction(link: String, trackingData: String?)
    }
}
