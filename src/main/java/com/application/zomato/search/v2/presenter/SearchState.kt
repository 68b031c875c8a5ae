/*
 * Declares the state a search presenter exposes: current and selected location, loading status,
 * map mode, query details and filters. Location and filter setters return SearchState so calls can
 * be chained, while reset may return null.
 */
package com.application.zomato.search.v2.presenter

import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.nitro.tabbed.filter.data.FilterData
import com.zomato.android.book.models.TableFinderData
import com.zomato.commons.network.Resource

interface SearchState {

  val currentLocation: ZomatoLocation?

  val selectedLocation: ZomatoLocation?

  val isLoading: Boolean

  val loadState: Resource.Status

  val isMapMode : Boolean

  val query: String?

  val title: String?

  val source: String?

  val tableFinderInfo: TableFinderData?

  val filterData: FilterData?

  fun setLocation(location: ZomatoLocation?): SearchState

  fun refresh()

  fun reset(): SearchState?

  fun setFilterData(filterData: FilterData?): SearchState

  fun clearFilters()

  fun hasFilters(): Boolean
}
