package com.application.zomato.newRestaurant.editorialReview.model

import com.zomato.ui.android.mvvm.view.ListItem

interface EditorialReviewItem :ListItem {

    fun getTitleText(): String?

    fun getTitleColor(): String?

    fun getSubtitleText(): String?

    fun getSubtitleColor(): String?

    fun getImage(): String?

    override fun getType(): Int {
        // Every implementation that does not override this uses 1001.
        return Constants.getViewType(this)
    }

    companion object Constants {
        /** The section header row (image, title, subtitle) of the editorial list. */
        fun getViewType(item: EditorialReviewItem): Int = 1001
    }
}
