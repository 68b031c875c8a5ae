/*
 * Drives a location search screen by turning repository data and user taps into one list of row
 * items in curatedList and into one-shot events that the screen observes. The constructor builds a
 * first list, then subscribes curatedList to the repository's saved addresses and search results.
 * Each emission is stored in a field, and the whole list is rebuilt from the search field row plus
 * an error row, search results or the default sections, in that priority. Clicks and location
 * callbacks log analytics through JumboManager, then fire events that change the location app
 * wide, finish with a result or show a toast. The nested Factory creates the view model with a
 * given repository.
 */
package com.library.zomato.ordering.location.search.ui

import android.arch.lifecycle.MediatorLiveData
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.text.TextUtils

import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.location.model.City
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.model.ZomatoLocationDataMapper
import com.library.zomato.ordering.location.search.model.Country
import com.library.zomato.ordering.location.search.model.ILocationSearchRepo
import com.library.zomato.ordering.location.search.recyclerview.data.AddAddressItemData
import com.library.zomato.ordering.location.search.recyclerview.data.CurrentLocationItemData
import com.library.zomato.ordering.location.search.recyclerview.data.ErrorItemData
import com.library.zomato.ordering.location.search.recyclerview.data.LocationItemData
import com.library.zomato.ordering.location.search.recyclerview.data.LocationSearchRvData
import com.library.zomato.ordering.location.search.recyclerview.data.SearchFieldItemData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.logging.jumbo.JumboEvent
import com.zomato.commons.logging.jumbo.JumboManager
import com.zomato.commons.network.Resource
import com.zomato.commons.network3.NetworkUtils
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.nitro.header.model.NitroItemData

import org.json.JSONObject

open class LocationSearchViewModel(private val repo: ILocationSearchRepo) : ViewModel(), ILocationSearchViewModel {
    /**
     * Each of these events carries one action to the observing screen;
     * finishActivityWithResultEvent and changeLocationAppWideEvent carry the chosen
     * ZomatoLocation.
     */
    final override val detectCurrentLocationEvent: SingleLiveEvent<Void> = SingleLiveEvent<Void>()
    final override val addAddressEvent: SingleLiveEvent<Void> = SingleLiveEvent<Void>()
    final override val showLoaderEvent: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()
    final override val showToastEvent: SingleLiveEvent<String> = SingleLiveEvent<String>()
    final override val finishActivityWithResultEvent: SingleLiveEvent<ZomatoLocation> = SingleLiveEvent<ZomatoLocation>()
    final override val changeLocationAppWideEvent: SingleLiveEvent<ZomatoLocation> = SingleLiveEvent<ZomatoLocation>()
    /**
     * Its value is replaced only by curateAndSetList, and every list it gets begins with
     * searchFieldItemData.
     */
    final override val curatedList: MediatorLiveData<List<ListItem>> = MediatorLiveData<List<ListItem>>()

    /**
     * The hint and sub text are read from the repo only once, on first access; the same instance
     * is reused in every rebuilt list, so a showLoader change on it appears at the next rebuild.
     */
    private val searchFieldItemData: SearchFieldItemData by lazy {
        val data = SearchFieldItemData()
        data.hint = repo.getSearchFieldHint()
        data.subText = repo.getSearchFieldSubText()
        return@lazy data
    }
    private val currentLocationItemData: CurrentLocationItemData by lazy { CurrentLocationItemData() }
    private val addAddressItemData: AddAddressItemData by lazy { AddAddressItemData() }
    /**
     * Header placed above the saved address rows in the default sections.
     */
    private val userAddressesTitle: NitroItemData by lazy {
        val title = NitroItemData(LocationSearchRvData.SECTION_HEADER)
        title.title = ResourceUtils.getString(R.string.saved_addresses)
        return@lazy title
    }

    /**
     * Last text passed to onSearchQueryChange; a non-empty value means search mode, and it is
     * copied into the empty-results row and the search_keyword analytics field.
     */
    private var query: String = ""
    /**
     * These three fields decide the list shape in curateList: a non-null errorMessage wins over
     * searchResults, and searchResults wins over the default sections.
     */
    private var errorMessage: ErrorItemData? = null
    private var searchResults: ArrayList<ListItem>? = null
    /**
     * Saved address rows, null until the repo's userAddresses first emits a non-null list.
     */
    private var userAddresses: List<ListItem>? = null

