package com.library.zomato.ordering.crystal.data

import com.zomato.ui.android.model.TypedItem

/**
 * The support chat row of the tracking list; every instance reports view type 25.
 */
class ChatData(val title: String?, val subtitle: String?, val image: String?) : TypedItem(), CrystalDataType {

    init {
        type = 25
    }
}
