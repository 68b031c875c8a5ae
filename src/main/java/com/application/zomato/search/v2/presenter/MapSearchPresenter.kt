/*
 * Adds map behaviour to the search results presenter: observing location results, and setting pins
 * and map visibility through calls that return the presenter for chaining.
 */
package com.application.zomato.search.v2.presenter

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.Observer
import com.application.zomato.search.v2.model.LocationsModel
import com.google.android.gms.maps.model.LatLng
import com.zomato.commons.network.Resource

interface MapSearchPresenter: SearchResultsPresenter {

    fun observeData(owner: LifecycleOwner, observer: Observer<Resource<LocationsModel>>)

    fun setMapPins(pins: List<LatLng>, isLimitExceeded : Boolean?): MapSearchPresenter

    fun setMapVisible(visible: Boolean): MapSearchPresenter

}
