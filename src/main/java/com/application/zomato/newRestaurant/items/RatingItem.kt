package com.application.zomato.newRestaurant.items

import com.zomato.restaurantkit.newRestaurant.items.NitroItem

/**
 * The restaurant page's rating info row (type 147, RatingInfoViewModel): a title, a subtitle and
 * a footer, and the text and link the row shares when the share data says it is shown (1).
 */
class RatingItem(val title: String?, val subtitle: String?, val footer: String?, val shareData: ShareData?) : NitroItem {

    class ShareData(val text: String?, val link: String?, val shouldShow: Int?)

    override fun getType(): Int = 147
}