    /**
     * The list is set before subscribing, so the screen has the search field and default sections
     * before the repo emits anything; fetchData runs only when the repo asks for it.
     */
    init {
        curateAndSetList()
        if (repo.shouldFetchData()) {
            repo.fetchData()
        }
        // Null address lists are ignored and keep the previous rows, while a null search resource
        // is passed on because curateSearchResults treats it as a reset.
        curatedList.addSource(repo.userAddresses, { if (it != null) curateAddresses(it) })
        curatedList.addSource(repo.searchResults, { curateSearchResults(it) })
    }

    /**
     * Works like onLocationClick without analytics: the address is mapped to a ZomatoLocation,
     * sent app wide only when the repo allows, and then returned as the screen result, with the
     * app-wide event set first.
     */
    override fun saveAddress(userAddress: UserAddress) {
        val location: ZomatoLocation = ZomatoLocationDataMapper.mapUserAddressToZomatoLocation(userAddress)
        if (repo.shouldChangeLocationAppWide()) {
            changeLocationAppWideEvent.value = location
        }
        finishActivityWithResultEvent.value = location
    }

    /**
     * Empty text clears results; a single character is stored, which turns on search mode so saved
     * address updates stop rebuilding the list, but fetches nothing; two or more characters fetch.
     * For example "b" only stores, "bl" fetches and "" clears.
     */
    override fun onSearchQueryChange(query: String) {
        this.query = query
        if (TextUtils.isEmpty(query)) {
            repo.clearSearchResults()
        } else if (query.length > 1) {
            repo.fetchSearchResults(query)
        }
    }

    override fun onDetectCurrentLocationClick() {
        trackDetectCurrentLocationClick()
        detectCurrentLocationEvent.clear()
    }

    override fun onAddAddressClick() {
        trackAddAddressClick()
        addAddressEvent.clear()
    }

    /**
     * Analytics run first, while query still holds the typed text for search_keyword; then the
     * same change-then-finish order as saveAddress follows.
     */
    override fun onLocationClick(zomatoLocation: ZomatoLocation, identifier: String) {
        trackLocationClick(zomatoLocation, identifier)
        if (repo.shouldChangeLocationAppWide()) {
            changeLocationAppWideEvent.value = zomatoLocation
        }
        finishActivityWithResultEvent.value = zomatoLocation
    }

    /**
     * Sends Location Selected Analytics Events.
     * @param zomatoLocation this argument is required for O2 events.
     * @param identifier distinguishes the events by click source.
     * @return a bool indicating if any event was tracked or not.
     */
    protected open fun trackLocationClick(zomatoLocation: ZomatoLocation, identifier: String): Boolean {
        // O2 location clicked event
        if (repo.isInO2Flow()) {
            // Missing place values and a missing source are sent as empty strings; serviceability
            // is 1 only when a place exists and is O2 serviceable.
            val jumboVariable1 = JSONObject()
            jumboVariable1.put("place_id", "${zomatoLocation.place?.placeId ?: ""}")
            jumboVariable1.put("place_type", "${zomatoLocation.place?.placeType ?: ""}")
            jumboVariable1.put("type", identifier)
            jumboVariable1.put("source", "${repo.getSource() ?: ""}")
            jumboVariable1.put("serviceability", if (zomatoLocation.place?.isO2Serviceable ?: false) 1 else 0)
            jumboVariable1.put("address_id", zomatoLocation.addressId)
            // is_changed is 0 only when both the address id and the entity id equal those held by
            // LocationKit; the same address id with a different entity id gives 1.
            jumboVariable1.put("is_changed", if (zomatoLocation.addressId == LocationKit.addressId && zomatoLocation.entityId == LocationKit.entityId) 0 else 1)
            jumboVariable1.put("search_keyword", query)
            val event: JumboEvent = JumboEvent.builder().setEventName("O2SelectLocationResultTapped").setVariable1(jumboVariable1.toString()).build()
            JumboManager.trackJumboEvent(event)
        }

        // lifecycle events
        when (identifier) {
            // The lifecycle event is sent for search results and saved addresses whether or not
            // the O2 flow is on; any other identifier returns false even if the O2 event was sent.
            SEARCH_RESULT -> {
                sendLocationSelectedLifecycleEvent("selected_suggested_location")
                return true
            }
            USER_ADDRESS -> {
                sendLocationSelectedLifecycleEvent("selected_saved_address")
                return true
            }
            else -> return false
        }
    }

