/*
 * Turns the CardData of an UnlockRestaurantItem into bindable colors, texts and a share flag, and
 * hands links or text to an UnlockRestaurantListener on request. setItem stores the card and calls
 * notifyChange. Every getter then reads the stored card afresh, so nothing is cached. A card type
 * equal to "share" makes isShare true and routes notifyPrimaryText to the share URL instead of the
 * text.
 */
package com.application.zomato.red.nitro.unlockflow.list

import android.text.TextUtils
import com.application.zomato.R
import com.application.zomato.app.AppUtils
import com.application.zomato.red.nitro.unlockflow.items.UnlockRestaurantItem
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel
import com.zomato.zdatakit.restaurantModals.CardData

class UnlockRestaurantViewModel : BaseViewModel() {

    var listener: UnlockRestaurantListener? = null

    private var restaurant: CardData? = null

    /**
     * Casts to a non-null UnlockRestaurantItem, so passing null or another item type throws. The
     * card inside may still be null, and every getter allows for that.
     */
    override fun setItem(o: Any?) {
        setRestaurantItem(o as UnlockRestaurantItem)
    }

    fun setRestaurantItem(restaurantItem: UnlockRestaurantItem) {
        restaurant = restaurantItem.restaurant
        notifyChange()
    }

    /**
     * Each color getter passes AppUtils.parseColorOrDefault the card's color string, or an empty
     * string when the card or value is missing. The second argument is a color resource.
     */
    val headerColor: Int
        get() = AppUtils.parseColorOrDefault(restaurant?.headerColor ?: "", ResourceUtils.getColor(R.color.material_blue_grey_800))

    val titleColor: Int
        get() = AppUtils.parseColorOrDefault(restaurant?.titleColor ?: "", ResourceUtils.getColor(R.color.color_white))

    val subtitleColor: Int
        get() = AppUtils.parseColorOrDefault(restaurant?.subtitleColor ?: "", ResourceUtils.getColor(R.color.z_color_grey))

    val buttonColor: Int
        get() = AppUtils.parseColorOrDefault(restaurant?.buttonColor ?: "", ResourceUtils.getColor(R.color.color_white))

    val buttonTextColor: Int
        get() = AppUtils.parseColorOrDefault(restaurant?.buttonTextColor ?: "", ResourceUtils.getColor(R.color.z_color_grey))

    val accentColor: Int
        get() = AppUtils.parseColorOrDefault(restaurant?.accentColor ?: "", ResourceUtils.getColor(R.color.color_new_gold))

    val iconColor: Int
        get() = AppUtils.parseColorOrDefault(restaurant?.iconColor ?: "", ResourceUtils.getColor(R.color.color_white))

    val url: String
        get() = restaurant?.url ?: ""

    val title: String
        get() = restaurant?.title ?: ""

    val subtitle: String
        get() = restaurant?.subtitle ?: ""

    val imageUrl: String
        get() = restaurant?.imageUrl ?: ""

    val iconUrl: String
        get() = restaurant?.iconUrl ?: ""

    val actionText: String
        get() = restaurant?.actionText ?: ""

    val isShare: Boolean
        get() = "share" == restaurant?.type

    /**
     * Sends the image URL, not shareUrl, to onLinkReady, and only when it is non-empty and a
     * listener is set.
     */
    fun notifyShareLink() {
        if (!TextUtils.isEmpty(restaurant?.imageUrl)) {
            listener?.onLinkReady(restaurant?.imageUrl!!)
        }
    }

    fun notifyPrimaryText() {
        // For example, a share card with an empty shareUrl fires nothing; there is no fallback to
        // onTextReady.
        if ("share" == restaurant?.type) {
            if (!TextUtils.isEmpty(restaurant?.shareUrl)) {
                listener?.onShareReady(restaurant?.shareUrl!!)
            }
        } else {
            if (!TextUtils.isEmpty(restaurant?.text)) {
                listener?.onTextReady(restaurant?.text!!)
            }
        }
    }

    interface UnlockRestaurantListener {
        fun onLinkReady(link: String)
        fun onShareReady(shareUrl: String)
        fun onTextReady(text: String)
    }
}
