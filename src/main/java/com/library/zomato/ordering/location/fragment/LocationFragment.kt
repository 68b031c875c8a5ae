/*
 * Builds the location bar that subclassed screen fragments show, once their view is inflated. It
 * creates a LocationSnippet holding the cached location's name and alias, places it in a container
 * the subclass supplies, and sets its icons, colour and click listeners from open hooks; a hook
 * that returns null skips that piece of setup. Tapping the location opens location search with the
 * subclass's source and logs a tracking event whose name comes from getLocationSourcePageName.
 * After the snippet is added, a LocationSnippetHelper bound to this fragment's lifecycle updates
 * its text when the location changes.
 */
package com.library.zomato.ordering.location.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.search.SearchType
import com.library.zomato.ordering.utils.TrackerHelper
import com.zomato.ui.android.baseClasses.BaseScreenFragment
import com.zomato.ui.android.snippets.LocationSnippet

abstract class LocationFragment : BaseScreenFragment() {

    /**
     * Assigned inside addLocationSnippet; stays null when getLocationSnippetContainer returns
     * null.
     */
    protected var locationSnippet: LocationSnippet? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returning null means no snippet or helper is created at all.
     */
    abstract fun getLocationSnippetContainer(): FrameLayout?

    open fun getSourceForLocation(): LocationSearchSource? = null
    @Suppress("MemberVisibilityCanPrivate")
    open fun getSourceSubtabNameForLocation(): String? = null

    /**
     * Runs on every view inflation, so each new view gets a fresh snippet and a fresh helper.
     */
    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        addLocationSnippet(view)
    }

    // ACTIONS //
    open fun leftActionIconFont(): String? = null
    open fun leftActionColor(): Int? = null
    open fun firstActionIconFont(): String? = null
    open fun secondActionIconFont(): String? = null

    /**
     * Acts as a getter: a non-null result becomes the snippet's background colour in
     * addLocationSnippet.
     */
    open fun setLocationSnippetBackGroundColor(): Int? = null

    open fun secondActionClickListener(): View.OnClickListener? = null
    open fun firstActionClickListener(): View.OnClickListener? = null
    /**
     * Unlike the other listener hooks this never returns null, so addLocationSnippet always
     * installs a left action listener.
     */
    open fun leftActionClickListener() = fun(): Boolean = true

    open fun locationSnippetBackGroundColor(): Int? = null


    /**
     * Search opens only while attached to an activity, but the tracking event is sent either way.
     */
    open fun onLocationClick() {
        activity?.let {
            LocationKit.instance.startLocationSearchActivity(it,
                    LocationSearchActivityStarterConfig(SearchType.DEFAULT, source = getSourceForLocation()))
        }
        // isLivePage is false here, so ORDER_SEARCH always tracks as "Delivery_Search" from a
        // location tap.
        val fullSourceName = getLocationSourcePageName(getSourceForLocation(), false)
        TrackerHelper.trackLocationButtonClicked(fullSourceName)
    }

    /**
     * Maps a search source to its tracking page name; for example ORDER_SEARCH with isLivePage
     * true gives "Pickup_Search". Null or any unlisted source falls to the else branch.
     */
    fun getLocationSourcePageName(source: LocationSearchSource?, isLivePage: Boolean = false): String {
        return when (source) {
            LocationSearchSource.ORDER_SEARCH -> if (isLivePage) "Pickup_Search" else "Delivery_Search"
            LocationSearchSource.CONSUMER_SEARCH -> "Consumer_Search"
            LocationSearchSource.CONSUMER_SEARCH_RESULT -> "Consumer_Search_Results"
            LocationSearchSource.PROFILE -> "Order_Profile"
            LocationSearchSource.MEMBERSHIP -> "Gold_Home"
            else -> ""
        }
    }


    /**************
     *
     * LOCATION BEHAVIOUR
     *
     *************/

    private fun addLocationSnippet(v: View) {
        getLocationSnippetContainer()?.let { locationSnippetContainer ->
            LocationSnippet(v.context).apply {
                // Stored before configuration so the location click listener below can reach it
                // through the field.
                locationSnippet = this
                // Initial text comes from the cached location and may be null; later changes
                // arrive through LocationSnippetHelper.
                setTitle(LocationKit.zomatoLocation?.entityName)
                setSubTitle(LocationKit.zomatoLocation?.entityNameAlias)

                leftActionIconFont()?.let { leftActionFont ->
                    setLeftActionVisibility(true)
                    setLeftActionText(leftActionFont)
                }
                firstActionIconFont()?.let { firstActionFont ->
                    setFirstActionVisibility(true)
                    setFirstActionText(firstActionFont)
                }
                secondActionIconFont()?.let { secondActionFont ->
                    setSecondActionVisibility(true)
                    setSecondActionText(secondActionFont)
                }

                // also passes the hook's result straight through, so the setter runs without a
                // null check.
                leftActionClickListener().also(::setLeftActionClickListener)
                firstActionClickListener()?.let(::setFirstActionClickListener)
                secondActionClickListener()?.let(::setSecondActionClickListener)
                locationSnippet?.apply { setLocationClickListener(View.OnClickListener { onLocationClick() }) }

                // Colour hooks are applied only when they return non-null, leaving the snippet's
                // own defaults otherwise.
                leftActionColor()?.let(::setLeftActionColor)
                setLocationSnippetBackGroundColor()?.let (::setBackGroundColor)

                locationSnippetContainer.addView(this)
                // The helper registers itself on this fragment's lifecycle, not the view's, and
                // starts receiving location updates here.
                LocationSnippetHelper(this@LocationFragment).setView(this)
            }
        }
    }

}
