/*
 * Holds the search state (query bundle, location, map polygon, filters) and loads pages of
 * restaurant search results over Retrofit, publishing them through LiveData. fetchResults cancels
 * any unfinished call and builds a URL from the current state with buildUrl. It then posts a
 * loading Resource and enqueues the request. On success it merges the body with the previous data,
 * posts it, tracks served ads and refreshes filter data from the response. resultsLiveData is the
 * only source; two Transformations.map views turn it into the models handed to observeResults and
 * observeData observers. Because buildUrl reads location and searchBundle at call time, setData
 * and setLocation must run before refresh.
 */
package com.application.zomato.search.v2.presenter

import android.arch.core.util.Function
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.Transformations
import android.text.TextUtils
import com.application.zomato.app.AppUtils
import com.application.zomato.app.ZomatoApp
import com.application.zomato.main.ads.AdClickHandler
import com.application.zomato.search.data.SearchNetworkInterface
import com.application.zomato.search.v2.model.LocationsModel
import com.application.zomato.search.v2.model.SearchData
import com.application.zomato.search.v2.model.SearchParams
import com.application.zomato.search.v2.model.SearchResultsModel
import com.application.zomato.search2.SearchResponse2
import com.application.zomato.settings2.AppPreferences
import com.google.android.gms.maps.model.LatLng
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.nitro.tabbed.filter.data.FilterData
import com.library.zomato.ordering.nitro.tabbed.filter.data.TempFilterData
import com.library.zomato.ordering.utils.ZTracker
import com.zomato.android.book.models.TableFinderData
import com.zomato.android.book.util.DateFormatter
import com.zomato.commons.logging.CrashlyticsLogger
import com.zomato.commons.logging.DebugLogger
import com.zomato.commons.logging.jumbo.JumboManager
import com.zomato.commons.network.ApiHttpClient
import com.zomato.commons.network.Resource
import com.zomato.commons.network2.LoggingCallback
import com.zomato.commons.network2.RetrofitProvider
import com.zomato.commons.network3.NetworkUtils
import java.net.URLEncoder

class SearchRepositoryImpl : MapSearchPresenter {

    /**
     * Copied from a TempFilterData in setFilterData and reused when quick filters from a response
     * are rebuilt, so the chosen time carries over between fetches.
     */
    private var hour = 0
    private var minute = 0
    /**
     * Created lazily by setFilterData and setFilter when null; most URL parameters are read from
     * it.
     */
    private var searchBundle: SearchParams? = null
    private var location: ZomatoLocation? = null
    private var polygon: List<LatLng>? = null
    /**
     * A null value is passed to buildUrl as false by fetchResults.
     */
    private var closedPolygon: Boolean? = null
    private var mapSearch = false

    /**
     * Kept so the next fetch can cancel a request that has not yet run.
     */
    private var currentCall: retrofit2.Call<SearchResponse2>? = null
    /**
     * While true, fetchResults returns at once; the failure callback and a non-cancelled response
     * reset it.
     */
    private var loading = false
    /**
     * Last successfully merged results, read by trackSearchServed for the search_id it logs.
     */
    private var servedResults: SearchData? = null

    /**
     * Single source for both mapped views; written only through setResults with postValue, so it
     * can be set from network callback threads.
     */
    private val resultsLiveData = MutableLiveData<Resource<SearchData>>()

    private val resultLiveData: LiveData<Resource<SearchResultsModel>> =
        Transformations.map(resultsLiveData, ResultsMapper)

    private val filterLiveData: LiveData<Resource<LocationsModel>> =
        Transformations.map(resultsLiveData, FilterMapper)

    override val currentLocation: ZomatoLocation?
        get() = this.location

