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

    private var item: SuggestionCard? = null

    override fun setItem(item: Any?) {
        setCardItem(item as SuggestionCard?)
    }

    fun setCardItem(item: SuggestionCard?) {
        this.item = item
        notifyChange()
    }

    // Falls back to 40% of the screen width when no positive value is set
    fun getBackgroundColor(): Int {
        // Values of 0 or below also fall back. Multiplying before dividing keeps integer
        // precision: a width of 1079 gives 1079 * 40 / 100 = 431, while dividing first would give
        // 400.
        return item?.displayTag?.takeIf {
            it > 0
        } ?: ViewUtils.getScreenWidth() * 40 / 100
    }

    fun getCardTitle(): String = item?.subtext ?: ""

    fun getCardTitleVisibility() = if (TextUtils.isEmpty(getCardTitle())) View.GONE else View.VISIBLE

    fun getCardSubtitle(): String = item?.deeplink ?: ""

    fun getCardSubtitleVisibility() = if (TextUtils.isEmpty(getCardSubtitle())) View.GONE else View.VISIBLE

    fun getCaption(): String = item?.suggestionType ?: ""

    fun getCaptionVisibility() = if (TextUtils.isEmpty(getCaption())) View.GONE else View.VISIBLE

    fun getFooter(): String = item?.resId ?: ""

    fun getAccentColor() = ResourceUtils.getColor(R.color.z_color_gold_type)

    fun getFooterVisibility() = if (TextUtils.isEmpty(getFooter())) View.GONE else View.VISIBLE

    fun getImageUrl(): String = item?.entityId ?: ""

    fun getImageModel() = item?.entityName

    /**
     * Only a null model hides the image.
     */
    fun getImageVisibility() = if (item?.entityName == null) View.GONE else View.VISIBLE

    /**
     * Without a value, the image uses a 1.8:1 ratio, wider than tall.
     */
    fun getAspectRatio(): String = item?.suggestion ?: "1.8:1"

    fun onCardClicked() {
        // isShouldOpenO2 is sent as "true" or "false", or as "" when absent. The id is null when
        // no card is set.
        listener?.onCardSelected(item?.suggestionId?.toString(), item?.isShouldOpenO2?.toString()  ?: "", item?.entityType, item?.entityLatitude)
    }

    interface SuggestionCardListener : AdapterInteractionListener {
        fun onCardSelected(id: String?, title: String?, type: String?, data: ArrayList<KeyValue>?)
    }
}
