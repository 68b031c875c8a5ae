/*
 * Exposes the height of the bound SpacerItem as a count, or 0 when nothing is bound; each new item
 * calls notifyChange so every bound property reads it again.
 */
package com.application.zomato.newRestaurant.editorialReview.presenter

import com.application.zomato.newRestaurant.editorialReview.model.SpacerItem
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class EditorialCountViewModel: BaseViewModel() {

    private var item: SpacerItem? = null

    override fun setItem(o: Any?) {
        bindModel(o as SpacerItem?)
    }

    fun bindModel(item: SpacerItem?) {
        this.item = item
        notifyChange()
    }

    fun getCount(): Int {
        return item?.height ?: 0
    }
}