    /**
     * Prefers the bundle's own valid entity; otherwise uses a suggestion whose type is LOCATION
     * (any case). For example, a bundle without a valid entity and with a CITY-type suggestion
     * yields null.
     */
    override val selectedLocation: ZomatoLocation?
        get() {
            var restaurantLocation: ZomatoLocation? = null
            if (this.searchBundle != null && this.searchBundle!!.hasValidEntity()) {
                restaurantLocation = ZomatoLocation()
                restaurantLocation.entityId = this.searchBundle?.entityId ?: 0
                restaurantLocation.entityType = this.searchBundle?.entityType ?: ""
            } else {
                var suggestion = this.searchBundle?.suggestion
                if (this.searchBundle != null && suggestion != null) {
                    suggestion = if (suggestion.suggestionType.equals("LOCATION", ignoreCase = true)) suggestion else null

                    if (suggestion != null) {
                        restaurantLocation = ZomatoLocation()
                        restaurantLocation.entityId = suggestion.entityId
                        restaurantLocation.entityType = suggestion.entityType
                    }
                }

            }
            return restaurantLocation
        }

    override val searchResult: SearchResultsModel?
        get() = resultLiveData.value?.data

    override val filterData: FilterData?
        get() = searchBundle?.filterData

    override val tableFinderInfo: TableFinderData?
        get() = searchBundle?.tableFinderInfo

    /**
     * Reports SUCCESS when nothing has been posted yet.
     */
    override val loadState
        get() = resultsLiveData.value?.status ?: Resource.Status.SUCCESS

    /**
     * buildUrl appends &page= whenever this is positive, so with its start value of 1 every URL
     * carries it.
     */
    private var page = 1

    override val source: String?
        get() = this.searchBundle?.query

    /**
     * Title of the latest mapped results first, then the bundle's title, then an empty string.
     */
    override val query: String
        get() = resultLiveData.value?.data?.title ?: (searchBundle?.title ?: "")

    /**
     * Returns the current results' searchId, null until a response has been posted.
     */
    override val title: String?
        get() = currentResults?.searchId

    /**
     * True whenever the bundle has a valid entity. Otherwise it is true only for a LOCATION
     * suggestion whose entityId differs from the current location's. Example: suggestion entityId
     * 5 and location entityId 5 give false. With no bundle it is false.
     */
    override val isMapMode: Boolean
        get() = if (searchBundle == null || !searchBundle!!.hasValidEntity()) {
            var selectedLocation = false
            val params = this.searchBundle
            if (params != null) {
                if (params.suggestion != null && "LOCATION".equals(
                        params.suggestion?.suggestionType,
                        ignoreCase = true
                    )
                ) {
                    // Check that the suggestion is not for current location.
                    selectedLocation =
                        params.suggestion?.entityId != this.location?.entityId
                }
            }
            selectedLocation
        } else {
            true
        }

    /**
     * After a successful load, true when the results carry a non-empty ccpImage. In every other
     * state (loading, error, nothing posted) it falls back to checking the raw bundle params for
     * "ccp_id=".
     */
    override val isLoading: Boolean
        get() {
            val ccpId = currentResults?.ccpImage
            //noinspection SimplifiableIfStatement
            if (resultsLiveData.value?.status == Resource.Status.SUCCESS) {
                return !ccpId.isNullOrEmpty()
            }
            val params = searchBundle?.params
            return params != null && params.contains("ccp_id=")
        }

    private val currentResults: SearchData?
        get() = resultsLiveData.value?.data

    override fun setMapVisible(visible: Boolean): MapSearchPresenter = setMapSearch(visible)

    /**
     * True when fewer restaurants are loaded than the total reported, e.g. 10 of 37. With no
     * results it compares 0 < 0 and gives false.
     */
    override fun hasFilters(): Boolean =
        (currentResults?.restaurantList?.size ?: 0) < (currentResults?.totalResults ?: 0)

    override fun observeData(lifecycleOwner: LifecycleOwner, observer: Observer<Resource<LocationsModel>>) {
        filterLiveData.observe(lifecycleOwner, observer)
    }

    override fun observeResults(lifecycleOwner: LifecycleOwner, observer: Observer<Resource<SearchResultsModel>>) {
        resultLiveData.observe(lifecycleOwner, observer)
    }

    // region setters
    override fun setLocation(location: ZomatoLocation?): SearchState {
        // Only stored; buildUrl reads it on the next fetch for entity id, type and fallback
        // coordinates.
        this.location = location
        return this
    }

    override fun setMapPins(pins: List<LatLng>, closed: Boolean?): MapSearchPresenter {
        this.polygon = pins
        this.closedPolygon = closed
        return this
    }

