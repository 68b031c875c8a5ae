/*
 * List item holding a place count and a more-results flag.
 */
package com.application.zomato.collections.nitro.places

import com.application.zomato.collections.nitro.CollectionItem

class PlacesData (val count: Int = 0, val isHasMore: Boolean = false): CollectionItem {

    override fun getType(): Int {
        return 5
    }
}
