/*
 * Adds two observable lists, popular and recent locations, to the base location search repo for
 * the consumer view model's extra sections.
 */
package com.application.zomato.location.search

import android.arch.lifecycle.LiveData
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.model.ILocationSearchRepo

interface ConsumerLocationSearchRepo : ILocationSearchRepo {
    fun getPopularLocations(): LiveData<List<ZomatoLocation>>
    fun getRecentLocations(): LiveData<List<ZomatoLocation>>
}
