package com.application.zomato.search.v2.view.map

/**
 * Told when the search map takes over the screen (a touch on the map while it was not in use) and
 * when it gives it back (the map is closed).
 */
interface SearchMapNavigator {
    fun onMapShown()
    fun onMapHidden()
}
