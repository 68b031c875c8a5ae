/*
 * Presents a FakeReviewAdvisoryData as a tag. Text, icon URL and tag type come from its title,
 * subtitle and image, with empty strings when they are absent.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.commons.resources.ResourceUtils
import com.zomato.restaurantkit.R
import com.zomato.restaurantkit.newRestaurant.model.FakeReviewAdvisoryData
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel
import com.zomato.ui.android.util.UiUtils

class TagViewModel : BaseViewModel() {
    private var tag: FakeReviewAdvisoryData? = null

    fun setTag(data : FakeReviewAdvisoryData?) {
        tag = data
        notifyChange()
    }
    override fun setItem(item: Any?) {
        setTag(item as FakeReviewAdvisoryData?)
    }

    fun getText() : String {
        return tag?.title ?: ""
    }

    fun getTextColor() : Int {
        // The titleColor string goes to UiUtils.parseColorSafe with sushi_color_white as the
        // fallback color; getBackgroundColor does the same with subtitleColor.
        return UiUtils.parseColorSafe(tag?.titleColor, ResourceUtils.getColor(R.color.sushi_color_white))
    }

    fun getIconUrl() : String {
        return tag?.subtitle ?: ""
    }

    fun getBackgroundColor() : Int {
        return UiUtils.parseColorSafe(tag?.subtitleColor, ResourceUtils.getColor(R.color.sushi_color_white))
    }

    fun getTagType() : String {
        return tag?.image ?: ""
    }
}
