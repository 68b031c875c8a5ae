package com.zomato.ui.android.mvvm.adapter

/**
 * A list item that carries one piece of data.
 */
open class DataItem<T>(val data: T?) : TypedItem(getDefaultType()) {

    /** Equal to an item of the same class and view type; subclasses compare their data further. */
    override fun equals(other: Any?): Boolean {
        return other != null && other.javaClass == javaClass && (other as DataItem<*>).getType() == getType()
    }

    override fun hashCode(): Int = javaClass.hashCode() * 31 + getType()
}
