/*
 * Turns a DisplayTagsPayload into one TrendingItemViewModel per tag, and every child shares the
 * click listener passed in.
 */
package com.application.zomato.search.trending.ui2

import com.application.zomato.search.trending.model.data.DisplayTagsPayload
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class TrendingListViewModel(private val listener: TrendingItemViewModel.ItemClickListener?) : BaseViewModel() {

    private var trendingList: DisplayTagsPayload? = null

    var items: List<TrendingItemViewModel>? = null
        private set

    override fun setItem(data: Any?) {
        val value = data as DisplayTagsPayload?

        setTrendingListData(value)
    }

    fun setTrendingListData(data: DisplayTagsPayload?){
        trendingList = data
        // The child list is rebuilt on every set and is null when the payload or its tags are
        // null. notifyChange comes after it so the view binds the new list.
        items = trendingList?.tags?.map {
            val vm = TrendingItemViewModel(listener)
            vm.setTrendingItemData(it)
            vm
        }
        notifyChange()
    }
}
