/*
 * Defines what the trending-search screen uses: an observable resource holding the merged trending
 * response, calls that start or repeat loading, and a way to insert display tags.
 */
package com.application.zomato.search.trending.model

import android.arch.lifecycle.LiveData
import com.application.zomato.search.trending.model.data.DisplayTagsPayload
import com.application.zomato.search.trending.model.data.TrendingResponse
import com.zomato.commons.network.Resource

interface TrendingSearchRepository {
    fun getTrendingLiveData(): LiveData<Resource<TrendingResponse>>
    fun loadTrendingData()
    fun refreshTrendingData()
    val currentValue: Resource<TrendingResponse>?
    fun hasTrendingItems(): Boolean
    fun updateDisplayTags(trendingDisplayTags: DisplayTagsPayload)
}