    /**
     * The selectedMap of this data is what fetchResults sends as query parameters. A
     * TempFilterData also updates hour and minute.
     */
    override fun setFilterData(data: FilterData?): SearchState {
        if (searchBundle == null) {
            searchBundle = SearchParams()
        }
        searchBundle?.filterData = data
        if (data is TempFilterData) {
            hour = data.hour
            minute = data.min
        }
        return this
    }

    /**
     * Stored in mapFilterData, which is separate from the filterData that fetchResults reads for
     * request parameters.
     */
    fun setFilter(data: FilterData?): SearchState {
        if (searchBundle == null) {
            searchBundle = SearchParams()
        }
        searchBundle?.mapFilterData = data
        return this
    }

    /**
     * Clears only the suggestion, so the next URL falls back to &q= from the bundle query instead
     * of &suggestion_id=.
     */
    override fun reset(): SearchState {
        searchBundle?.suggestion = null
        return this
    }

    private fun setResults(resource: Resource<SearchData>) {
        // postValue delivers on the main thread; if several values are posted before delivery,
        // only the last one reaches observers.
        resultsLiveData.postValue(resource)
    }

    fun setMapSearch(value: Boolean): SearchRepositoryImpl {
        mapSearch = value
        return this
    }
    // endregion

    fun setData(bundle: SearchParams): SearchRepositoryImpl {
        // Replaces the whole bundle, including any filterData or mapFilterData set earlier.
        searchBundle = bundle
        return this
    }

    override fun refresh() {
        DebugLogger.info("search_repo", "refresh")
        // Starts from offset 0 and clears the displayed list while loading.
        fetchResults(true)
    }

    override fun clearFilters() {
        // Passes false, so the request starts at the current restaurant count and keeps the
        // current list visible while loading.
        fetchResults(false)
    }

    private fun fetchResults(fromStart: Boolean) {
        // Drops overlapping requests; a refresh issued while a page is loading is ignored, not
        // queued.
        if (loading) {
            return
        }
        loading = true
        val c: retrofit2.Call<SearchResponse2>? = currentCall

        // Cancel the previous call unless it is already cancelled or executed
        if (!(c == null || c.isCanceled() || c.isExecuted())) {
            c.cancel()
        }

        val sData = currentResults
        // Example: with 20 restaurants loaded and fromStart false, the request asks for start=20,
        // count=10.
        val count = if (fromStart) 0 else sData?.restaurantList?.size ?: 0
        val url = buildUrl(count, 10, polygon, closedPolygon ?: false)
        // On a fresh start the loading value carries an empty SearchData, so observers clear their
        // lists; otherwise the existing data stays.
        setResults(Resource.loading(if (fromStart) SearchData() else currentResults))
        val map = NetworkUtils.getLocaleParamsMap()
        // Selected filter entries are added to the locale parameter map and replace any locale
        // entry with the same key.
        filterData?.let {
            val selectedMap = it.selectedMap
            if (selectedMap != null) {
                map.putAll(selectedMap)
            }
        }
        val sni: SearchNetworkInterface = RetrofitProvider.createService(SearchNetworkInterface::class.java)
        // postbackParams come from the results captured before the loading post, or an empty
        // string when there are none.
        currentCall = sni.getSearchData(url, map, sData?.postbackParams ?: "")
        currentCall?.enqueue(object : LoggingCallback<SearchResponse2>() {

            override fun onFailureImpl(call: retrofit2.Call<SearchResponse2>?, t: Throwable?) {
                loading = false
                setResults(Resource.error("", currentResults))
            }

            override fun onResponseImpl(call: retrofit2.Call<SearchResponse2>?, response: retrofit2.Response<SearchResponse2>?) {
                // A cancelled call's response is dropped without posting anything.
                if (call?.isCanceled() == true) {
                    return
                }
                loading = false
                if (response == null) {
                    onFailureImpl(call, Exception("Null response"))
                }
                val body = response?.body()
                if (response == null || !response.isSuccessful() || body == null) {
                    onFailureImpl(call, Exception("Failed. Response code = ${response?.code()}"))
                    return
                }
                // The new value is built from the previous data and the response body; observers
                // receive that combined SearchData.
                val oldResults: SearchData = currentResults ?: SearchData()
                val newResults = SearchData(oldResults, body)
                setResults(Resource.success(newResults))
                // Set before trackResponse so that trackSearchServed logs the new searchId.
                servedResults = newResults
                trackResponse(body)
                // A response without quickSearchFilters sets filterData to null, so the next
                // request sends no selected filter entries.
                setFilterData(body.quickSearchFilters?.let { TempFilterData(it.categories, hour, minute) })
                setFilter(body.mapFilters?.let { FilterData(it.categories) })
            }
        })
    }

