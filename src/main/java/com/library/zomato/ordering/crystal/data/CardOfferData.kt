/*
 * Adapts a network Card into an item for a cards recycler list. Each property reads straight
 * through to the wrapped card, and getType picks the view type from the card's type string.
 * Impression tracking sends one CrystalPromoCardViewed event and then reports that the item no
 * longer needs tracking.
 */
package com.library.zomato.ordering.crystal.data

import com.library.zomato.ordering.crystal.network.data.Card
import com.library.zomato.ordering.crystal.v4.recyclerview.CardsRecyclerViewData
import com.zomato.commons.logging.jumbo.JumboEvent
import com.zomato.ui.android.model.TypedItem
import com.zomato.ui.android.mvvm.view.ImpressionTrackable

class CardOfferData(internal var card: Card) : TypedItem(), CardsRecyclerViewData, ImpressionTrackable {

    /**
     * Starts true and is cleared by trackImpression, so shouldTrack answers false once an
     * impression has been sent.
     */
    private var shouldTrack = true

    override val id: String
        get() = uniqueID

    override val content: String
        get() = deeplink

    val title: String?
        get() = card.title

    val body: String?
        get() = card.body

    val buttonText: String?
        get() = card.buttonText

    val deeplink: String
        get() = card.deeplink.orEmpty()

    /**
     * Requires card.id to be non-null; a null id throws here, and also in id and trackImpression,
     * which both read this property.
     */
    val uniqueID: String
        get() = card.id!!

    val successTitle: String?
        get() = card.successTitle

    val successBody: String?
        get() = card.successBody

    val termsText: String?
        get() = card.termText

    val imageUrl: String?
        get() = card.image

    val termsDeeplink: String?
        get() = card.termsDeeplink

    // View type: 2 for image banners, 1 for cards and anything else
    override fun getType(): Int {
        return when (card.type) {
            "card" -> 1
            "image" -> 2
            else -> 1
        }
    }

    override fun shouldTrack(): Boolean {
        return shouldTrack
    }

    override fun trackImpression(pos: Int) {
        JumboEvent.builder().setEventName("CrystalPromoCardViewed").setVariable1(uniqueID).send()
        shouldTrack = false
    }
}
