/*
 * Holds the list header's image URL and text from a HeaderData item, and fixes the image height at
 * 40% of the screen width, so a 1080 px wide screen gives 432.
 */
package com.application.zomato.newRestaurant.editorialReview.presenter

import com.application.zomato.newRestaurant.editorialReview.model.data.HeaderData
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel
import com.zomato.ui.android.util.ViewUtils

class HeaderViewModel : BaseViewModel() {

    override fun setItem(item: Any?) {
        setHeaderData(item as HeaderData?)
    }

    fun setHeaderData(startPageHeaderData: HeaderData?) {
        // A null item changes nothing, and the previous values stay bound.
        if (startPageHeaderData != null) {
            this.imageUrl = startPageHeaderData.imageUrl
            this.text = startPageHeaderData.text

            notifyChange()
        }
    }

    var text: String? = null
        private set
    val imageHeight: Int = (ViewUtils.getScreenWidth() * .4f).toInt()
    var imageUrl: String? = null
        private set
}