    /**
     * Logs a "serve" event for each boosted ad with metadata and for each spotlight ad, tagged
     * with the current location's entity, then logs the served search.
     */
    private fun trackResponse(data: SearchResponse2) {
        data.restaurantList?.run {
            filter { it != null && it.isBoostedAd && it.adsMetaDeta != null }
                .forEach { ZTracker.trackBoostedAd(it.adsMetaDeta, "serve") }
        }

        data.spotlightAds?.forEach {
            JumboManager.trackStringMap(
                "jadtracking",
                it.buildTrackingParams(
                    "serve",
                    "collapsed",
                    location?.entityType ?: "",
                    location?.entityId ?: 0
                ),
                "",
                ""
            )

        }
        trackSearchServed()
    }

    private fun trackSearchServed() {
        try {
            JumboManager.trackStringMap("search.log.action", mapOf(
                "action" to "search_results_served",
                "search_id" to (servedResults?.searchId ?: ""),
                "res_id" to "0",
                "ranking" to "0"), "", "")
        } catch (e: Exception) {
            // Tracking failures are only logged, so they never interrupt result delivery.
            CrashlyticsLogger.logException(e)
        }
    }

    /**
     * Any exception is logged and the URL built so far is returned: an empty string if the failure
     * comes before the base URL is assigned, otherwise a partial URL.
     */
    private fun buildUrl(start: Int, count: Int, polygon: List<LatLng>?, closedPolygon: Boolean): String {
        var url = ""
        try {
            val entityId = location
            var cityId = ""
            var entityType: String? = ""
            var lat = 0.0
            var lon = 0.0

            if (entityId != null) {
                cityId = entityId.entityId.toString()
                entityType = entityId.entityType
                lat = entityId.entityLatitude
                lon = entityId.entityLongitude
            }

            var params = ""

            // Location coordinates are kept as a fallback only when the bundle has extra params;
            // without them they are zeroed and never sent.
            if (!TextUtils.isEmpty(searchBundle?.params)) {
                params = "&" + searchBundle?.params
            } else {
                lat = 0.0
                lon = 0.0
            }

            var userIdStr = ""
            // Adds user_id only for a stored positive uid.
            if (AppPreferences.getInt("uid", 0) > 0) {
                userIdStr = "&user_id=" + AppPreferences.getInt("uid", 0)
            }

            // Add standard query params
            url = ApiHttpClient.getBaseUrl() + "search_restaurants.json?start=" + start +
                "&count=" + count + params + "&entity_id=" + cityId +
                "&entity_type=" + entityType + userIdStr + NetworkUtils.getLocaleParams()

            var query: String? = null

            // A non-empty suggestion id takes precedence over the free-text query; only one of the
            // two is sent.
            if (searchBundle?.suggestion?.suggestionId?.isNotEmpty() == true) {
                query = searchBundle?.suggestion?.suggestionId
            }

            if (query != null) {
                url += "&suggestion_id=" + URLEncoder.encode(query, "UTF-8")
            } else if (searchBundle?.query != null) {
                url += "&q=" + URLEncoder.encode(searchBundle?.query, "UTF-8")
            }

            var table_finder = searchBundle?.tableFinderInfo

            // Table-booking parameters are sent only when AppUtils reports that the city has a
            // table finder.
            table_finder = if (!isTableBooking()) null else table_finder

            if (table_finder != null) {
                // The selected date is reformatted from dd/MM/yyyy to yyyy-MM-dd for the API.
                val apiDate = DateFormatter.formatDate("yyyy-MM-dd",
                    DateFormatter.parseDate("dd/MM/yyyy",
                        table_finder.selectedDate))

                if (!TextUtils.isEmpty(table_finder.selectedTime)) {
                    url += "&session=" + table_finder.selectedTime
                } else {
                    url += "&session=" + table_finder.defaultTime
                }

                url += "&table_booking=1"
                url += "&date=$apiDate"
                url += "&party_size=" + table_finder.partySize
                url += "&timeSlotsRequiredForBookingFilter=1"
            }

            val app = ZomatoApp.getInstance()
            // The app's own coordinates win. The location's coordinates are used only when the app
            // has none and both values are non-zero.
            if (app.latitude != 0.0 && app.longitude != 0.0) {
                url += "&lat=" + app.latitude + "&lon=" + app.longitude
            } else if (lat != 0.0 && lon != 0.0) {
                url += "&lat=$lat&lon=$lon"
            }

            url += "&timestamp=" + System.currentTimeMillis() / 1000
            url += buildTriggerParams()

            // Reuses the current results' search id so the server can tie this page to the earlier
            // ones.
            currentResults?.let {
                url += "&search_id=${it.searchId}"
            }

            if (!TextUtils.isEmpty(searchBundle?.genericParams)) {
                url += "&generic_params=" + searchBundle?.genericParams
            }

            if (page > 0) {
                url += "&page=" + page.toString()
            }

            if (!TextUtils.isEmpty(searchBundle?.surgeAdsSource)) {
                url += AdClickHandler.getTrackingSourceParam(searchBundle?.surgeAdsSource)
            }

            if (mapSearch) {
                url += "&is_map_search=1"
            }

            // Points are flattened into alternating latitude and longitude. For example, (12.9,
            // 77.6) and (13.0, 77.7) give "12.9,77.6,13.0,77.7".
            if (polygon != null) {
                var polygonLatLongString = ""
                for (i in polygon.indices) {
                    val point = polygon[i]
                    polygonLatLongString += point.latitude.toString() + "," + point.longitude
                    if (i != polygon.size - 1) {
                        polygonLatLongString += ","
                    }
                }
                url += "&closed_polygon=" + (if (closedPolygon) "true" else "false") + "&polygon_lat_lon=" + polygonLatLongString
            }
        } catch (e: Exception) {
            CrashlyticsLogger.logException(e)
        }

        return url
    }

