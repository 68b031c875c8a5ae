/*
 * Wraps a BankOfferModel as a bank-offer list item, copying its name, image URL and description
 * into the base fields, with empty strings when the offer or a value is null. Each impression runs
 * the base tracking and then logs the offer's location.
 */
package com.application.zomato.nitro.home.element.impl

import com.application.zomato.analytics.JumboEventTracker
import com.application.zomato.nitro.home.card.BankOfferModel
import com.zomato.ui.android.mvvm.item.BaseDataItemViewModel
import com.zomato.ui.android.mvvm.item.TypedItem

class HomeCardViewModel(offer: BankOfferModel?) : BaseDataItemViewModel<BankOfferModel>(TypedItem.bankOffer) {
    init {
        innerData = offer
        resName = offer?.getName().orEmpty()
        resImageURL = offer?.getImageUrl().orEmpty()
        descriptionText = offer?.getDescription().orEmpty()
    }

    override fun trackImpression(pos: Int) {
        super.trackImpression(pos)
        JumboEventTracker.logLocationEvent(innerData?.getLocation())
    }
}
