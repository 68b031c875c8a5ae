/*
 * Binds one BoostedAdViewModel to a card layout. Each getter maps a field to text, falling back to
 * "" when there is no item or the field is null, and each visibility is GONE for empty text.
 * setCardItem calls notifyChange so bound views read the getters again. A click hands the card's
 * values to the listener.
 */
package com.application.zomato.search.nitrosearchsuggestions.viewmodel

import android.text.TextUtils
import android.view.View
import com.application.zomato.R
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel
import com.zomato.ui.android.util.ViewUtils
import com.zomato.zdatakit.restaurantModals.KeyValue

class SuggestionCardViewModel(private val listener: SuggestionCardListener?) :
    BaseViewModel() {

    private var item: BoostedAdViewModel? = null

    override fun setItem(item: Any?) {
        // The cast is not checked, so an item of any other type throws ClassCastException.
        setCardItem(item as BoostedAdViewModel?)
    }

    fun setCardItem(item: BoostedAdViewModel?) {
        this.item = item
        notifyChange()
    }

    // Falls back to 40% of the screen width when no positive value is set
    fun getBackgroundColor(): Int {
        return item?.position?.takeIf {
            it > 0
        } ?: ViewUtils.getScreenWidth() * 40 / 100
    }

    fun getCardTitle(): String = item?.bottomText ?: ""

    fun getCardTitleVisibility() = if (TextUtils.isEmpty(getCardTitle())) View.GONE else View.VISIBLE

    fun getCardSubtitle(): String = item?.subtitle ?: ""

    fun getCardSubtitleVisibility() = if (TextUtils.isEmpty(getCardSubtitle())) View.GONE else View.VISIBLE

    fun getCaption(): String = item?.title ?: ""

    fun getCaptionVisibility() = if (TextUtils.isEmpty(getCaption())) View.GONE else View.VISIBLE

    fun getFooter(): String = item?.secondaryText ?: ""

    fun getSecondaryTextColor() = ResourceUtils.getColor(R.color.z_color_gold_type)

    fun getFooterVisibility() = if (TextUtils.isEmpty(getFooter())) View.GONE else View.VISIBLE

    fun getImageUrl(): String = item?.imageUrl ?: ""

    fun getImageModel() = item?.rating

    /**
     * The image is shown or hidden based on rating, not on imageUrl.
     */
    fun getImageVisibility() = if (item?.rating == null) View.GONE else View.VISIBLE

    /**
     * The "1.8:1" default applies only when clickedText is null; an empty string is returned as it
     * is.
     */
    fun getAspectRatio(): String = item?.clickedText ?: "1.8:1"

    fun onCardClicked() {
        // The rail index is sent as text, or "" when no card is set; the id is null then.
        listener?.onCardSelected(item?.viewType?.toString(), item?.spanCount?.toString() ?: "", item?.deeplink, item?.trackingData)
    }

    /**
     * Adds card selection to the generic adapter interaction callbacks.
     */
    interface SuggestionCardListener : AdapterInteractionListener {
        fun onCardSelected(id: String?, title: String?, deeplink: String?, data: ArrayList<KeyValue>?)
    }
}
