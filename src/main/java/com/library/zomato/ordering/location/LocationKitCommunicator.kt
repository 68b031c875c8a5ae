/*
 * Gives LocationKit its application Context and the BaseLocationManager it delegates to, plus
 * location-search launching.
 */
package com.library.zomato.ordering.location

import android.content.Context
import com.library.zomato.ordering.location.search.LocationSearchActivityStarter

interface LocationKitCommunicator : LocationSearchActivityStarter {
    val applicationContext: Context
    val locationManager: BaseLocationManager
}
