/*
 * Backs one checkable row in a filter list: it reads the row's title and checked state from a
 * FilterInnerItemData and reports check changes to an InnerDataCallback instead of storing them.
 * setItem must run before any getter because the item sits in a lateinit field. Subtitle and image
 * are always null, the separator is always shown, and the four setters ignore their input.
 */
package com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.sort

import com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.data.FilterInnerItemData
import com.zomato.ui.android.ButtonsNew.ZCheckLabel
import com.zomato.ui.android.mvvm.viewmodel.item.BaseViewModel

class FilterInnerCFTItemViewModel(cftCallback: InnerDataCallback) : BaseViewModel<FilterInnerItemData>(), ZCheckLabel.CheckLabelItem {

    val cftInnerDataCallback: InnerDataCallback
    internal lateinit var data : FilterInnerItemData

    init {
        cftInnerDataCallback = cftCallback;
    }

    override fun setItem(item: FilterInnerItemData?) {
        data = item!!
        notifyChange()
    }

    override fun isChecked(): Boolean {
         return data.isSelected
    }

    override fun setChecked(isChecked: Boolean) {
        // The new state is never written here; the callback is told only when the requested state
        // differs, so the row changes only after its owner updates the item and rebinds.
        if(data.isSelected!=isChecked )cftInnerDataCallback.onRadioCheckChange(data)
    }

    override fun getTitle(): CharSequence {
        return data.text
    }

    override fun setTitle(value: CharSequence?) {}

    override fun getSubTitle(): CharSequence? {
        return null
    }

    override fun setSubTitle(value: CharSequence?) {}

    override fun isShowSeparator(): Boolean {
        return true
    }

    override fun setShowSeparator(showSeparator: Boolean) {}

    fun getCheckBoxData(): ZCheckLabel.CheckLabelItem {
        return this
    }


    override fun getImageUrl(): String? {
        return null
    }

    override fun setImageUrl(imageUrl: String?) {}

}
