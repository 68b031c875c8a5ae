/*
 * Shows a RecommendedByItem as a parsed markup description plus up to three entries taken from the
 * front of its list. Entries past the third are never read.
 */
package com.application.zomato.newRestaurant.viewmodel

import android.text.TextUtils
import android.view.View
import com.zomato.ui.android.markup.MarkupParser
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

/**
 * Defines the View-Model for a component which renders a descriptive list of items.
 */
class RecommendedByViewModel : BaseViewModel() {

    private var data: RecommendedByItem? = null

    override fun setItem(raw: Any?) {
        setData(raw as RecommendedByItem)
    }

    fun setData(data: RecommendedByItem?) {
        this.data = data
        notifyChange()
    }

    fun getDescriptionText(): CharSequence {
        return MarkupParser.parse(data?.description.orEmpty())
    }

    fun getFirst(): String {
        return getItemAt(0)
    }

    fun getSecond(): String {
        return getItemAt(1)
    }

    fun getThird(): String {
        return getItemAt(2)
    }

    fun getVisibility(): Int {
        // Hidden only when all three entries are empty, for example with an empty list or no item.
        return when {
            TextUtils.isEmpty(getFirst()) && TextUtils.isEmpty(getSecond()) && TextUtils.isEmpty(getThird()) ->
                View.GONE
            else -> View.VISIBLE
        }
    }

    private fun getItemAt(index: Int): String {
        // The size check guards the index: with a two-entry list, index 2 returns an empty string
        // instead of throwing.
        return data?.list?.takeIf { it.size > index }?.get(index) ?: ""
    }
}
