/*
 * A base activity that builds a location snippet bar from subclass hooks and tells the subclass
 * when the app's location changes. After onPostCreate, addLocationSnippet asks
 * getLocationSnippetContainer for a host. If one is returned, it creates the snippet and fills its
 * title and subtitle from LocationKit's current location. It then applies whatever icons,
 * listeners and colors the open hooks supply, adds the snippet to the container and registers the
 * activity as a location observer. Location callbacks then route to locationChanged, and onDestroy
 * unregisters the observer.
 */
package com.library.zomato.ordering.nitro.locationselection

import android.content.Context
import android.os.Bundle
import android.support.annotation.CallSuper
import android.view.View
import android.widget.FrameLayout

import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.location.ZomatoLocationCallback
import com.library.zomato.ordering.location.fragment.LocationSnippetHelper
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.SearchType
import com.library.zomato.ordering.utils.TrackerHelper
import com.zomato.ui.android.baseClasses.ZToolBarActivityWithAeroBar
import com.zomato.ui.android.snippets.LocationSnippet

abstract class LocationActivity : ZToolBarActivityWithAeroBar(), ZomatoLocationCallback {

    protected var locationSnippet: LocationSnippet? = null

    /**
     * Subclasses overriding this must call super, or the snippet is never built.
     */
    @CallSuper
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // This runs after onCreate, so the subclass's container view can already be looked up.
        addLocationSnippet(this)
    }

    /**
     * Returning null skips the snippet entirely, and the activity is then never registered as a
     * location observer.
     */
    abstract fun getLocationSnippetContainer(): FrameLayout?

    abstract fun locationChanged()

    /**
     * Sent with the location-click tracking event; null is sent as an empty string.
     */
    open fun getSourceForLocation(): String? {
        return null
    }

    /**
     * Each hook below that returns null leaves the snippet's own setting untouched; a non-null
     * icon also makes that action visible.
     */
    open fun setLocationSnippetBackGroundColor(): Int? {
        return null
    }

    open fun leftActionIconFont(): String? {
        return null
    }

    /**
     * The default left action does nothing and returns true.
     */
    open fun leftActionClickListener(): Function0<Boolean> = { true }

    open fun leftActionColor(): Int? {
        return null
    }

    open fun firstActionIconFont(): String? {
        return null
    }

    open fun firstActionClickListener(): View.OnClickListener? {
        return null
    }

    open fun secondActionIconFont(): String? {
        return null
    }

    open fun secondActionClickListener(): View.OnClickListener? {
        return null
    }

    open fun locationClickListener(): View.OnClickListener {
        return View.OnClickListener {
            // Opens the default location search first, then records the click.
            LocationKit.instance.startLocationSearchActivity(this@LocationActivity, LocationSearchActivityStarterConfig(SearchType.DEFAULT))
            TrackerHelper.trackLocationButtonClicked(getSourceForLocation()?: "")
        }
    }

    override fun onZomatoLocationSuccess(zomatoLocation: ZomatoLocation) {
        // Skips the subclass callback if an update arrives once the activity is destroyed.
        if (!isDestroyed)
            locationChanged()
    }

    /**
     * Errors are ignored, so the snippet keeps showing its current location.
     */
    override fun onZomatoLocationError() {

    }

    private fun addLocationSnippet(context: Context) {
        val snippetContainer = getLocationSnippetContainer()
        if (null != snippetContainer) {
            locationSnippet = LocationSnippet(context)
            // Copies the mutable property into a local so the block works on one fixed instance.
            val locationSnippet: LocationSnippet? = locationSnippet
            locationSnippet?.let {
                val loc = LocationKit.zomatoLocation
                // Title and subtitle may be null when LocationKit has no location yet.
                it.setTitle(loc?.entityName)
                it.setSubTitle(LocationKit.zomatoLocation?.entityNameAlias)

                leftActionIconFont()?.let {snippetItem ->
                    it.setLeftActionVisibility(true)
                    it.setLeftActionText(snippetItem)
                }

                firstActionIconFont()?.let {snippetItem ->
                    it.setFirstActionVisibility(true)
                    it.setFirstActionText(snippetItem)
                }
                secondActionIconFont()?.let {snippetItem ->
                    it.setSecondActionVisibility(true)
                    it.setSecondActionText(snippetItem)
                }
                // The left listener is always set, unlike the first and second ones, which are set
                // only when a hook returns one.
                it.setLeftActionClickListener(leftActionClickListener())
                firstActionClickListener()?.let {listener ->
                    it.setFirstActionClickListener(listener)
                }
                secondActionClickListener()?.let {listener ->
                    it.setSecondActionClickListener(listener)
                }
                it.setLocationClickListener(locationClickListener())
                leftActionColor()?.let {color ->
                    it.setLeftActionColor(color)
                }
                setLocationSnippetBackGroundColor()?.let {color ->
                    it.setBackGroundColor(color)
                }

                snippetContainer.addView(it)
                val helper = LocationSnippetHelper(this)
                helper.setView(it)
                // Registration happens only here, so it depends on a container having been found.
                LocationKit.instance.addZomatoLocationObserver(this)
            }
        }
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so no update is delivered to a torn-down activity.
        LocationKit.instance.removeZomatoLocationObserver(this)
        super.onDestroy()
    }

}
