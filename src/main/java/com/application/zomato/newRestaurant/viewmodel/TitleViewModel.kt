/*
 * Exposes a TitleSubtitleItem's title and subtitle for binding, refreshing through notifyChange
 * whenever setData stores a new item.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.application.zomato.newRestaurant.items.TitleSubtitleItem
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

/**
 * Defines the View-Model for a component which supports title and subtitle displays.
 */
class TitleViewModel : BaseViewModel() {

    private var data: TitleSubtitleItem? = null

    override fun setItem(raw: Any?) {
        setData(raw as TitleSubtitleItem)
    }

    fun setData(data: TitleSubtitleItem?) {
        this.data = data
        notifyChange()
    }

    /**
     * Both getters return an empty string when no item or field is set.
     */
    fun getTitle(): String {
        return data?.title.orEmpty()
    }

    fun getSubtitle(): String {
        return data?.subtitle.orEmpty()
    }
}
