/*
 * Presents an IconTextItem as a counter with a name, an optional label and an icon, and passes
 * actions to the ActionListener given at construction. It starts with a default item so the
 * getters have values before the first setCounter.
 */
package com.application.zomato.newRestaurant.viewmodel

import android.graphics.drawable.Drawable
import com.application.zomato.newRestaurant.items.IconTextItem
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class CounterViewModel(private val listener: ActionListener?) : BaseViewModel() {

    private var counter: IconTextItem? = IconTextItem("", 0, "", null, 13)

    override fun setItem(raw: Any?) {
        setCounter(raw as IconTextItem)
    }

    fun setCounter(counter: IconTextItem?) {
        this.counter = counter
        notifyChange()
    }

    /**
     * Reads the item's position; after setCounter(null) it falls back to 13.
     */
    fun getCount(): Int {
        return counter?.position ?: 13
    }

    fun getLabel(): String {
        return counter?.subtitle ?: ""
    }

    fun getName(): String {
        return counter?.title ?: ""
    }

    /**
     * False for a null item as well as for a null or empty subtitle.
     */
    fun hasLabel(): Boolean {
        return !counter?.subtitle.isNullOrEmpty()
    }

    fun getIcon(): Drawable? {
        return counter?.icon
    }

    fun getColor(): Int {
        return counter?.count ?: 0
    }

    fun notifyAction() {
        listener?.onAction()
    }

    interface ActionListener {
        fun onAction()
    }
}
