/*
 * Maps an ExpandableStatusCardItem onto a contact card. The item's title, button title, extra
 * title and header become the name, description, link and image URL, and the matching subtitle
 * strings are parsed as the colors. Text getters return an empty string until setData or setItem
 * stores an item.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.application.zomato.app.AppUtils
import com.application.zomato.newRestaurant.items.ExpandableStatusCardItem
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class ContactInfoViewModel : BaseViewModel() {
    private var data: ExpandableStatusCardItem? = null

    override fun setItem(item: Any?) {
        setData(item as ExpandableStatusCardItem)
    }

    fun setData(item: ExpandableStatusCardItem) {
        data = item
        notifyChange()
    }

    fun getName(): String {
        return data?.getTitle().orEmpty()
    }

    /**
     * The color comes from the item's subtitle string through AppUtils.parseColor.
     */
    fun getNameColor(): Int {
        return AppUtils.parseColor(data?.getSubtitle())
    }

    fun getDescription(): String {
        return data?.getButtonTitle().orEmpty()
    }

    fun getDescriptionColor(): Int {
        return AppUtils.parseColor(data?.getButtonSubtitle())
    }

    fun getLink(): String {
        return data?.getExtraTitle().orEmpty()
    }

    fun getBackgroundColor(): Int {
        return AppUtils.parseColor(data?.getExtraSubtitle())
    }

    fun getImageUrl(): String {
        return data?.getHeader().orEmpty()
    }

}
