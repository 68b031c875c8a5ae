/*
 * Keeps a LocationSnippet's title and subtitle in step with location updates while its lifecycle
 * owner lives. Construction registers it as a lifecycle observer, setView subscribes it to
 * LocationKit and stores the snippet, and ON_DESTROY unsubscribes it.
 */
package com.library.zomato.ordering.location.fragment

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.OnLifecycleEvent

import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.location.ZomatoLocationCallback
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.ui.android.snippets.LocationSnippet

class LocationSnippetHelper(lifecycleOwner: LifecycleOwner) : LifecycleObserver, ZomatoLocationCallback {

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Null until setView; any update before then changes nothing.
     */
    private var locationSnippet: LocationSnippet? = null

    override fun onZomatoLocationSuccess(zomatoLocation: ZomatoLocation) {
        locationSnippet?.setTitle(zomatoLocation.entityName)
        locationSnippet?.setSubTitle(zomatoLocation.entityNameAlias)
    }

    /**
     * Errors leave the snippet showing its current text.
     */
    override fun onZomatoLocationError() {
    }

    fun setView(locationSnippet: LocationSnippet) {
        // A callback arriving before the next line assigns the snippet is harmless because of the
        // null-safe calls.
        LocationKit.instance.addZomatoLocationObserver(observer = this)
        this.locationSnippet = locationSnippet
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unregisterLocation() {
        LocationKit.instance.removeZomatoLocationObserver(observer = this)
    }
}
