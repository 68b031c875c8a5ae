package com.application.zomato.newRestaurant.viewmodel

import com.application.zomato.app.AppUtils
import com.application.zomato.newRestaurant.items.ExpandableStatusCardItem
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class ContactInfoViewModel : BaseViewModel() {
    private var data: ExpandableStatusCardItem? = null

    override fun setItem(item: Any?) {
        setData(item as ExpandableStatusCardItem)
    }

    /**
     * Takes a non-null item, so a null reaching setItem fails at the cast.
     */
    fun setData(item: ExpandableStatusCardItem) {
        data = item
        notifyChange()
    }

    fun getName(): String {
        return data?.title.orEmpty()
    }

    fun getNameColor(): Int {
        // Every color getter parses a string field of the item; text getters fall back to "" when
        // nothing is bound.
        return AppUtils.parseColor(data?.subtitle)
    }

    fun getDescription(): String {
        return data?.buttonTitle.orEmpty()
    }

    fun getDescriptionColor(): Int {
        return AppUtils.parseColor(data?.buttonSubtitle)
    }

    fun getLink(): String {
        return data?.extraTitle.orEmpty()
    }

    fun getBackgroundColor(): Int {
        return AppUtils.parseColor(data?.extraSubtitle)
    }

    fun getImageUrl(): String {
        // The image URL comes from the header field.
        return data?.header.orEmpty()
    }

}
