package com.library.zomato.ordering.crystal.data

import com.zomato.ui.android.model.TypedItem

/**
 * The row shown once a tip has been paid; every instance reports view type 19.
 */
class TipPaidData(val title: String?, val subtitle: String?, val image: String?) : TypedItem(), CrystalDataType {

    init {
        type = 19
    }
}
