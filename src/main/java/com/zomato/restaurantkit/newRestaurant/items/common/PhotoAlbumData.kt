/*
 * Wraps an optional album; its title is the album name, or null when there is no album.
 */
package com.zomato.restaurantkit.newRestaurant.items.common

import com.zomato.zdatakit.restaurantModals.PhotoAlbum

open class PhotoAlbumData(val album: PhotoAlbum?) {
    open val albumTitle: String?
        get() = album?.name
}
