/*
 * Contract for being told an item's position within its list.
 */
package com.zomato.ui.android.mvvm.viewmodel.list

interface ItemPositionAware {

    fun setItemPosition(position : Int)
}
