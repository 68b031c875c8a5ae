/*
 * Binds a SearchSuggestion's heading, subheading and body to a text row, refreshing all bindings
 * whenever setItem or setData replaces the suggestion.
 */
package com.application.zomato.newRestaurant.editorialReview.presenter

import android.text.TextUtils
import android.view.View
import com.application.zomato.red.screens.search.contract.SearchSuggestion
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class ReviewTextViewModel: BaseViewModel() {

    private var data: SearchSuggestion? = null

    override fun setItem(item: Any?) {
        setData(item as SearchSuggestion?)
    }

    fun setData(suggestion: SearchSuggestion?) {
        data = suggestion
        notifyChange()
    }

    fun getHeading() = data?.heading

    fun getSubheading() = data?.subheading

    fun getBody() = data?.body

    /**
     * Each part is hidden with GONE when its text is null or empty, including when no suggestion
     * is set.
     */
    fun getBodyVisibility() = if (TextUtils.isEmpty(getBody())) View.GONE else View.VISIBLE

    fun getSubheadingVisibility() = if (TextUtils.isEmpty(getSubheading())) View.GONE else View.VISIBLE

    fun getHeadingVisibility() = if (TextUtils.isEmpty(getHeading())) View.GONE else View.VISIBLE
}
