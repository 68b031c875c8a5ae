/*
 * Builds a warning line for a review flagged as spam. bind stores the data, prefixes its text with
 * "$ ", pairs one icon-font label with the colour red, and then refreshes all bindings.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import android.text.TextUtils
import android.view.View
import com.zomato.commons.resources.ResourceUtils
import com.zomato.restaurantkit.R
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class SuspiciousReviewViewModel : BaseViewModel() {

    private var data: SuspiciousReviewData? = null

    var text: String? = null
        private set

    var labels: Array<String>? = null
        private set

    var colors: IntArray? = null
        private set

    override fun setItem(`object`: Any?) {
        bind(`object` as SuspiciousReviewData?)
    }

    /**
     * Hides the row when no data is bound or its spam text is null or empty.
     */
    fun getVisibility(): Int {
        return if (TextUtils.isEmpty(data?.spamText)) View.GONE else View.VISIBLE
    }

    fun bind(data: SuspiciousReviewData?) {
        this.data = data

        this.text = "$ " + data?.spamText

        val separator: String = ResourceUtils.getString(R.string.iconfont_t_cross_ban)
        // labels and colors are parallel arrays, so index 0 of each belongs to the same icon.
        this.labels = arrayOf(separator)
        this.colors = intArrayOf(ResourceUtils.getColor(R.color.color_red))
        notifyChange()
    }
}
