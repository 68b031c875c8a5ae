/*
 * Drives a place card from a HomeTextItemViewModel: getters read its DeeplinkItem for name,
 * address, count text and address visibility, defaulting to empty text or zero when anything is
 * missing. setItem or setPlaceItem replaces the item and calls notifyChange. A debounced click
 * first hands the item to PlaceClickListener, if the adapter listener implements it, then logs the
 * item's phone number and position.
 */
package com.application.zomato.nitro.home.cardviewmodels

import android.text.TextUtils
import android.view.View
import com.application.zomato.R
import com.application.zomato.analytics.JumboEventTracker
import com.application.zomato.nitro.home.card.DeeplinkItem
import com.application.zomato.nitro.home.element.impl.HomeTextItemViewModel
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.internal.debounce.DebouncedClickListener
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel
import com.zomato.ui.android.util.ViewUtils

class PlaceViewModel(clickListener: AdapterInteractionListener?) : BaseViewModel() {
    private var clickListener: PlaceClickListener? = null
    private var item: HomeTextItemViewModel? = null

    interface PlaceClickListener : AdapterInteractionListener {
        fun onPlaceClicked(placeItem: DeeplinkItem?)
    }

    init {
        this.clickListener = (clickListener as? PlaceClickListener)
    }

    override fun setItem(o: Any?) {
        setPlaceItem(o as HomeTextItemViewModel?)
    }

    fun setPlaceItem(homeTextItemViewModel: HomeTextItemViewModel?) {
        item = homeTextItemViewModel
        notifyChange()
    }

    private fun onClicked() {
        if (clickListener != null) {
            clickListener!!.onPlaceClicked(item?.getData())
        }
    }

    val placeName: String
        get() = item?.getData()?.name ?: ""

    val placeAddress: String
        get() = item?.getData()?.address ?: ""

    val countText: String
        get() {
            val count: Int = item?.getData()?.count ?: 0
            // Only exactly 1 takes the singular string; 0, including the default for missing data,
            // reads as plural.
            return if(count == 1) {
                ResourceUtils.getString(R.string.one_place, count)
            } else {
                ResourceUtils.getString(R.string.many_place, count)
            }
        }


    val locationVisibility: Int
        get() = if (TextUtils.isEmpty(item?.getData()?.address)) View.GONE else View.VISIBLE

    fun getCardImageWidth(): Int {
        // Multiplies before dividing, so only the final integer division truncates: a 1080 px
        // screen with 32 px side padding gives 1080*188/336 = 604, minus 32*3/2 = 48, which is
        // 556.
        return ViewUtils.getScreenWidth() * 188 / 336 - ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding) * 3 / 2
    }

    val onClickListener: View.OnClickListener
        get() = DebouncedClickListener {
            onClicked()
            dispatchCall()
        }

    private fun dispatchCall() {
        val phoneNumber = item?.getData()?.phoneNumber
        // Defaults to -1 when no item is bound.
        val position: Int = item?.getPosition() ?: -1
        JumboEventTracker.logCuisineClickHomepage(phoneNumber, position)
    }
}