    /**
     * Logs the detected location, then finishes with it, without the app-wide change event that
     * clicks can fire.
     */
    override fun onZomatoLocationSuccess(zomatoLocation: ZomatoLocation) {
        trackLocationDetectedSuccessfully(zomatoLocation)
        finishActivityWithResultEvent.value = zomatoLocation
    }

    /**
     * Shows the message from getErrorMessage and hides the loader.
     */
    override fun onZomatoLocationError() {
        showToastEvent.value = getErrorMessage()
        showLoaderEvent.value = false
    }

    protected fun sendLocationSelectedLifecycleEvent(triggerIdentifier: String) {
        JumboManager.trackScreenEvent("selected_location", "location_search_page", triggerIdentifier, "", "button_tap")
    }

    /**
     * With a network connection the generic try-again text is used, otherwise the no-internet
     * text.
     */
    protected fun getErrorMessage(): String {
        return if (NetworkUtils.isNetworkConnectedGlobal()) ResourceUtils.getString(com.zomato.ui.android.R.string.error_try_again) else ResourceUtils.getString(com.zomato.ui.android.R.string.emptycases_no_internet)
    }

    /*
       * This function curates the final list that will be shown based on
       * different scenarios.
       */
    private fun curateList(): ArrayList<ListItem> {
        val list: ArrayList<ListItem> = ArrayList()

        list.add(searchFieldItemData)

        // For example a search with no matches yields the search field plus one error row; once a
        // reset sets both fields to null, the list falls back to the default sections.
        if (errorMessage != null) {
            list.add(errorMessage!!)
        } else if (searchResults != null) {
            list.addAll(searchResults!!)
        } else {
            addNonSearchSections(list)
        }
        return list
    }

    /**
     * Open so subclasses can change the default sections; the order is current location, add
     * address, then the header with saved addresses. A non-null but empty address list still adds
     * the header.
     */
    protected open fun addNonSearchSections(list: ArrayList<ListItem>) {
        if (repo.shouldShowDetectCurrentLocation()) {
            list.add(currentLocationItemData)
        }

        if (repo.shouldShowAddAddress()) {
            list.add(addAddressItemData)
        }
        // since user address are available, show them
        if (userAddresses != null) {
            list.add(userAddressesTitle)
            list.addAll(userAddresses!!)
        }
    }

    protected fun curateAndSetList() {
        curatedList.value = curateList()
    }

    /**
     * Only the first row gets a top separator, so the block has one divider above it; rows carry
     * USER_ADDRESS so clicks are logged as saved-address selections.
     */
    private fun curateAddresses(userAddressList: List<UserAddress>) {
        userAddresses = userAddressList.mapIndexed { index, userAddress ->
            val data: LocationItemData = LocationItemData()
            if (index == 0) {
                data.showTopSeparator = true
            }
            data.identifier = USER_ADDRESS
            data.title = userAddress.alias
            data.subTitle = userAddress.addressText
            data.zomatoLocation = ZomatoLocationDataMapper.mapUserAddressToZomatoLocation(userAddress)
            return@mapIndexed data
        }

        // In search mode the new rows are only stored; they show at the next rebuild, such as one
        // caused by a search update.
        if (!isInSearchMode()) {
            curateAndSetList()
        }
    }

    protected fun isInSearchMode(): Boolean {
        return !TextUtils.isEmpty(query)
    }

