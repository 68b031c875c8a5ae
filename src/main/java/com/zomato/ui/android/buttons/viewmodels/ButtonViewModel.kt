/*
 * Binds one ButtonItem to a button row and forwards the row's clicks to a listener. A new item
 * always makes the row visible again, while scroll visibility changes update one flag and notify
 * the BR.visibility binding. The getters read from the current item and return null when no item
 * is set.
 */
package com.zomato.ui.android.buttons.viewmodels

import android.view.View
import com.zomato.commons.logging.DebugLogger
import com.zomato.ui.android.BR
import com.zomato.ui.android.buttons.items.ButtonItem
import com.zomato.ui.android.mvvm.viewmodel.list.ScrollVisibilityViewModel

class ButtonViewModel(listener: Listener?) :
    ScrollVisibilityViewModel(listener) {
    /**
     * Row visibility, separate from the item's own hidden flag.
     */
    private var visible = true

    interface Listener : ScrollVisibilityViewModel.VisibilityListener {
        fun onStatusClick(item: ButtonItem)
    }

    /**
     * The cast is not nullable, so a null or non-ButtonItem argument throws here.
     */
    override fun setItem(item: Any?) {
        setItemValue(item as ButtonItem)
    }

    override fun isVisible(): Boolean {
        return visible
    }

    override fun setVisible(value: Boolean) {
        DebugLogger.info("rvtest", "item visibility = $value")
        visible = value
        notifyPropertyChanged(BR.visibility)
    }

    /**
     * Visibility is reset before storing the item, so a reused row never keeps an earlier
     * invisible state.
     */
    fun setItemValue(item_T: ButtonItem) {
        visible = true
        super.setItem(item_T)
    }

    fun getVisibility(): Int {
        // INVISIBLE keeps the row's space in the layout, unlike GONE.
        return if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun onButtonClick() {
        val item = getItem() as ButtonItem?
        if (item != null) {
            // Clicks are dropped unless the listener implements Listener and an item is set.
            val listener = getListener() as? Listener
            listener?.onStatusClick(item)
        }

    }

    fun getTitle(): String? {
        val item = getItem() as ButtonItem?
        return item?.buttonTitle
    }

    fun getSubtitle(): String? {
        val item = getItem() as ButtonItem?
        return item?.subtitle
    }

    fun getCount(): Int? {
        val item = getItem() as ButtonItem?
        return item?.count
    }

    fun isEnabled(): Boolean? {
        val item = getItem() as ButtonItem?
        return item?.enabled
    }

    fun isHidden(): Boolean? {
        val item = getItem() as ButtonItem?
        return item?.hidden
    }
}
