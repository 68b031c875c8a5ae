/*
 * Hosts the search result list fragment under a toolbar and acts as its parent. It passes back
 * presses on to the fragment, hands out the location fetcher and itself as TitleSetter through
 * get, and writes titles to the toolbar. Each launch and each new intent replaces the fragment
 * under the same tag, which is the tag getBackPressConsumer looks up.
 */
package com.application.zomato.search

import android.content.Intent
import android.os.Bundle
import android.support.annotation.CallSuper
import android.support.v7.widget.Toolbar
import com.application.zomato.R
import com.application.zomato.search.v2.view.SearchRestaurantListFragment
import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.location.ZomatoLocationFetcher
import com.zomato.ui.android.baseClasses.BackPressConsumer
import com.zomato.ui.android.baseClasses.BackPressPropagator
import com.zomato.ui.android.baseClasses.ComponentLocator
import com.zomato.ui.android.baseClasses.ZToolBarActivityWithAeroBar

class SearchRestaurantListActivity : ZToolBarActivityWithAeroBar(), TitleSetter, BackPressPropagator, ComponentLocator {
    @CallSuper
    override fun onBackPress(): Boolean {
        return super.onBackPress()
    }

    /**
     * Returns null when no fragment has this tag or the fragment does not implement
     * BackPressConsumer.
     */
    override fun getBackPressConsumer(): BackPressConsumer? =
        supportFragmentManager.findFragmentByTag("SearchRestaurantListFragment") as? BackPressConsumer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setUpNewActionBarFromXml(toolbar, "", true, 0)
        // Runs on every creation, including a restore from saved state, so a new fragment is
        // always built from the intent extras.
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, SearchRestaurantListFragment.newInstance(buildArguments(intent)), "SearchRestaurantListFragment")
                .commitAllowingStateLoss()
    }

    /**
     * A new intent rebuilds the fragment from the new extras rather than updating the old one;
     * commitAllowingStateLoss lets the commit go through even after state has been saved.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, SearchRestaurantListFragment.newInstance(buildArguments(intent)), "SearchRestaurantListFragment")
                .commitAllowingStateLoss()
    }

    private fun buildArguments(intent: Intent?): Bundle {
        // Reuses the intent's extras bundle when there is one and always sets show_location to
        // true, so the fragment shows its location bar.
        val args = intent?.extras ?: Bundle()
        args.putBoolean("show_location", true)
        return args
    }

    /**
     * isAssignableFrom matches a request for the location fetcher type or any supertype of it; any
     * other class gets null.
     */
    override fun <T> get(clazz: Class<T>): T? {
        if (clazz.isAssignableFrom(ZomatoLocationFetcher::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return LocationKit.instance as? T
        } else if (clazz.isAssignableFrom(TitleSetter::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return this as? T
        }
        return null
    }

    /**
     * Does nothing when no toolbar has been set up.
     */
    override fun setTitle(title: String) {
        currentToolBar?.apply {
            setTitleString(title)
        }
    }
}
