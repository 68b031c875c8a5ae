/*
 * Exposes one card offer to a data-bound view and forwards its two taps to a CardListener. setItem
 * must run with non-null data before any getter or click handler is used, because they all read
 * the lateinit data. After that, every text getter returns an empty string instead of null.
 */
package com.library.zomato.ordering.crystal.v4.viewmodel

import android.text.TextUtils

import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystal.data.CardOfferData
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.viewmodel.item.BaseViewModel

class CardViewModel(var listener: CardListener) : BaseViewModel<CardOfferData>() {
    internal lateinit var data: CardOfferData

    /**
     * A null item is ignored, so the previously set card stays in place; notifyChange refreshes
     * the bound views.
     */
    override fun setItem(item: CardOfferData?) {
        if (item == null) return
        this.data = item
        notifyChange()
    }

    val title: String
        get() = data.title ?: ""

    fun getBody(): String {
        return data.body ?: ""
    }

    val tc: String
        get() = data.termsText ?: ""

    val imageUrl: String
        get() = data.imageUrl ?: ""

    val deeplink: String
        get() = data.deeplink ?: ""

    val buttonText: String
        get() = if (TextUtils.isEmpty(data.buttonText)) {
            ResourceUtils.getString(R.string.apply)
        } else data.buttonText ?: ""

    fun onDeepLinkClicked() {
        listener.onDeepLinkClicked(deeplink, data.uniqueID)
    }

    fun onTermsClicked() {
        listener.onTermsClicked(data.termsDeeplink)
    }

    interface CardListener {
        fun onDeepLinkClicked(deeplink: String?, uniqueId: String)
        fun onTermsClicked(termsDeeplink: String?)
    }
}
