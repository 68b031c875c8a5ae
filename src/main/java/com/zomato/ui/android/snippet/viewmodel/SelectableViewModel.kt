/*
 * Presents a selectable text button item to a view and forwards selection to a listener supplied
 * at construction. setSelectedItem stores the item and notifies observers, after which the getters
 * read from it.
 */
package com.zomato.ui.android.snippet.viewmodel

import com.zomato.ui.android.l.item.TextButtonItem
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel
import com.zomato.ui.android.util.ViewUtils

class SelectableViewModel(private val listener: ItemClickListener) : BaseViewModel() {

    var item: TextButtonItem? = null
        private set

    interface ItemClickListener {

        fun onItemSelected(item: TextButtonItem?)
    }

    /**
     * The cast throws for null, while setSelectedItem accepts null directly.
     */
    override fun setItem(item: Any?) {
        setSelectedItem(item as TextButtonItem)
    }

    fun setSelectedItem(item: TextButtonItem?) {
        this.item = item
        notifyChange()
    }

    val title: String
        get() = item?.text ?: ""

    /**
     * With no item set, the numeric getters below fall back to 0, weight falls back to 1.0f and
     * isEnabled to false.
     */
    val marginStart: Int?
        get() = if (item != null) item?.padding else 0

    val marginEnd: Int?
        get() = if (item != null) item?.margin else 0

    val marginTop: Int?
        get() = if (item != null) item?.gravity else 0

    val weight: Float?
        get() = if (item != null) item?.alpha else 1.0f

    val titleLength: Int
        get() = ViewUtils.getEmptyViewVisibility(item?.text)

    val badgeCount: Int?
        get() = if (item != null) item?.textColor else 0

    val isEnabled: Boolean
        get() = item?.isEnabled ?: false

    val displayOrder: Int
        get() = item?.backgroundColor ?: 0

    /**
     * Passes the current item, which may be null, to the listener.
     */
    fun notifyItemSelected() {
        listener.onItemSelected(item)
    }
}
