/*
 * Presents an UnlockColoredItem to data binding. With no item set, colors fall back to 0 and texts
 * to an empty string. Every setItem call notifies observers, since each getter reads from the
 * stored item.
 */
package com.application.zomato.red.nitro.unlockflow.list

import android.text.TextUtils
import android.view.View
import com.application.zomato.red.nitro.unlockflow.items.UnlockColoredItem
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class UnlockCardViewModel : BaseViewModel() {

    var item: UnlockColoredItem? = null
        set(value) {
            field = value
            notifyChange()
        }

    override fun setItem(o: Any?) {
        item = o as UnlockColoredItem?
    }

    val iconColor: Int
        get() = item?.iconColor ?: 0

    val iconUrl: String
        get() = item?.icon ?: ""

    val titleColor: Int
        get() = item?.titleColor ?: 0

    val title: String
        get() = item?.title ?: ""

    val subtitleColor: Int
        get() = item?.subtitleColor ?: 0

    val subtitle: String
        get() = item?.subtitle ?: ""

    /**
     * The subtitle view is GONE when the subtitle is null or empty, and VISIBLE otherwise.
     */
    val subtitleVisibility: Int
        get() = if (TextUtils.isEmpty(item?.subtitle)) View.GONE else View.VISIBLE
}
