/*
 * Loads paginated event sections over Retrofit and publishes each loading, success or error state
 * through one LiveData that callers observe. Callers set the date range and search data with the
 * chainable setters. They then call refresh to restart from an empty section, or loadNextPage to
 * fetch more using the current section's callback data. The in-flight call, the loading flag and
 * the LiveData value are shared by these entry points and the network callbacks, and every fetch
 * builds on whatever section the LiveData holds at that moment.
 */
package com.application.zomato.search.events.repository

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.analytics.JumboEventTracker
import com.application.zomato.newRestaurant.viewholder.CtlItemViewHolder
import com.application.zomato.search.events.model.CtlIdArgs
import com.application.zomato.search.events.model.DateSelection
import com.application.zomato.search.events.model.EventsSection
import com.application.zomato.search.events.repository.network.EventNetworkService
import com.application.zomato.search.events.repository.network.EventResponse
import com.library.zomato.ordering.location.LocationKit
import com.zomato.commons.network.Resource
import com.zomato.commons.network2.LoggingCallback
import com.zomato.commons.network2.RetrofitProvider
import com.zomato.commons.network3.NetworkUtils
import com.zomato.commons.resources.ResourceUtils
import retrofit2.Call
import retrofit2.Response
import java.util.Date

class EventRepository {

    private var eventCall: Call<EventResponse?>? = null
    private var loading = false
    private val resultLiveData = MutableLiveData<Resource<EventsSection?>?>()

    var dateSelection = DateSelection(Date())
        private set

    private var searchData: CtlIdArgs? = null

    /**
     * Only stores the value; no fetch starts until refresh or loadNextPage is called.
     */
    fun setDateSelection(dateSelection: DateSelection): EventRepository =
        apply {
            this.dateSelection = dateSelection
        }

    fun setSearchData(searchData: CtlIdArgs): EventRepository =
        apply {
            this.searchData = searchData
        }

    fun observe(lifecycleOwner: LifecycleOwner, observer: Observer<Resource<EventsSection?>?>) {
        resultLiveData.observe(lifecycleOwner, observer)
    }

    /**
     * Cancelling and clearing loading lets the new fetch pass its guards, and showLoading then
     * empties the data so the fetch sends no callback data.
     */
    fun refresh() {
        eventCall?.cancel()
        loading = false
        showLoading()
        fetchEvents()
    }

    /**
     * False when there is no data or hasMore is anything other than 1.
     */
    fun hasMorePages(): Boolean = currentData?.hasMore == 1

    fun loadNextPage() {
        fetchEvents()
    }

    /**
     * Before any value has been posted, the status reads as SUCCESS.
     */
    val status: Resource.Status
        get() = resultLiveData.value?.status ?: Resource.Status.SUCCESS

    val currentData: EventsSection?
        get() = resultLiveData.value?.data

    private fun showLoading() {
        // Uses setValue rather than postValue, so currentData is already empty when refresh calls
        // fetchEvents straight after.
        resultLiveData.value = Resource.success(EventsSection())
    }

    private fun postResult(result: Resource<EventsSection?>?) {
        resultLiveData.postValue(result)
    }

    private fun trackEvents(query: EventsSection?) {
        query?.payloadItems?.forEach {
            JumboEventTracker.trackJadServe(it.adsMetaData)
        }
    }

    /**
     * The two ctl size entries are added on every read, and the !! throws if the version map is
     * null.
     */
    private val queryParams: Map<String, String>
        get() = NetworkUtils.getVersionMap().apply {
            put(
                "ctl_width",
                CtlItemViewHolder.ctlItemWidth.toInt().toString()
            )
            put(
                "ctl_height",
                ResourceUtils.getDimensionOffset(R.dimen.mosaic_list_height).toString()
            )
        }!!

    private fun fetchEvents() {
        // A previous call blocks a new fetch until it has been executed.
        eventCall?.let { if (!it.isExecuted) return }
        // The loading flag stops a second page request while one is in flight; only the callbacks
        // or refresh clear it.
        if (loading) return
        loading = true

        // postValue is asynchronous, so currentData read below still returns the earlier section;
        // the loading state carries the same data, so the list keeps its items.
        postResult(Resource.loading(currentData))
        val eventCount = currentData?.payloadItems?.size
        val eventsService = RetrofitProvider.createService(EventNetworkService::class.java)
        val cityId = LocationKit.cityId
        // Times are sent in whole seconds, so 90,500 ms becomes 90. A missing end date reuses the
        // start date, which gives a single-day range.
        val startDate = dateSelection.startDate.time / 1000
        val endDate = (dateSelection.endDate ?: dateSelection.startDate).time / 1000
        val ctlId = searchData?.getCtlId()
        val callbackData = currentData?.callbackData

        eventCall =
            eventsService.getEvents(
                cityId,
                startDate,
                endDate,
                ctlId,
                callbackData?.toString(),
                LocationKit.lat,
                LocationKit.lon,
                queryParams
            )

        eventCall?.enqueue(object : LoggingCallback<EventResponse?>() {
            override fun onResponseImpl(call: Call<EventResponse?>, response: Response<EventResponse?>?) {
                // Ignoring cancelled calls stops a stale response from clearing the loading flag
                // or overwriting data from a newer refresh.
                if (call.isCanceled) return
                loading = false
                // A null or unsuccessful response falls through to an error with an empty message
                // that keeps the current data.
                response?.takeIf { it.isSuccessful }?.let {
                    val result = it.body()
                    // The new section is built from the data already held plus the response data;
                    // a body without data still posts success.
                    postResult(
                        Resource.success(
                            EventsSection(currentData, result?.data)
                        )
                    )
                    // Only items from the newly fetched page are tracked, not the whole section.
                    trackEvents(result?.data)
                } ?: postResult(Resource.error("", currentData))
            }

            override fun onFailureImpl(call: Call<EventResponse?>, t: Throwable?) {
                if (call.isCanceled) return
                loading = false
                postResult(Resource.error("", currentData))
            }
        })
    }
}
