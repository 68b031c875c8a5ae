/*
 * Declares two ways to start location search from an Activity with a config, the second also
 * taking a request code.
 */
package com.library.zomato.ordering.location.search

import android.app.Activity

interface LocationSearchActivityStarter {

    fun startLocationSearchActivity(
        activity: Activity,
        config: LocationSearchActivityStarterConfig
    )

    fun startLocationSearchActivity(
        activity: Activity,
        config: LocationSearchActivityStarterConfig,
        requestCode: Int
    )

}
