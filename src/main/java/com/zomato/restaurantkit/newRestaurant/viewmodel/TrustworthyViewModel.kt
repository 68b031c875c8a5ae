/*
 * Exposes the title, description and badge image URL of a ResTrustworthyData as non-null strings,
 * with empty strings when nothing is bound.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import android.text.TextUtils
import android.view.View
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

/**
 * ViewModel for the trustworthy layout.
 */
class TrustworthyViewModel : BaseViewModel() {
    private var data: ResTrustworthyData? = null

    fun bind(data: ResTrustworthyData?) {
        this.data = data
        notifyChange()
    }

    override fun setItem(`object`: Any?) {
        bind(`object` as ResTrustworthyData?)
    }

    val title: String
        get() = data?.title ?: ""

    val description: String
        get() = data?.description ?: ""

    /**
     * Only the description decides visibility: an empty or missing one hides the view even when a
     * title or badge is present.
     */
    val visibility: Int
        get() = if (TextUtils.isEmpty(data?.description)) View.GONE else View.VISIBLE

    val badgeImage: String
        get() = data?.badgeImage ?: ""
}
