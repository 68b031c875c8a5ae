/*
 * Album entry with no album, whose title comes from the see_all_albums string resource instead.
 */
package com.zomato.restaurantkit.newRestaurant.items.common

import com.zomato.commons.resources.ResourceUtils
import com.zomato.restaurantkit.R

class SeeAllAlbumsData : PhotoAlbumData(null) {
    override val albumTitle: String?
        get() = ResourceUtils.getString(R.string.see_all_albums)
}