    private fun curateSearchResults(resource: Resource<List<ZomatoLocation>>?) {
        // A null resource is a reset: loader off and both results and error cleared, so the
        // default sections come back.
        if (resource == null) {
            searchFieldItemData.showLoader = false
            searchResults = null
            errorMessage = null
        } else {
            when (resource.status) {
                // An empty list produces a non-simple error row carrying the query; a non-empty
                // list replaces searchResults and clears the error.
                Resource.Status.SUCCESS -> {
                    searchFieldItemData.showLoader = false
                    val zomatoLocationList: List<ZomatoLocation>? = resource.data
                    if (zomatoLocationList?.isEmpty() == true) {
                        val error = ErrorItemData()
                        error.showSimpleText = false
                        error.query = query
                        errorMessage = error
                    } else {
                        zomatoLocationList?.let {
                            /*
                             * Logic to bucket all the locations into country list
                             */
                            val countryZomatoLocationMap = LinkedHashMap<Int?, Country>()
                            for (location in it) {
                                val city: City? = location.city
                                if (city != null && !TextUtils.isEmpty(city.countryName)) {
                                    if (!countryZomatoLocationMap.containsKey(city.countryId)) {
                                        countryZomatoLocationMap[city.countryId] = Country(city.countryName!!, city.countryFlagUrl)
                                    }
                                    countryZomatoLocationMap[city.countryId]?.zomatoLocationsList?.add(location)
                                }
                            }

                            // If every location was dropped this stays empty, so only the search
                            // field row is shown, with no error row.
                            searchResults = ArrayList()
                            // now to construct a list data
                            for (country in countryZomatoLocationMap.values) {
                                val header: NitroItemData = NitroItemData(LocationSearchRvData.SECTION_HEADER)
                                header.title = country.countryName
                                header.tag = country.countryFlagUrl
                                searchResults?.add(header)

                                // Within each country only the first row gets a top separator.
                                searchResults?.addAll(country.zomatoLocationsList.mapIndexed { index, zomatoLocation -> val item: LocationItemData = LocationItemData()
                                    if (index == 0) {
                                        item.showTopSeparator = true
                                    }
                                    item.identifier = SEARCH_RESULT
                                    item.title = zomatoLocation.entityName
                                    item.zomatoLocation = zomatoLocation
                                    return@mapIndexed item
                                })
                            }
                        }
                        errorMessage = null
                    }
                }
                // Results are cleared and a simple-text row is shown, with a generic retry string
                // placed in its query field.
                Resource.Status.ERROR -> {
                    searchFieldItemData.showLoader = false
                    searchResults = null
                    val error = ErrorItemData()
                    error.showSimpleText = true
                    error.query = ResourceUtils.getString(com.zomato.zdatakit.R.string.data_kit_error_try_again)
                    errorMessage = error
                }
                // The spinner turns on but the old searchResults are kept, so earlier results stay
                // visible until new ones arrive.
                Resource.Status.LOADING -> {
                    searchFieldItemData.showLoader = true
                    errorMessage = null
                }
            }
        }
        // Every branch, loading included, ends in a full rebuild so the search field row's loader
        // state is shown.
        curateAndSetList()
    }

    private fun trackDetectCurrentLocationClick() {
        if (repo.isInO2Flow()) {
            // Variable1 reports whether the GPS provider is enabled, as "1" or "0".
            val event: JumboEvent = JumboEvent.builder().setEventName("O2SelectLocationCurrentLocationTapped").setVariable1(if (LocationKit.isGpsProviderEnabled()) "1" else "0").setVariable2(repo.getSource()).build()
            JumboManager.trackJumboEvent(event)
        }
        sendLocationSelectedLifecycleEvent("tapped_auto_detect_location")
    }

    private fun trackAddAddressClick() {
        // O2 add address clicked event
        if (repo.isInO2Flow()) {
            // The res id is sent as a string, or as null when the repo has none.
            val event: JumboEvent = JumboEvent.builder().setEventName("O2AddNewAddressClicked").setVariable1(repo.getResId()?.toString()).setVariable2(repo.getSource()).build()
            JumboManager.trackJumboEvent(event)
        }
        // This lifecycle event is sent whether or not the O2 flow is on.
        sendLocationSelectedLifecycleEvent("AddAddressPageOpened")
    }

    private fun trackLocationDetectedSuccessfully(location: ZomatoLocation) {
        // O2 current location fetch event
        if (repo.isInO2Flow()) {
            // With no place, the place id and place type are sent as null; the entity id is turned
            // into a string.
            val event: JumboEvent = JumboEvent.builder().setEventName("O2SelectLocationCurrentLocationFetched").setVariable1(location.place?.placeId).setVariable2(location.place?.placeType).setVariable3(repo.getSource()).setVariable5("${location.entityId}").setVariable6(location.entityType).build()
            JumboManager.trackJumboEvent(event)
        }
    }

    /**
     * Ignores modelClass and builds a LocationSearchViewModel with the given repo; the cast to T
     * is unchecked.
     */
    class Factory(private val repo: ILocationSearchRepo) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LocationSearchViewModel(repo) as T
        }
    }

    companion object {
        /**
         * These identifiers are stored on row data and come back through onLocationClick, where
         * trackLocationClick matches them to pick the lifecycle trigger.
         */
        const val SEARCH_RESULT: String = "searched"
        const val USER_ADDRESS: String = "savedaddress"
    }
}
