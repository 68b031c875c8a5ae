package com.library.zomato.ordering.location.search.ui

import android.arch.lifecycle.MediatorLiveData
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.ZomatoLocationCallback
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.recyclerview.LocationSearchRvAdapter
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.android.mvvm.view.ListItem

/**
 * What the location search screen needs from its view model: the rows to show and the one-time
 * events it acts on. It also handles the list's interactions and the result of detecting the
 * current location.
 */
interface ILocationSearchViewModel : LocationSearchRvAdapter.Interaction, ZomatoLocationCallback {
    val detectCurrentLocationEvent: SingleLiveEvent<Void>
    val addAddressEvent: SingleLiveEvent<Void>
    val showLoaderEvent: SingleLiveEvent<Boolean>
    val showToastEvent: SingleLiveEvent<String>
    val finishActivityWithResultEvent: SingleLiveEvent<ZomatoLocation>
    val changeLocationAppWideEvent: SingleLiveEvent<ZomatoLocation>
    val curatedList: MediatorLiveData<List<ListItem>>

    fun saveAddress(userAddress: UserAddress)
}
