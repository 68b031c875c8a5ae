package com.library.zomato.ordering.crystal.data

import com.zomato.ui.android.model.TypedItem

/**
 * Holds only the header text; every instance reports view type 11.
 */
class CardOffersHeaderData(var headerString: String) : TypedItem(), CrystalDataType {

    init {
        // View type of the cards header
        type = 11
    }
}
