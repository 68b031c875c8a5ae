/*
 * Binds a RatingItem's title, subtitle and footer, and shows a share control only when the item's
 * share data asks for it. Scroll and share actions go to an optional RestaurantPageView.
 */
package com.application.zomato.newRestaurant.viewmodel

import android.view.View
import com.application.zomato.newRestaurant.items.RatingItem
import com.application.zomato.newRestaurant.presenter.RestaurantPageView
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class RatingInfoViewModel(private val handler: RestaurantPageView?) : BaseViewModel() {

    private var data: RatingItem? = null

    override fun setItem(raw: Any?) {
        setData(raw as RatingItem)
    }

    fun setData(data: RatingItem?) {
        this.data = data
        notifyChange()
    }

    fun getTitle(): String {
        return data?.title.orEmpty()
    }

    fun getSubtitle(): String {
        return data?.subtitle.orEmpty()
    }

    fun getFooter(): String {
        return data?.footer.orEmpty()
    }

    fun getVisibility(): Int {
        // Visible only when shouldShow equals 1; for example, 0 or missing share data gives GONE.
        return if (data?.shareData?.shouldShow?.takeIf { it == 1 } != null) View.VISIBLE else View.GONE
    }

    fun onClick() {
        handler?.onScrollEnd()
    }

    fun onShare() {
        // The shared text is the share text and the link joined by one space.
        handler?.shareSneakPeek("${data?.shareData?.text} ${data?.shareData?.link}")
    }
}
