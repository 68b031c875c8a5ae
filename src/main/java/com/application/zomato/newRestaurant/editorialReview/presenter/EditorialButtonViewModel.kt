/*
 * Holds one AcceptRejectItem for a button row and exposes its label and a numeric style to data
 * binding. A tap calls notifyClick, which hands the item's button type to the ClickListener the
 * holder set. Binding an item does not call notifyChange.
 */
package com.application.zomato.newRestaurant.editorialReview.presenter

import com.application.zomato.newRestaurant.editorialReview.model.AcceptRejectItem
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class EditorialButtonViewModel: BaseViewModel() {

    private var item: AcceptRejectItem? = null
    private var clickListener: ClickListener? = null

    override fun setItem(o: Any?) {
        bindModel(o as AcceptRejectItem?)
    }

    fun bindModel(item: AcceptRejectItem?) {
        this.item = item
    }

    fun getText(): String {
        return item?.text ?: ""
    }

    /**
     * ACCEPT gives 0 and REJECT gives 2; a null item, or any other or null button type, falls
     * through to 5.
     */
    fun getButtonStyle(): Int {
        return when {
            item?.buttonType == AcceptRejectItem.ButtonType.ACCEPT -> 0
            item?.buttonType == AcceptRejectItem.ButtonType.REJECT -> 2
            else -> 5
        }
    }

    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    fun notifyClick() {
        // Does nothing when no item is bound or no listener was set; the button type passed on may
        // itself be null.
        item?.let { clickListener?.onStatusClick(it.buttonType) }
    }

    interface ClickListener {
        fun onStatusClick(buttonType: AcceptRejectItem.ButtonType?)
    }
}