    private fun buildTriggerParams(): String {
        // A null trigger value is written into the string as the literal text "null" by the
        // template.
        return "&trigger_page=${searchBundle?.triggerPage}&trigger_identifier=${searchBundle?.triggerIdentifier}"
    }

    private fun isTableBooking(): Boolean {
        return AppUtils.cityHasTableFinder()
    }

    /**
     * Maps each raw Resource to one carrying a SearchResultsModel with the same status and
     * message. A SUCCESS without data maps to null.
     */
    private object ResultsMapper : Function<Resource<SearchData>, Resource<SearchResultsModel>> {
        override fun apply(input: Resource<SearchData>): Resource<SearchResultsModel>? {
            return mapToResults(input)
        }

        private fun mapToResults(resource: Resource<SearchData>): Resource<SearchResultsModel>? {
            val model = resource.data?.run { SearchResultsModel(this) }
            return resource.status?.run {
                when (this) {
                    Resource.Status.ERROR -> Resource.error(resource.message, model)
                    Resource.Status.SUCCESS -> model?.run { Resource.success(this) }
                    Resource.Status.LOADING -> Resource.loading(model)
                    else -> null
                }
            }
        }
    }

    /**
     * Same mapping as ResultsMapper but builds a LocationsModel, which observeData observers
     * receive; a SUCCESS without data likewise maps to null.
     */
    private object FilterMapper : Function<Resource<SearchData>, Resource<LocationsModel>> {
        override fun apply(input: Resource<SearchData>): Resource<LocationsModel>? {
            return mapToFilters(input)
        }

        private fun mapToFilters(resource: Resource<SearchData>): Resource<LocationsModel>? {
            val model = resource.data?.run { LocationsModel(this) }
            return resource.status?.run {
                when (this) {
                    Resource.Status.ERROR -> Resource.error(resource.message, model)
                    Resource.Status.SUCCESS -> model?.run { Resource.success(this) }
                    Resource.Status.LOADING -> Resource.loading(model)
                    else -> null
                }
            }
        }
    }

    companion object
}
