/*
 * Plain data for a brand card row; it reports NitroCollectionDetails.CARD as its list item type.
 */
package com.application.zomato.collections.nitro.card

import com.application.zomato.collections.nitro.CollectionItem
import com.application.zomato.collections.nitro.NitroCollectionDetails

class CollectionCardData(val id:String? = null, val name:String? = null, val url: String? = null, val subtitle:String? = null) : CollectionItem {
    override fun getType():Int  {
        return NitroCollectionDetails.CARD
    }
}
