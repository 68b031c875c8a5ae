/*
 * View model for one collection card. The binding reads name, id and subtitle, each empty until
 * data is set, plus fixed icon and text resources. setItem casts the list item to
 * CollectionCardData, so any other type throws. A null item keeps the previous data and sends no
 * change notice. A card click passes the card's url to the listener only when both are non-null.
 */
package com.application.zomato.collections.nitro.card

import android.view.View
import com.application.zomato.R
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class CardViewModel2(private val listener: ActionListener?) : BaseViewModel() {

    private var data: CollectionCardData? = null

    fun setData(cardData: CollectionCardData?) {
        cardData?.let {
            data = cardData
            notifyChange()
        }
    }

    fun getName(): String {
        return data?.name?:""
    }

    fun getId(): String {
        return data?.id?:""
    }

    fun getSubtitle(): String {
        return data?.subtitle?:""
    }

    /** Brand cards carry no image of their own: the placeholder icon shows. */
    fun getImageUrl(): String = ""

    fun getPlaceholderIcon(): Int {
        return R.drawable.icon_ads_place_holder
    }

    fun getViewAllText(): String {
        return ResourceUtils.getString(R.string.view_all_outlets) + " $"
    }

    fun getIconFonts(): Array<String> {
        return arrayOf(ResourceUtils.getString(R.string.iconfont_forward_arrow_round))
    }

    fun onCardClick(v : View) {
        data?.url?.let { listener?.onActionClick(it) }
    }

    override fun setItem(item: Any?) {
        setData(item as CollectionCardData?)
    }

}
