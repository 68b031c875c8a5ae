/*
 * Hosts EventListFragment under a toolbar and serves as its parent. get hands out the activity
 * itself as TitleSetter and the LocationKit instance as the location fetcher, and setTitle writes
 * to the toolbar. Callers launch it through start or newIntent, which put an optional value in the
 * ctl_id extra; that extra reaches the fragment's arguments.
 */
package com.application.zomato.search.events

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.Toolbar
import com.application.zomato.R
import com.application.zomato.search.TitleSetter
import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.location.ZomatoLocationFetcher
import com.zomato.ui.android.baseClasses.ComponentLocator
import com.zomato.ui.android.baseClasses.ZToolBarActivityWithAeroBar

class EventListActivity : ZToolBarActivityWithAeroBar(), TitleSetter, ComponentLocator {

    companion object {
        fun newIntent(context: Context, address: String?) =
                Intent(context, EventListActivity::class.java).apply {
                    // A null value adds no extra, so the intent's extras may be null.
                    address?.also {
                        putExtra("ctl_id", address)
                    }
                }

        fun start(context: Context, address: String?) {
            context.startActivity(newIntent(context, address))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_list)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setUpNewActionBarFromXml(toolbar, "", true, 0)

        // Adds the fragment only on first creation; after a recreation the fragment manager
        // restores the existing one. The true flag makes the fragment show its location bar.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            replace(R.id.container,
                EventListFragment.newInstance(intent?.extras, true),
                "EventListFragment")
        }.commitAllowingStateLoss()
    }

    override fun <T> get(clazz: Class<T>): T? {
        // Each matching branch returns directly from the method, so the value of the when
        // expression only matters in the else branch, which gives null.
        return when {
            clazz.isAssignableFrom(TitleSetter::class.java) -> {
                @Suppress("UNCHECKED_CAST")
                return this as? T
            }
            clazz.isAssignableFrom(ZomatoLocationFetcher::class.java) -> {
                @Suppress("UNCHECKED_CAST")
                return LocationKit.instance as? T
            }
            else -> null
        }
    }

    override fun setTitle(title: String) {
        currentToolBar?.apply {
            setTitleString(title)
        }
    }
}
